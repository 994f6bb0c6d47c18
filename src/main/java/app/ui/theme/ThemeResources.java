/*
 * Holds theme attribute identifiers as constants and arranges them into five int arrays, each with
 * index constants naming its positions. Every THEME_ATTR value appears exactly once across ATTRS_1
 * to ATTRS_5, after the smaller values that share its array, so all five arrays run in ascending
 * order. Changing an identifier here means editing the array entry that repeats it.
 */
package app.ui.theme;

/**
 * 直接写在java中的资源索引类
 */
public final class ThemeResources {

    public static final class ThemeAttrIds {
        public static final int THEME_ATTR_A = 0x7f040002;
        public static final int THEME_ATTR_B = 0x7f040040;
        public static final int THEME_ATTR_C = 0x7f0401bc;
        public static final int THEME_ATTR_D = 0x7f0401fb;
        public static final int THEME_ATTR_E = 0x7f040208;
        public static final int THEME_ATTR_F = 0x7f0402c9;
        public static final int THEME_ATTR_G = 0x7f04036e;
        public static final int THEME_ATTR_H = 0x7f0403b6;
        public static final int THEME_ATTR_I = 0x7f0403f5;
        public static final int THEME_ATTR_J = 0x7f0403f6;
        public static final int THEME_ATTR_K = 0x7f0403f7;
        public static final int THEME_ATTR_L = 0x7f0403f8;
        public static final int THEME_ATTR_M = 0x7f0403f9;
        public static final int THEME_ATTR_N = 0x7f040427;
        public static final int THEME_ATTR_O = 0x7f04042d;
        public static final int THEME_ATTR_P = 0x7f04047b;
        public static final int THEME_ATTR_Q = 0x7f04055d;
    }

    public static final class ThemeStyleableIds {
        public static final int ATTRS_1[] = {
                0x010100d0,
                0x7f0401bc,
                0x7f0401fb,
                0x7f040208,
                0x7f0402c9,
                0x7f0403f5,
                0x7f0403f6,
                0x7f0403f7,
                0x7f0403f8,
                0x7f0403f9,
                0x7f040427
        };
        /**
         * ATTRS_1_0 selects 0x010100d0, which is also index 1 of ATTRS_5; ATTRS_1_5 to ATTRS_1_9
         * cover the consecutive run THEME_ATTR_I to THEME_ATTR_M.
         */
        public static final int ATTRS_1_0 = 0;
        public static final int ATTRS_1_1 = 1;
        public static final int ATTRS_1_2 = 2;
        public static final int ATTRS_1_3 = 3;
        public static final int ATTRS_1_4 = 4;
        public static final int ATTRS_1_5 = 5;
        public static final int ATTRS_1_6 = 6;
        public static final int ATTRS_1_7 = 7;
        public static final int ATTRS_1_8 = 8;
        public static final int ATTRS_1_9 = 9;
        public static final int ATTRS_1_10 = 10;
        public static final int ATTRS_2[] = {
                0x01010003,
                0x010101ed,
                0x7f040040,
                0x7f0403b6
        };
        /**
         * For example, ATTRS_2_3 selects the fourth entry, THEME_ATTR_H, and ATTRS_2_2 selects
         * THEME_ATTR_B.
         */
        public static final int ATTRS_2_0 = 0;
        public static final int ATTRS_2_1 = 1;
        public static final int ATTRS_2_2 = 2;
        public static final int ATTRS_2_3 = 3;
        public static final int ATTRS_3[] = {
                0x010104ee,
                0x7f040002,
                0x7f04036e,
                0x7f04055d,
        };
        /**
         * ATTRS_3_1 to ATTRS_3_3 select THEME_ATTR_A, THEME_ATTR_G and THEME_ATTR_Q in that order.
         */
        public static final int ATTRS_3_0 = 0;
        public static final int ATTRS_3_1 = 1;
        public static final int ATTRS_3_2 = 2;
        public static final int ATTRS_3_3 = 3;
        public static final int ATTRS_4[] = {
                0x7f04047b,
        };
        /**
         * ATTRS_4 has one entry, so 0 is its only valid index.
         */
        public static final int ATTRS_4_0 = 0;
        public static final int ATTRS_5[] = {
                0x01010001,
                0x010100d0,
                0x7f04042d
        };
        /**
         * ATTRS_5_2 selects THEME_ATTR_O.
         */
        public static final int ATTRS_5_0 = 0;
        public static final int ATTRS_5_1 = 1;
        public static final int ATTRS_5_2 = 2;
    }
}
