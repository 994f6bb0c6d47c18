/*
 * Holds fixed int identifiers grouped by kind into nested classes: ids, one integer, layouts,
 * styles, styleables, dimensions, booleans, attributes, drawables and one string. Styleable also
 * holds int arrays and int constants that name positions in them. Nothing here is computed or
 * checked at run time. Every scalar is a static final int with a constant initializer, so Java
 * copies its value into each class that uses it when that class is compiled. Changing a number
 * here therefore reaches callers only once they are recompiled too.
 */
package app.res;

/** Compile-time resource ID holder. */
public final class Resources2 {

    /**
     * id_a to id_z take 26 consecutive values, from 2131296274 to 2131296299, and id_A to id_G
     * continue the run up to 2131296306. From id_H on the values jump irregularly, so no id
     * further on can be worked out from its neighbour.
     */
    public static final class Id {

        public static final int id_A = 2131296300;

        public static final int id_B = 2131296301;

        public static final int id_C = 2131296302;

        public static final int id_D = 2131296303;

        public static final int id_E = 2131296304;

        public static final int id_F = 2131296305;

        public static final int id_G = 2131296306;

        public static final int id_H = 2131296332;

        public static final int id_I = 2131296335;

        public static final int id_J = 2131296342;

        public static final int id_K = 2131296363;

        public static final int id_L = 2131296366;

        public static final int id_M = 2131296385;

        public static final int id_N = 2131296396;

        public static final int id_O = 2131296463;

        public static final int id_P = 2131296522;

        public static final int id_Q = 2131296612;

        public static final int id_R = 2131296656;

        public static final int id_S = 2131296658;

        public static final int id_T = 2131296687;

        public static final int id_U = 2131296693;

        public static final int id_V = 2131296694;

        public static final int id_W = 2131296752;

        public static final int id_X = 2131296753;

        public static final int id_Y = 2131296846;

        public static final int id_Z = 2131296848;

        public static final int id_a = 2131296274;

        public static final int id_a0 = 2131296849;

        public static final int id_b = 2131296275;

        public static final int id_b0 = 2131296850;

        public static final int id_c = 2131296276;

        public static final int id_c0 = 2131296914;

        public static final int id_d = 2131296277;

        public static final int id_d0 = 2131296915;

        public static final int id_e = 2131296278;

        public static final int id_e0 = 2131297015;

        public static final int id_f = 2131296279;

        public static final int id_f0 = 2131297016;

        public static final int id_g = 2131296280;

        public static final int id_g0 = 2131297017;

        public static final int id_h = 2131296281;

        public static final int id_h0 = 2131297018;

        public static final int id_i = 2131296282;

        public static final int id_i0 = 2131297022;

        public static final int id_j = 2131296283;

        public static final int id_j0 = 2131297024;

        public static final int id_k = 2131296284;

        public static final int id_k0 = 2131297025;

        public static final int id_l = 2131296285;

        public static final int id_l0 = 2131297026;

        public static final int id_m = 2131296286;

        public static final int id_m0 = 2131297028;

        public static final int id_n = 2131296287;

        public static final int id_n0 = 2131297029;

        public static final int id_o = 2131296288;

        public static final int id_o0 = 2131297046;

        public static final int id_p = 2131296289;

        public static final int id_p0 = 2131297047;

        public static final int id_q = 2131296290;

        public static final int id_r = 2131296291;

        public static final int id_s = 2131296292;

        public static final int id_t = 2131296293;

        public static final int id_u = 2131296294;

        public static final int id_v = 2131296295;

        public static final int id_w = 2131296296;

        public static final int id_x = 2131296297;

        public static final int id_y = 2131296298;

        public static final int id_z = 2131296299;
    }

    /**
     * Inside Resources2 this nested class hides java.lang.Integer, so code in this file that means
     * the standard type must write java.lang.Integer in full. Outside, it is reached as
     * Resources2.Integer.
     */
    public static final class Integer {

        public static final int integer_a = 2131361862;
    }

    public static final class Layout {

        public static final int layout_a = 2131492944;

        public static final int layout_b = 2131493084;

        public static final int layout_c = 2131493085;

        public static final int layout_d = 2131493092;

        public static final int layout_e = 2131493093;

        public static final int layout_f = 2131493097;

        public static final int layout_g = 2131493098;
    }

    /**
     * style_a and style_b are one apart, but the others are spaced irregularly.
     */
    public static final class Style {

        public static final int style_a = 2132017728;

        public static final int style_b = 2132017729;

        public static final int style_c = 2132017731;

        public static final int style_d = 2132017734;

        public static final int style_e = 2132017736;

        public static final int style_f = 2132018092;

        public static final int style_g = 2132018093;
    }

    /**
     * Each int[] is followed by int constants counting from 0 that name positions in that array.
     * styleable_b to styleable_f cover styleable_a, styleable_h to styleable_n cover styleable_g,
     * and styleable_p to styleable_y cover styleable_o. styleable_A to styleable_L cover
     * styleable_z, styleable_N and styleable_O cover styleable_M, styleable_Q to styleable_b0
     * cover styleable_P, and styleable_d0 covers styleable_c0. Inserting or removing an array
     * entry shifts every later position, so the index constants after it must be renumbered with
     * it.
     */
    public static final class Styleable {

        /**
         * Entries are in ascending order, as in every array here. The entry at styleable_e (3) is
         * 2130968628, the same value as Attr.attr_a. The last entry, 2130969282, has no constant
         * in Attr.
         */
        public static final int[] styleable_a = { 16843173, 16843551, 16844359, 2130968628, 2130969282 };

        public static final int styleable_b = 0;

        public static final int styleable_c = 1;

        public static final int styleable_d = 2;

        public static final int styleable_e = 3;

        public static final int styleable_f = 4;

        /**
         * The seven entries are consecutive. The first six equal attr_h to attr_m, so styleable_h
         * selects attr_h and styleable_m selects attr_m. The seventh, at styleable_n, has no Attr
         * constant.
         */
        public static final int[] styleable_g = {
                2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175 };

        public static final int styleable_h = 0;

        public static final int styleable_i = 1;

        public static final int styleable_j = 2;

        public static final int styleable_k = 3;

        public static final int styleable_l = 4;

        public static final int styleable_m = 5;

        public static final int styleable_n = 6;

        /**
         * Positions 5 to 9 hold attr_g, attr_n, attr_o, attr_p and attr_v. For example,
         * styleable_y is 9, and styleable_o[9] is 2130969945, the value of attr_v.
         */
        public static final int[] styleable_o = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969167, 2130969176, 2130969177, 2130969178, 2130969945 };

        public static final int styleable_p = 0;

        public static final int styleable_q = 1;

        public static final int styleable_r = 2;

        public static final int styleable_s = 3;

        public static final int styleable_t = 4;

        public static final int styleable_u = 5;

        public static final int styleable_v = 6;

        public static final int styleable_w = 7;

        public static final int styleable_x = 8;

        public static final int styleable_y = 9;

        /**
         * None of its twelve entries matches a constant in Attr.
         */
        public static final int[] styleable_z = {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

        public static final int styleable_A = 0;

        public static final int styleable_B = 1;

        public static final int styleable_C = 2;

        public static final int styleable_D = 3;

        public static final int styleable_E = 4;

        public static final int styleable_F = 5;

        public static final int styleable_G = 6;

        public static final int styleable_H = 7;

        public static final int styleable_I = 8;

        public static final int styleable_J = 9;

        public static final int styleable_K = 10;

        public static final int styleable_L = 11;

        /**
         * Its first entry is also the first entry of styleable_a. The same value can therefore sit
         * in several arrays, and a position must be taken from the index constants of the array
         * actually being read.
         */
        public static final int[] styleable_M = { 16843173, 16844052 };

        public static final int styleable_N = 0;

        public static final int styleable_O = 1;

        /**
         * Positions 3 to 7 (styleable_T to styleable_X) hold attr_b to attr_f. Positions 8 to 11
         * (styleable_Y to styleable_b0) hold attr_q, attr_s, attr_t and attr_u.
         */
        public static final int[] styleable_P = {
            16842948, 16842987, 16842993, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969293, 2130969640, 2130969706, 2130969721 };

        public static final int styleable_Q = 0;

        public static final int styleable_R = 1;

        public static final int styleable_S = 2;

        public static final int styleable_T = 3;

        public static final int styleable_U = 4;

        public static final int styleable_V = 5;

        public static final int styleable_W = 6;

        public static final int styleable_X = 7;

        public static final int styleable_Y = 8;

        public static final int styleable_Z = 9;

        public static final int styleable_a0 = 10;

        public static final int styleable_b0 = 11;

        /**
         * A one-entry array whose only value is also the first entry of styleable_P, read at
         * styleable_d0, which is 0.
         */
        public static final int[] styleable_c0 = { 16842948 };

        public static final int styleable_d0 = 0;
    }

    /**
     * dimen_a to dimen_g, dimen_h to dimen_j, dimen_k to dimen_m and dimen_n to dimen_z each form
     * a run of consecutive values. dimen_A and dimen_B continue the last run directly after
     * dimen_z.
     */
    public static final class Dimen {

        public static final int dimen_A = 2131165989;

        public static final int dimen_B = 2131165990;

        public static final int dimen_a = 2131165303;

        public static final int dimen_b = 2131165304;

        public static final int dimen_c = 2131165305;

        public static final int dimen_d = 2131165306;

        public static final int dimen_e = 2131165307;

        public static final int dimen_f = 2131165308;

        public static final int dimen_g = 2131165309;

        public static final int dimen_h = 2131165365;

        public static final int dimen_i = 2131165366;

        public static final int dimen_j = 2131165367;

        public static final int dimen_k = 2131165375;

        public static final int dimen_l = 2131165376;

        public static final int dimen_m = 2131165377;

        public static final int dimen_n = 2131165976;

        public static final int dimen_o = 2131165977;

        public static final int dimen_p = 2131165978;

        public static final int dimen_q = 2131165979;

        public static final int dimen_r = 2131165980;

        public static final int dimen_s = 2131165981;

        public static final int dimen_t = 2131165982;

        public static final int dimen_u = 2131165983;

        public static final int dimen_v = 2131165984;

        public static final int dimen_w = 2131165985;

        public static final int dimen_x = 2131165986;

        public static final int dimen_y = 2131165987;

        public static final int dimen_z = 2131165988;
    }

    public static final class Bool {

        public static final int bool_a = 2131100434;

        public static final int bool_b = 2131100435;

        public static final int bool_c = 2131100454;

        public static final int bool_d = 2131100456;
    }

    /**
     * Every value here except attr_r also appears in some Styleable array. In the other direction,
     * 2130969282 in styleable_a and 2130969175 in styleable_g have no constant here.
     */
    public static final class Attr {

        public static final int attr_a = 2130968628;

        public static final int attr_b = 2130969125;

        public static final int attr_c = 2130969126;

        public static final int attr_d = 2130969127;

        public static final int attr_e = 2130969128;

        public static final int attr_f = 2130969129;

        public static final int attr_g = 2130969167;

        public static final int attr_h = 2130969169;

        public static final int attr_i = 2130969170;

        public static final int attr_j = 2130969171;

        public static final int attr_k = 2130969172;

        public static final int attr_l = 2130969173;

        public static final int attr_m = 2130969174;

        public static final int attr_n = 2130969176;

        public static final int attr_o = 2130969177;

        public static final int attr_p = 2130969178;

        public static final int attr_q = 2130969293;

        public static final int attr_r = 2130969633;

        public static final int attr_s = 2130969640;

        public static final int attr_t = 2130969706;

        public static final int attr_u = 2130969721;

        public static final int attr_v = 2130969945;
    }

    /**
     * drawable_a to drawable_l are twelve consecutive values, each one above the previous
     * letter's.
     */
    public static final class Drawable2 {

        public static final int drawable_a = 2131231127;

        public static final int drawable_b = 2131231128;

        public static final int drawable_c = 2131231129;

        public static final int drawable_d = 2131231130;

        public static final int drawable_e = 2131231131;

        public static final int drawable_f = 2131231132;

        public static final int drawable_g = 2131231133;

        public static final int drawable_h = 2131231134;

        public static final int drawable_i = 2131231135;

        public static final int drawable_j = 2131231136;

        public static final int drawable_k = 2131231137;

        public static final int drawable_l = 2131231138;
    }

    /**
     * Like Integer above, this class hides java.lang.String inside Resources2, so the standard
     * type must be written as java.lang.String in this file.
     */
    public static final class String {

        public static final int string_a = 2131952370;
    }
}
