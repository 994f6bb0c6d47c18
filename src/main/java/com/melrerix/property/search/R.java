package com.melrerix.property.search;

public final class R {

    public static final class id {
        public static final int search_container = 2080440320;
        public static final int loading_container = 2080440321;
    }

    public static final class layout {
        public static final int fragment_property_search = 2080505856;
        public static final int include_loading_data = 2080505857;
    }

    public static final class string {
        public static final int search_title = 2080571392;
    }
}
