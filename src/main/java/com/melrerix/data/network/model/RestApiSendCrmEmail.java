/*
 * Holds the query parameters and the response reading for a call whose request carries the
 * function name "crmemail" along with customer, vehicle and dealer details. Request.build stores
 * the values, and getQueryParams turns them into a flat string map in which every key is present
 * and missing values become empty strings; toString prints that same map. Response wraps the HTTP
 * code, message and body, formats them into one readable message, and decides success from both
 * the code and the body text.
 */
package com.melrerix.data.network.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class RestApiSendCrmEmail {

    /**
     * The private constructor means the outer class serves only as a namespace for the nested
     * Request and Response types.
     */
    private RestApiSendCrmEmail() {
    }

    /**
     * Send CRM Email response
     */
    public static class Response {

        private int respCode;
        private String respMessage;
        private String respBody;

        public Response(int respCode, String respMsg, String respBody) {
            this.respCode = respCode;
            this.respMessage = respMsg;
            this.respBody = respBody;
        }

        public int getRespCode() {
            return respCode;
        }

        /**
         * Joins up to three pieces and leaves out each one that is absent: code 404, message "Not
         * Found" and body "bad" give "(code 404) - Not Found (bad)", while code 0, message
         * "timeout" and an empty body give just "timeout".
         */
        public String getRespMessage() {
            return "" +
                    ((respCode > 0) ? "(code " + respCode + ")" : "") +
                    ((respMessage != null) ? ((respCode > 0) ? " - " : "") + respMessage : "") +
                    ((!TextUtils.isEmpty(respBody)) ? " (" + respBody + ")" : "");
        }

        /**
         * Success needs exactly code 200 and a body that does not contain the text "false"
         * anywhere; a 200 with a null or empty body counts as success, and a body like
         * {"ok":false} does not.
         */
        public boolean isSuccessful() {
            if (respCode != 200) return false;

            if (!TextUtils.isEmpty(respBody)) {
                return !respBody.contains("false");
            } else {
                return true;
            }
        }
    }

    /**
     * Send CRM Email request config
     */
    public static class Request {

        private static final String VALUE_FUNCTION = "crmemail";

        private static final String PARAM_FUNCTION = "function";

        private static final String PARAM_CUSTOMER_EMAIL = "contact_email";
        private static final String PARAM_CUSTOMER_FIRST_NAME = "contact_firstName";
        private static final String PARAM_CUSTOMER_LAST_NAME = "contact_lastName";
        private static final String PARAM_CUSTOMER_PHONE = "contact_phone";
        private static final String PARAM_CRM_EMAIL = "sent_to";
        private static final String PARAM_VEHICLE_YEAR = "year";
        private static final String PARAM_VEHICLE_MAKE = "make";
        private static final String PARAM_VEHICLE_MODEL = "model";
        private static final String PARAM_VEHICLE_STOCK_NUMBER = "stock-no";
        private static final String PARAM_DEALER_ID = "dealerid";
        private static final String PARAM_DEALER_NAME = "dealer_name";
        private static final String PARAM_YOUTUBE_URL = "youTubeURL";

        private String customerFirstName;
        private String customerLastName;
        private String customerEmail;
        private String customerPhone;
        private String crmEmail;
        private String vehicleMake;
        private String vehicleModel;
        private String vehicleStockNumber;
        private String dealerName;
        private int vehicleYear;
        private int dealerId;
        private String youtubeUrl;

        /**
         * Overwrites every field on each call, so calling it again replaces all earlier values;
         * the email argument is stored as the sent_to recipient.
         */
        public void build(
                String customerEmail,
                String customerFirstName,
                String customerLastName,
                String customerPhone,
                String email,
                int vehicleYear,
                String vehicleMake,
                String vehicleModel,
                String vehicleStockNumber,
                int dealerId,
                String dealerName,
                String youtubeUrl) {

            this.customerEmail = customerEmail;
            this.customerFirstName = customerFirstName;
            this.customerLastName = customerLastName;
            this.customerPhone = customerPhone;
            this.crmEmail = email;
            this.vehicleYear = vehicleYear;
            this.vehicleMake = vehicleMake;
            this.vehicleModel = vehicleModel;
            this.vehicleStockNumber = vehicleStockNumber;
            this.dealerId = dealerId;
            this.dealerName = dealerName;
            this.youtubeUrl = youtubeUrl;
        }

        /**
         * Get params for querying
         *
         * @return params
         */
        public Map<String, String> getQueryParams() {
            // A new map is built on each call from the current fields, so it reflects the latest
            // build; HashMap gives no fixed key order.
            Map<String, String> map = new HashMap<>();

            map.put(PARAM_FUNCTION, VALUE_FUNCTION);
            map.put(PARAM_CUSTOMER_EMAIL, (customerEmail != null) ? customerEmail : "");
            map.put(PARAM_CUSTOMER_FIRST_NAME, (customerFirstName != null) ? customerFirstName : "");
            map.put(PARAM_CUSTOMER_LAST_NAME, (customerLastName != null) ? customerLastName : "");
            map.put(PARAM_CUSTOMER_PHONE, (customerPhone != null) ? customerPhone : "");
            map.put(PARAM_CRM_EMAIL, (crmEmail != null) ? crmEmail : "");
            // Zero is treated as unset for the year and the dealer ID, so a year of 0 is sent as
            // "" rather than "0".
            map.put(PARAM_VEHICLE_YEAR, (vehicleYear != 0) ? String.valueOf(vehicleYear) : "");
            map.put(PARAM_VEHICLE_MAKE, (vehicleMake != null) ? vehicleMake : "");
            map.put(PARAM_VEHICLE_MODEL, (vehicleModel != null) ? vehicleModel : "");
            map.put(PARAM_VEHICLE_STOCK_NUMBER, (vehicleStockNumber != null) ? vehicleStockNumber : "");
            map.put(PARAM_DEALER_ID, (dealerId != 0) ? String.valueOf(dealerId) : "");
            map.put(PARAM_DEALER_NAME, !TextUtils.isEmpty(dealerName) ? dealerName : "");
            map.put(PARAM_YOUTUBE_URL, !TextUtils.isEmpty(youtubeUrl) ? youtubeUrl : "");

            return map;
        }

        @Override
        @NonNull
        public String toString() {
            return getQueryParams().toString();
        }
    }
}
