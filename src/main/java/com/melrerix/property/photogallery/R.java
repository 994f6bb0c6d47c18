package com.melrerix.property.photogallery;

public final class R {

    public static final class layout {
        public static final int fragment_property_photo_gallery = 2046885888;
        public static final int music_settings = com.melrerix.videosuite.R.layout.music_settings;
    }

    /**
     * Resources the gallery screen shares with the app; the ids are the app's own.
     */
    public static final class string {
        public static final int dialog_no = com.melrerix.videosuite.R.string.dialog_no;
        public static final int dialog_yes = com.melrerix.videosuite.R.string.dialog_yes;
        public static final int my_property_contents_delete_property_photos = com.melrerix.videosuite.R.string.my_property_contents_delete_property_photos;
        public static final int my_property_title_delete_property_photos = com.melrerix.videosuite.R.string.my_property_title_delete_property_photos;
    }

    public static final class style {
        public static final int AlertDialogTheme = com.melrerix.videosuite.R.style.AlertDialogTheme;
    }
}
