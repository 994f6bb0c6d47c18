package com.melrerix.property.videotype;

public final class R {

    public static final class id {
        public static final int video_type_container = 2097217536;
    }

    public static final class layout {
        public static final int fragment_property_video_type = 2097283072;
    }
}
