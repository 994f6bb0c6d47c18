package com.melrerix.property.core;

public final class R {

    public static final class id {
        public static final int property_card = 2063663104;
        public static final int property_photo = 2063663105;
    }

    public static final class layout {
        public static final int item_property = 2063728640;
        public static final int item_property_address = 2063728641;
        public static final int item_property_photo = 2063728642;
    }
}
