/*
 * Builds the JSON payload that updates a device's push video list. It carries the device token,
 * credentials, dealer id, fixed function and platform values, and an array of items, each pairing
 * a video id with a customer name. getBody serializes the request itself, so build should run
 * first.
 */
package com.melrerix.data.network.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApiUpdatePushVideosList {

    private ApiUpdatePushVideosList() {
    }

    /**
     * Each item serializes as an object with the keys youtube_id and customer_full_name.
     */
    public static class PushVideoItem {

        @SerializedName("youtube_id")
        private String youtubeVideoId;

        @SerializedName("customer_full_name")
        private String customerFullName;

        public PushVideoItem(String _youtubeVideoId, String _fullName) {
            youtubeVideoId = _youtubeVideoId;
            customerFullName = _fullName;
        }
    }

    public static class Request {

        private String function;
        private String deviceToken;
        private String login;
        private String pass;
        @SerializedName("dealer_id")
        private int dealerId;
        private String platform;
        @SerializedName("videos")
        private PushVideoItem[] videosArray;

        public void build(int _dealerId,
                          String _deviceToken,
                          String _login,
                          String _pass,
                          ArrayList<PushVideoItem> _videosIdList) {

            function = "updatePushVideoList";
            deviceToken = _deviceToken;
            login = _login;
            pass = _pass;
            dealerId = _dealerId;
            platform = "Android";

            // A null list leaves videosArray null, which serializeNulls writes as "videos": null;
            // an empty list gives an empty array.
            if (_videosIdList != null) {
                // The list is copied element by element into a fixed array, so later changes to
                // the list do not alter the request, though the item objects are shared.
                videosArray = new PushVideoItem[_videosIdList.size()];
                for (int i = 0, max = _videosIdList.size(); i < max; i++) {
                    videosArray[i] = _videosIdList.get(i);
                }
            }
        }

        public RequestBody getBody() {
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();
            String jsonBody = gson.toJson(this);
            return RequestBody.create(MediaType.parse("application/json"), jsonBody);
        }
    }

    public static class Response {
    }
}
