/*
 * Constant holder classes that group integer resource IDs by kind: view IDs, string IDs and one
 * layout ID.
 */
package app.common2;

/**
 * Resource IDs of the common UI module.
 */
public final class ResourceIds {

    /**
     * View IDs.
     */
    public static final class IdResources {
        public static final int ID_PRIMARY   = 2131296382;
        public static final int ID_SECONDARY = 2131297051;
    }

    /**
     * String resource IDs.
     */
    public static final class StringResources {
        public static final int STRING_TITLE    = 2132017529;
        public static final int STRING_SUBTITLE = 2132017530;
        public static final int STRING_HINT     = 2132017531;
        public static final int STRING_ERROR    = 2132017532;
        /**
         * These two take their values from the videosuite module's generated R.string class, so
         * they follow that module's IDs instead of fixed numbers like the entries above.
         */
        public static final int sms_send_failed = com.melrerix.videosuite.R.string.sms_send_failed;
        public static final int sms_sent = com.melrerix.videosuite.R.string.sms_sent;
    }

    /**
     * Layout resource IDs.
     */
    public static final class LayoutResources {
        public static final int LAYOUT_MAIN = 2131493014;
    }
}
