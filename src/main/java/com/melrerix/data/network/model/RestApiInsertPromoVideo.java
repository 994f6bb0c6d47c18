/*
 * Builds the JSON body that adds a YouTube video to a dealer's promo list, with an optional expiry
 * time and vehicle filters taken from an AddressEntity. build must run before getBody, because
 * getBody serializes whatever the fields hold, and serializeNulls sends unset fields as explicit
 * nulls.
 */
package com.melrerix.data.network.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.model2.AddressEntity;

public class RestApiInsertPromoVideo {

    private RestApiInsertPromoVideo() {
    }

    public static class Request {

        public static final String API_FUNCTION = "insertYouTubeVideoList";

        @SerializedName("function")
        private String function;

        @SerializedName("login")
        private String login;

        @SerializedName("pass")
        private String password;

        @SerializedName("list_id")
        private String listId = "1";

        @SerializedName("dealer_id")
        private int dealerId;

        @SerializedName("youtube_link")
        private String youtubeLink;

        @SerializedName("auto_expire")
        private String expirationDate;


        //Indentify which inventory items to show the video for
        @SerializedName("filter_condition")
        private String filterCondition;

        @SerializedName("filter_vin")
        private String filterVin;

        @SerializedName("filter_make")
        private String filterMake;

        @SerializedName("filter_model")
        private String filterModel;

        @SerializedName("filter_year")
        private String filterYear;

        /**
         * Reads the value as milliseconds since the epoch and formats it as date, time and numeric
         * zone offset, using the device's default locale and time zone; zero gives an empty
         * string.
         */
        private String convertToDateString(long unixTimeStamp){

            if (unixTimeStamp == 0)
                return "";

            Date d = new Date(unixTimeStamp);
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZZ", Locale.getDefault());
            dateFormat.setTimeZone(Calendar.getInstance().getTimeZone());

            return dateFormat.format(d);
        }

        public void build(String _login,
                          String _password,
                          int _dealerId,
                          String _youtubeLink,
                          long _expirationDate,
                          AddressEntity _vinInfo) {
            function = API_FUNCTION;
            login = _login;
            password = _password;
            dealerId = _dealerId;
            youtubeLink = _youtubeLink;
            // A zero or negative expiry becomes null, and auto_expire is then sent as JSON null.
            expirationDate = (_expirationDate > 0) ? convertToDateString(_expirationDate) : null;
            // Without vehicle info, every filter becomes an empty string rather than null.
            filterVin = (_vinInfo != null) ? _vinInfo.getVin() : "";
            // A year of zero or less is sent as an empty string, while a positive year such as
            // 2018 is sent as "2018".
            filterYear = (_vinInfo != null && _vinInfo.getYear() > 0) ? String.valueOf(_vinInfo.getYear()) : "";
            filterMake = (_vinInfo != null) ? _vinInfo.getMake() : "";
            filterModel = (_vinInfo != null) ? _vinInfo.getModel() : "";
            filterCondition = (_vinInfo != null) ? _vinInfo.getCondition() : "";
        }

        public RequestBody getBody() {
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();

            String jsonBody = gson.toJson(this);
            MediaType mediaType = MediaType.parse("application/json");

            // This create overload takes the string first and the media type second.
            return RequestBody.create(jsonBody, mediaType);
        }
    }

    public static class Response {
    }
}
