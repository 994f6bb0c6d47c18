package com.melrerix.property.photogallery;

public final class R {

    public static final class layout {
        public static final int fragment_property_photo_gallery = 2046885888;
    }
}
