/*
 * Holds integer Android resource ids as named constants, grouped by resource type into nested
 * classes, plus styleable attribute arrays with the index constants that locate each attribute in
 * them. Literal values within each group and each array are listed in ascending order. Every Attrs
 * value reappears inside a Styleable array, so an attribute id and its slot must change together.
 * The string and DrawableIds groups differ from the rest: they copy ids from the app's R class
 * instead of holding literals.
 */
package app.resources;

// Fields are named after the hexadecimal value of their resource id.
public final class ResourceIds {

    /**
     * Attribute ids, each of which also appears in one of the Styleable arrays. A field here
     * identifies the attribute, while the Styleable index constants give its position in an array.
     */
    public static final class Attrs {
        /**
         * Sits at index 3 of attrs_010101a5_5, after three smaller ids.
         */
        public static final int res_7f040034 = 2130968628;
        /**
         * Index 5 of attrs_01010532_10, the first of that array's larger ids.
         */
        public static final int res_7f04024f = 2130969167;
        /**
         * This field and the next five fill slots 0 to 5 of attrs_7f040251_7 in order. That
         * array's slot 6 holds 2130969175, which has no field in this group.
         */
        public static final int res_7f040251 = 2130969169;
        public static final int res_7f040252 = 2130969170;
        public static final int res_7f040253 = 2130969171;
        public static final int res_7f040254 = 2130969172;
        public static final int res_7f040255 = 2130969173;
        public static final int res_7f040256 = 2130969174;
        /**
         * This field and the next two fill slots 6 to 8 of attrs_01010532_10, and res_7f040559
         * fills slot 9.
         */
        public static final int res_7f040258 = 2130969176;
        public static final int res_7f040259 = 2130969177;
        public static final int res_7f04025a = 2130969178;
        public static final int res_7f040559 = 2130969945;
    }

    /**
     * Boolean resource ids in ascending order; only the first two are adjacent values.
     */
    public static final class Bools {
        public static final int res_7f060312 = 2131100434;
        public static final int res_7f060313 = 2131100435;
        public static final int res_7f060326 = 2131100454;
        public static final int res_7f060328 = 2131100456;
    }

    /**
     * Dimension ids in two runs of consecutive values: seven from 2131165303 to 2131165309, and
     * fifteen from 2131165976 to 2131165990.
     */
    public static final class Dimens {
        public static final int res_7f070077 = 2131165303;
        public static final int res_7f070078 = 2131165304;
        public static final int res_7f070079 = 2131165305;
        public static final int res_7f07007a = 2131165306;
        public static final int res_7f07007b = 2131165307;
        public static final int res_7f07007c = 2131165308;
        public static final int res_7f07007d = 2131165309;
        public static final int res_7f070318 = 2131165976;
        public static final int res_7f070319 = 2131165977;
        public static final int res_7f07031a = 2131165978;
        public static final int res_7f07031b = 2131165979;
        public static final int res_7f07031c = 2131165980;
        public static final int res_7f07031d = 2131165981;
        public static final int res_7f07031e = 2131165982;
        public static final int res_7f07031f = 2131165983;
        public static final int res_7f070320 = 2131165984;
        public static final int res_7f070321 = 2131165985;
        public static final int res_7f070322 = 2131165986;
        public static final int res_7f070323 = 2131165987;
        public static final int res_7f070324 = 2131165988;
        public static final int res_7f070325 = 2131165989;
        public static final int res_7f070326 = 2131165990;
    }

    /**
     * Drawable ids forming one unbroken run of twelve consecutive values, so each field is the
     * previous one plus one.
     */
    public static final class Drawables {
        public static final int res_7f080197 = 2131231127;
        public static final int res_7f080198 = 2131231128;
        public static final int res_7f080199 = 2131231129;
        public static final int res_7f08019a = 2131231130;
        public static final int res_7f08019b = 2131231131;
        public static final int res_7f08019c = 2131231132;
        public static final int res_7f08019d = 2131231133;
        public static final int res_7f08019e = 2131231134;
        public static final int res_7f08019f = 2131231135;
        public static final int res_7f0801a0 = 2131231136;
        public static final int res_7f0801a1 = 2131231137;
        public static final int res_7f0801a2 = 2131231138;
    }

    /**
     * View ids. The first thirty-three, 2131296274 through 2131296306, are consecutive; the rest
     * are spread out with gaps.
     */
    public static final class Ids {
        public static final int res_7f090012 = 2131296274;
        public static final int res_7f090013 = 2131296275;
        public static final int res_7f090014 = 2131296276;
        public static final int res_7f090015 = 2131296277;
        public static final int res_7f090016 = 2131296278;
        public static final int res_7f090017 = 2131296279;
        public static final int res_7f090018 = 2131296280;
        public static final int res_7f090019 = 2131296281;
        public static final int res_7f09001a = 2131296282;
        public static final int res_7f09001b = 2131296283;
        public static final int res_7f09001c = 2131296284;
        public static final int res_7f09001d = 2131296285;
        public static final int res_7f09001e = 2131296286;
        public static final int res_7f09001f = 2131296287;
        public static final int res_7f090020 = 2131296288;
        public static final int res_7f090021 = 2131296289;
        public static final int res_7f090022 = 2131296290;
        public static final int res_7f090023 = 2131296291;
        public static final int res_7f090024 = 2131296292;
        public static final int res_7f090025 = 2131296293;
        public static final int res_7f090026 = 2131296294;
        public static final int res_7f090027 = 2131296295;
        public static final int res_7f090028 = 2131296296;
        public static final int res_7f090029 = 2131296297;
        public static final int res_7f09002a = 2131296298;
        public static final int res_7f09002b = 2131296299;
        public static final int res_7f09002c = 2131296300;
        public static final int res_7f09002d = 2131296301;
        public static final int res_7f09002e = 2131296302;
        public static final int res_7f09002f = 2131296303;
        public static final int res_7f090030 = 2131296304;
        public static final int res_7f090031 = 2131296305;
        public static final int res_7f090032 = 2131296306;
        public static final int res_7f09004c = 2131296332;
        public static final int res_7f09004f = 2131296335;
        public static final int res_7f090056 = 2131296342;
        public static final int res_7f09006b = 2131296363;
        public static final int res_7f09006e = 2131296366;
        public static final int res_7f090081 = 2131296385;
        public static final int res_7f09008c = 2131296396;
        public static final int res_7f0900cf = 2131296463;
        public static final int res_7f09010a = 2131296522;
        public static final int res_7f090164 = 2131296612;
        public static final int res_7f090190 = 2131296656;
        public static final int res_7f090192 = 2131296658;
        public static final int res_7f0901af = 2131296687;
        public static final int res_7f0901b5 = 2131296693;
        public static final int res_7f0901f0 = 2131296752;
        public static final int res_7f0901f1 = 2131296753;
        public static final int res_7f09024e = 2131296846;
        public static final int res_7f090250 = 2131296848;
        public static final int res_7f090251 = 2131296849;
        public static final int res_7f090252 = 2131296850;
        public static final int res_7f090292 = 2131296914;
        public static final int res_7f090293 = 2131296915;
        public static final int res_7f0902f7 = 2131297015;
        public static final int res_7f0902f8 = 2131297016;
        public static final int res_7f0902f9 = 2131297017;
        public static final int res_7f0902fa = 2131297018;
        public static final int res_7f0902fe = 2131297022;
        public static final int res_7f090300 = 2131297024;
        public static final int res_7f090301 = 2131297025;
        public static final int res_7f090302 = 2131297026;
        public static final int res_7f090304 = 2131297028;
        public static final int res_7f090305 = 2131297029;
        public static final int res_7f090316 = 2131297046;
        public static final int res_7f090317 = 2131297047;
    }

    public static final class Integers {
        public static final int res_7f0a0046 = 2131361862;
    }

    /**
     * Layout ids; apart from the first, they come in adjacent pairs.
     */
    public static final class Layouts {
        public static final int res_7f0c0050 = 2131492944;
        public static final int res_7f0c00dc = 2131493084;
        public static final int res_7f0c00dd = 2131493085;
        public static final int res_7f0c00e3 = 2131493092;
        public static final int res_7f0c00e4 = 2131493093;
        public static final int res_7f0c00e7 = 2131493097;
        public static final int res_7f0c00e8 = 2131493098;
    }

    /**
     * A single plurals id, kept apart from Strings because plurals resources are read with
     * getQuantityString rather than getString.
     */
    public static final class Plurals {
        public static final int res_7f1302f2 = 2131952370;
    }

    /**
     * Plain string ids: five close values followed by an adjacent pair.
     */
    public static final class Strings {
        public static final int res_7f140240 = 2132017728;
        public static final int res_7f140241 = 2132017729;
        public static final int res_7f140243 = 2132017731;
        public static final int res_7f140246 = 2132017734;
        public static final int res_7f140248 = 2132017736;
        public static final int res_7f1403ac = 2132018092;
        public static final int res_7f1403ad = 2132018093;
    }

    // Attribute arrays are named after their first id and their length;
    // index fields are named after the array and the attribute id they point to.
    public static final class Styleable {
        /**
         * Attribute array for five attributes: three smaller ids followed by two larger ones. Each
         * index constant below equals the position of its named attribute, so inserting an id
         * shifts every later constant. For example, attrs_010101a5_5_7f040034 = 3 points at
         * 2130968628, which Attrs also holds as res_7f040034.
         */
        public static final int[] attrs_010101a5_5 = { 16843173, 16843551, 16844359, 2130968628, 2130969282 };
        public static final int attrs_010101a5_5_010101a5 = 0;
        public static final int attrs_010101a5_5_0101031f = 1;
        public static final int attrs_010101a5_5_01010647 = 2;
        public static final int attrs_010101a5_5_7f040034 = 3;
        /**
         * The last slot, index 4 of the five-element array, holding 2130969282, an id with no
         * field in Attrs.
         */
        public static final int attrs_010101a5_5_7f0402c2 = 4;

        /**
         * Seven consecutive attribute ids; fields res_7f040251 through res_7f040256 in Attrs match
         * its first six slots.
         */
        public static final int[] attrs_7f040251_7 = {
            2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175
        };
        /**
         * Index constants run from 0 to 6 in array order, one per element.
         */
        public static final int attrs_7f040251_7_7f040251 = 0;
        public static final int attrs_7f040251_7_7f040252 = 1;
        public static final int attrs_7f040251_7_7f040253 = 2;
        public static final int attrs_7f040251_7_7f040254 = 3;
        public static final int attrs_7f040251_7_7f040255 = 4;
        public static final int attrs_7f040251_7_7f040256 = 5;
        /**
         * Reads slot 6, the seventh and last id, 2130969175.
         */
        public static final int attrs_7f040251_7_7f040257 = 6;

        /**
         * Ten attributes: five smaller ids, then five larger ones that Attrs also declares.
         */
        public static final int[] attrs_01010532_10 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969167, 2130969176, 2130969177, 2130969178, 2130969945
        };
        public static final int attrs_01010532_10_01010532 = 0;
        public static final int attrs_01010532_10_01010533 = 1;
        public static final int attrs_01010532_10_0101053f = 2;
        public static final int attrs_01010532_10_0101056f = 3;
        public static final int attrs_01010532_10_01010570 = 4;
        /**
         * Index 5 is where the larger ids start; the id in this slot, 2130969167, equals
         * Attrs.res_7f04024f.
         */
        public static final int attrs_01010532_10_7f04024f = 5;
        public static final int attrs_01010532_10_7f040258 = 6;
        public static final int attrs_01010532_10_7f040259 = 7;
        public static final int attrs_01010532_10_7f04025a = 8;
        public static final int attrs_01010532_10_7f040559 = 9;

        /**
         * Twelve ids, all in the smaller range, so no field in Attrs matches any of them.
         */
        public static final int[] attrs_0101019d_12 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
        };
        /**
         * Index constants 0 to 11 follow array order exactly. The gaps in the names mirror gaps
         * between the ids, not gaps between the indices.
         */
        public static final int attrs_0101019d_12_0101019d = 0;
        public static final int attrs_0101019d_12_0101019e = 1;
        public static final int attrs_0101019d_12_010101a1 = 2;
        public static final int attrs_0101019d_12_010101a2 = 3;
        public static final int attrs_0101019d_12_010101a3 = 4;
        public static final int attrs_0101019d_12_010101a4 = 5;
        public static final int attrs_0101019d_12_01010201 = 6;
        public static final int attrs_0101019d_12_0101020b = 7;
        public static final int attrs_0101019d_12_01010510 = 8;
        public static final int attrs_0101019d_12_01010511 = 9;
        public static final int attrs_0101019d_12_01010512 = 10;
        public static final int attrs_0101019d_12_01010513 = 11;

        /**
         * Two-element array whose first id matches the first id of attrs_010101a5_5. Both arrays
         * give that attribute index 0, but their second slots hold different attributes.
         */
        public static final int[] attrs_010101a5_2 = {
            16843173, 16844052
        };
        /**
         * These position constants are valid only against attrs_010101a5_2, not against the
         * five-element array that shares its first id.
         */
        public static final int attrs_010101a5_2_010101a5 = 0;
        public static final int attrs_010101a5_2_01010514 = 1;
    }

    /**
     * String ids read by the video upload code; aliases of the app's R ids.
     */
    public static final class string {
        /**
         * Each constant takes the value of the matching R.string field, so renaming or removing
         * the resource breaks compilation here rather than failing at lookup time.
         */
        public static final int APP_NAME = com.melrerix.videosuite.R.string.app_name;
        public static final int SERVER_TIMEOUT_CAPTION = com.melrerix.videosuite.R.string.server_timeout_caption;
        public static final int SERVER_UNAVAILABLE_CAPTION = com.melrerix.videosuite.R.string.server_unavailable_caption;
        public static final int UPLOAD_TO_PROGRESS_CAPTION = com.melrerix.videosuite.R.string.upload_to_progress_caption;
        public static final int USER_RECOVERABLE_AUTH_ERROR = com.melrerix.videosuite.R.string.user_recoverable_auth_error;
        public static final int VIDEO_UPLOADED_TO_PROGRESS_CAPTION = com.melrerix.videosuite.R.string.video_uploaded_to_progress_caption;
        public static final int YOUTUBE_ACCOUNT_UNAUTHORIZED = com.melrerix.videosuite.R.string.youtube_account_unauthorized;
        public static final int YOUTUBE_ACCOUNT_UNINITIALIZED = com.melrerix.videosuite.R.string.youtube_account_uninitialized;
        /**
         * Like every alias here, this is an int id, not the text itself; reading the text needs a
         * Resources lookup such as getString2 of ErrorMessageProvider.
         */
        public static final int YOUTUBE_CLIENT_ID = com.melrerix.videosuite.R.string.youtube_client_id;
        public static final int YOUTUBE_CLIENT_SECRET = com.melrerix.videosuite.R.string.youtube_client_secret;
    }

    /**
     * Drawable ids read by the thumbnail code; aliases of the app's R ids.
     */
    public static final class DrawableIds {
        /**
         * The single drawable alias, the R.drawable counterpart of the string aliases above.
         * Unlike the Drawables group it is not a literal, so it follows the R value.
         */
        public static final int videoThumbnailOverlay = com.melrerix.videosuite.R.drawable.video_thumbnail_overlay;
    }
}
