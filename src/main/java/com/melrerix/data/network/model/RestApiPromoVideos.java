/*
 * Requests a dealer's filtered promo video list as query parameters and maps the response's
 * video_list_items array. The five base parameters are always present, with null or zero values
 * turned into empty strings. Each filter is added only when it holds a usable value. build fixes
 * the list id at "1".
 */
package com.melrerix.data.network.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RestApiPromoVideos {

    private RestApiPromoVideos() {
    }

    public static class Request {
        private static final String VALUE_FUNCTION = "getFilteredYoutubeVideoList";

        private static final String PARAM_FUNCTION = "function";
        private static final String PARAM_LOGIN = "login";
        private static final String PARAM_PASS = "pass";
        private static final String PARAM_LIST_ID = "list_id";
        private static final String PARAM_DEALER_ID = "dealer_id";
        private static final String PARAM_FILTER_CONDITION = "filter_condition";
        private static final String PARAM_FILTER_MODEL = "filter_model";
        private static final String PARAM_FILTER_MAKE = "filter_make";
        private static final String PARAM_FILTER_YEAR = "filter_year";
        private static final String PARAM_FILTER_VIN = "filter_vin";

        private String login;
        private String pass;
        private int dealerId;

        private int filterYear; /*should be >1900*/
        private String filterModel;
        private String filterMake;
        private String filterVin;
        private String filterCondition;
        private String listId;

        public void build(String _login,
                          String _pass,
                          int _dealerId,
                          int _filterYear,
                          String _filterMake,
                          String _filterModel,
                          String _filterVin,
                          String _filterCondition) {
            login = _login;
            pass = _pass;
            dealerId = _dealerId;
            listId = "1";

            filterYear = _filterYear;
            filterModel = _filterModel;
            filterMake = _filterMake;
            filterVin = _filterVin;
            filterCondition = _filterCondition;
        }

        public Map<String, String> getQueryParams() {

            // Example: login "a", pass null, dealer 5, year 0 and all filters null give exactly
            // five keys: function, login=a, pass empty, list_id=1 and dealer_id=5.
            Map<String, String> data = new HashMap<>();
            data.put(PARAM_FUNCTION, VALUE_FUNCTION);
            data.put(PARAM_LOGIN, login == null ? "" : login);
            data.put(PARAM_PASS, pass == null ? "" : pass);
            data.put(PARAM_LIST_ID, listId == null ? "" : listId);
            // A dealer id of zero is sent as an empty value rather than "0"; any other value, even
            // a negative one, is sent as its decimal text.
            data.put(PARAM_DEALER_ID, dealerId == 0 ? "" : String.valueOf(dealerId));

            // Years of 1900 or below, including the default zero, drop the year filter: 1900 is
            // left out and 1901 is sent.
            if (filterYear > 1900)
                data.put(PARAM_FILTER_YEAR, String.valueOf(filterYear));
            // TextUtils.isEmpty treats null and "" alike, so an empty filter is left out instead
            // of being sent blank.
            if (!TextUtils.isEmpty(filterMake))
                data.put(PARAM_FILTER_MAKE, filterMake);
            if (!TextUtils.isEmpty(filterModel))
                data.put(PARAM_FILTER_MODEL, filterModel);
            if (!TextUtils.isEmpty(filterVin))
                data.put(PARAM_FILTER_VIN, filterVin);
            if (!TextUtils.isEmpty(filterCondition))
                data.put(PARAM_FILTER_CONDITION, filterCondition);

            return data;
        }
    }


    public static class Response {

        /**
         * Gson leaves this null when the key is absent, so getVideosList can return null as well
         * as an empty list.
         */
        @SerializedName("video_list_items")
        ArrayList<PromoVideoItem> videosList;

        public ArrayList<PromoVideoItem> getVideosList() {
            return videosList;
        }

        public static class PromoVideoItem {

            @SerializedName("youtube_link")
            private String youtubeLink;

            public String getYoutubeLink() {
                return youtubeLink;
            }
        }
    }
}
