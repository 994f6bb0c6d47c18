/*
 * Requests one page of a dealer's inventory through query parameters and maps the returned vehicle
 * entries. Request turns its integers into strings and adds the search term only when it is
 * non-empty. Gson fills the InventoryItem fields from capitalized JSON keys.
 */
package com.melrerix.data.network.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class RestApiInventory {

    private RestApiInventory() {
    }

    public static class Request {
        /**
         * The query keys come from these constants, not from the field names, so renaming fields
         * does not change the request.
         */
        private static final String PARAM_DEALER_ID = "dealerId";
        private static final String PARAM_PAGE_INDEX = "pageIndexStr";
        private static final String PARAM_PAGE_SIZE = "pageSizeStr";
        private static final String PARAM_SEARCH_CONDITION = "searchTerm";

        private int dealerId;
        private int pageIndex;
        private int pageItemsSize;

        private String searchCondition;

        public void build(int _dealerId, int _pageIndex, int _pageItemsSize, String _searchCondition) {
            dealerId = _dealerId;
            pageIndex = _pageIndex;
            pageItemsSize = _pageItemsSize;
            searchCondition = _searchCondition;
        }

        /**
         * Example: dealer 12, page 0, size 20 and search "" give dealerId=12, pageIndexStr=0 and
         * pageSizeStr=20 with no searchTerm key; TextUtils.isEmpty treats null like an empty
         * string.
         */
        public Map<String, String> getQueryParams() {
            Map<String, String> data = new HashMap<>();
            data.put(PARAM_DEALER_ID, String.valueOf(dealerId));
            data.put(PARAM_PAGE_INDEX, String.valueOf(pageIndex));
            data.put(PARAM_PAGE_SIZE, String.valueOf(pageItemsSize));
            if (!TextUtils.isEmpty(searchCondition))
                data.put(PARAM_SEARCH_CONDITION, searchCondition);

            return data;
        }
    }

    public static class Response {

        /**
         * Every value, including Year, is read as a string, so a numeric year arrives as text and
         * a missing key leaves its getter returning null.
         */
        public class InventoryItem {

            @SerializedName("Year")
            private String year;

            @SerializedName("Make")
            private String make;

            @SerializedName("Model")
            private String model;

            @SerializedName("PhotoThumbnail")
            private String photoThumbnailUrl;

            @SerializedName("VideoFilename")
            private String videoFileNameUrl;

            @SerializedName("StockNumber")
            private String stock;

            public String getYear() {
                return year;
            }

            public String getMake() {
                return make;
            }

            public String getModel() {
                return model;
            }

            public String getPhotoThumbnailUrl() {
                return photoThumbnailUrl;
            }

            public String getVideoFileNameUrl() {
                return videoFileNameUrl;
            }

            public String getStock() {
                return stock;
            }
        }
    }
}
