/*
 * Builds the JSON body for a send-SMS call and reads its JSON reply. Phone numbers are stripped of
 * formatting before they are stored, Gson writes the four fields under their annotated names, and
 * Response decides success from its status text.
 */
package com.melrerix.data.network.model;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RestApiSendSMS {

    private RestApiSendSMS() {
    }

    public static String formatPhoneForApi(String phone) {
        return formatPhoneNumber(phone);
    }

    /**
     * Removes only hyphens, parentheses and spaces, so "(555) 123-4567" becomes "5551234567" while
     * a leading "+" or any dots are kept; the phone must not be null.
     */
    private static String formatPhoneNumber(String phone) {
        return phone.replace("-", "")
                .replace("(", "")
                .replace(")", "")
                .replace(" ", "");
    }

    public static class Request {

        @SerializedName("jwt")
        private String userToken;

        @SerializedName("to_number")
        private String toNumber;

        @SerializedName("from_number")
        private String fromNumber;

        @SerializedName("body")
        private String message;

        public void build(String userToken,
                          String toNumber,
                          String fromNumber,
                          String message) {

            this.userToken = userToken;
            this.toNumber = formatPhoneForApi(toNumber);
            this.fromNumber = formatPhoneForApi(fromNumber);
            this.message = message;
        }

        public RequestBody getBody() {
            // serializeNulls writes unset fields as JSON null instead of leaving them out.
            String jsonMessage = new GsonBuilder()
                    .serializeNulls()
                    .create()
                    .toJson(this);

            return RequestBody.create(jsonMessage,
                    MediaType.parse("application/json"));

        }
    }

    public static class Response {
        @SerializedName("status")
        private String status;

        @SerializedName("reason")
        private String message;

        public String getMessage() {
            return message == null ? "" : message;
        }

        public boolean isSuccessful() {
            // A null status counts as failure; otherwise a status containing "error" in any letter
            // case counts as failure.
            return status != null && !status.toLowerCase().contains("error");
        }
    }
}
