/*
 * Builds the JSON body for a "setEvent" call that records a video upload event, and reads the
 * reply. Request.build copies the caller's values, generates a new event ID and stamps the
 * creation time, after which getBody and toString serialize the fields with Gson under their
 * annotated names, nulls included. Response is filled through its chained setters or by Gson from
 * the status field, and counts as successful only when both the code and the status agree.
 */
package com.melrerix.data.network.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RestApiSendStats {

    /**
     * Send Stats response
     */
    public static class Response {

        private int respCode;

        @SerializedName("status")
        private String status;

        public String getStatus() {
            return status;
        }

        public boolean isSuccessful() {
            // Needs code 200 and a non-null status that does not contain "fail"; the match is
            // case-sensitive.
            if (respCode != 200) return false;

            return (status != null) && !status.contains("fail");
        }

        /**
         * Returns this so the code and the status can be set in one chained expression.
         */
        public Response setRespCode(int respCode) {
            this.respCode = respCode;
            return this;
        }

        public Response setStatus(String status) {
            this.status = status;

            return this;
        }
    }


    /**
     * Send Stats request config
     */
    public static class Request {

        private static final String FUNCTION = "setEvent";
        private static final String CATEGORY = "Video Upload";

        /**
         * function and category start with fixed values and build never changes them, so every
         * request carries "setEvent" and "Video Upload".
         */
        @SerializedName("function")
        private String function = FUNCTION;

        @SerializedName("login")
        private String login;


        @SerializedName("pass")
        private String password;


        @SerializedName("dealer_id")
        private int dealerId;


        @SerializedName("event_id")
        private String eventId;

        @SerializedName("category")
        private String eventCategory = CATEGORY;


        @SerializedName("name")
        private String videoTypeName;


        @SerializedName("label")
        private String sellerFullName;


        @SerializedName("customer_name")
        private String customerFullName;


        @SerializedName("customer_email")
        private String customerEmail;


        @SerializedName("customer_phone")
        private String customerPhone;


        @SerializedName("year")
        private String vehicleYear;


        @SerializedName("make")
        private String vehicleMake;


        @SerializedName("model")
        private String vehicleModel;


        @SerializedName("stock_number")
        private String stockNumber;


        @SerializedName("created_at")
        private String createdAt;

        private static final String YYYYMMDD_HHMM = "yyyyMMdd_HHmm";
        private static final String YYYYMMDD_HHMMSS = "yyyy-MM-dd HH:mm:ss";

        /**
         * Event ID format: dealerId_yyyyMMdd_HHmm_random8
         */
        private String generateEventId() {
            // Each of the eight characters is drawn uniformly from ten digits and twenty-six
            // lowercase letters, giving 36^8 possible suffixes.
            final String KEYCHARS = "0123456789qwertyuiopasdfghjklzxcvbnm";
            final int KEY_LENGTH = 8;

            Random rnd = new Random();

            StringBuilder sb = new StringBuilder(KEY_LENGTH);

            for (int i = 0; i < KEY_LENGTH; i++)
                sb.append(KEYCHARS.charAt(rnd.nextInt(KEYCHARS.length())));

            SimpleDateFormat sdf = new SimpleDateFormat(YYYYMMDD_HHMM, Locale.getDefault());

            // For dealer 42 the result is "42_", then the current time to the minute as
            // yyyyMMdd_HHmm, then "_" and the eight random characters; the dealer ID must be set
            // before this runs.
            return dealerId + "_"
                    + sdf.format(new Date()) + "_"
                    + sb.toString();

        }

        private String getDateCreated() {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YYYYMMDD_HHMMSS, Locale.getDefault());
            return simpleDateFormat.format(new Date());

        }

        /**
         * dealerId is assigned before generateEventId is called because the ID begins with it;
         * calling build again creates a new event ID and a new creation time.
         */
        public void build(String login,
                          String password,
                          int dealerId,
                          String videoTypeName,
                          String sellerName,
                          String customerName,
                          String customerEmail,
                          String customerPhone,
                          String vehicleYear,
                          String vehicleMake,
                          String vehicleModel,
                          String vehicleStockNumber) {

            this.login = login;
            this.password = password;
            this.dealerId = dealerId;
            this.eventId = generateEventId();
            this.videoTypeName = videoTypeName;
            this.sellerFullName = sellerName;
            this.customerFullName = customerName;
            this.customerEmail = customerEmail;
            this.customerPhone = customerPhone;
            this.vehicleYear = vehicleYear;
            this.vehicleMake = vehicleMake;
            this.vehicleModel = vehicleModel;
            this.stockNumber = vehicleStockNumber;
            this.createdAt = getDateCreated();
        }

        public RequestBody getBody() {

            Gson gson = new GsonBuilder().serializeNulls().create();
            String json = gson.toJson(this);

            // Serializes on every call, so the body reflects the fields as they are at that
            // moment.
            return RequestBody.create(MediaType.parse("application/json"), json);
        }

        @Override
        @NonNull
        public String toString() {
            return new GsonBuilder().serializeNulls().create().toJson(this);
        }
    }
}
