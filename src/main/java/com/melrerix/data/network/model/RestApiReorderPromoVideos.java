/*
 * Builds the JSON body that sets a new order for a dealer's promo videos. It sends the links as an
 * array in the given order, along with credentials, dealer id and list id "1".
 */
package com.melrerix.data.network.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RestApiReorderPromoVideos {

    private RestApiReorderPromoVideos() {
    }

    public static class Request {

        @SerializedName("function")
        private String function;

        @SerializedName("dealerId")
        private int dealerId;

        @SerializedName("login")
        private String login;

        @SerializedName("pass")
        private String password;

        @SerializedName("listId")
        private String listId = "1";

        @SerializedName("youtube_links")
        private String[] youtubeUrlsList;

        public void build(String _login, String _password, int _dealerId, ArrayList<String> _youtubeLinksList) {
            function = "rearrangeYoutubeVideos";
            login = _login;
            password = _password;
            dealerId = _dealerId;
            listId = "1";
            // The list must not be null, since its size is read directly; links are copied in
            // order, so the first list entry becomes the first element of youtube_links.
            youtubeUrlsList = new String[_youtubeLinksList.size()];
            for (int i = 0; i < _youtubeLinksList.size(); i++)
                youtubeUrlsList[i] = _youtubeLinksList.get(i);
        }

        public RequestBody getBody() {
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();
            String jsonBody = gson.toJson(this);
            // This create overload takes the string first and the media type second.
            return RequestBody.create(jsonBody, MediaType.parse("application/json"));
        }
    }

    public static class Response {
    }
}
