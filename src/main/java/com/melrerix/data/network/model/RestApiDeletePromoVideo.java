/*
 * Builds the JSON body that removes a YouTube video from a dealer's promo list, sending function
 * removeYoutubeVideo with credentials, dealer id, the link and a list id.
 */
package com.melrerix.data.network.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RestApiDeletePromoVideo {

    private RestApiDeletePromoVideo() {
    }

    public static class Request {

        @SerializedName("function")
        private String function;

        @SerializedName("login")
        private String login;

        @SerializedName("pass")
        private String password;

        /**
         * build never sets this, so it keeps its default of "1"; the keys here are camelCase
         * dealerId and listId, unlike the snake_case keys in the insert request.
         */
        @SerializedName("listId")
        private String listId = "1";

        @SerializedName("dealerId")
        private int dealerId;

        @SerializedName("youtube_link")
        private String youtubeLink;

        public void build(String _login,
                          String _password,
                          int _dealerId,
                          String _youtubeLink) {
            function = "removeYoutubeVideo";
            login = _login;
            password = _password;
            dealerId = _dealerId;
            youtubeLink = _youtubeLink;
        }

        public RequestBody getBody() {
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();
            // With serializeNulls, any argument passed to build as null still appears as an
            // explicit null key.
            String jsonBody = gson.toJson(this);
            return RequestBody.create(MediaType.parse("application/json"), jsonBody);
        }
    }

    public static class Response {
    }
}
