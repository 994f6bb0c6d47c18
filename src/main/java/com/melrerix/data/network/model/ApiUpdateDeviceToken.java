/*
 * Holds the JSON payload that registers a device push token for a dealer. build fills every field,
 * including fixed function and platform values, and getBody serializes the request object itself.
 */
package com.melrerix.data.network.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApiUpdateDeviceToken {

    private ApiUpdateDeviceToken() {
    }

    public static class Request {

        private String function;
        private String deviceToken;
        private String login;
        private String pass;
        @SerializedName("dealer_id")
        private int dealerId;
        private String platform;

        public void build(int _dealerId, String _deviceToken, String _login, String _pass) {
            function = "updatePushToken";
            deviceToken = _deviceToken;
            login = _login;
            pass = _pass;
            dealerId = _dealerId;
            platform = "Android";
        }

        public RequestBody getBody() {
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();
            // serializeNulls writes null fields as explicit nulls, so an argument passed to build
            // as null still appears as a key in the body.
            String jsonBody = gson.toJson(this);
            return RequestBody.create(MediaType.parse("application/json"), jsonBody);
        }
    }

    public static class Response {
    }
}
