/*
 * Holds integer resource identifiers as literal constants, grouped into nested classes by kind:
 * attributes, booleans, dimensions, animators, drawables, raw files, view ids, layouts and
 * strings. StyleableIds pairs each int array of attribute identifiers with a run of index
 * constants, each naming a position in the array declared beside it. Several AttrIds values are
 * repeated inside those arrays, so the two must be edited together. Every class and field is
 * static and final, so there is no state and no call order; nothing is computed, and any change to
 * the resources these numbers index has to be mirrored here by hand.
 */
package app.ui.resources;

/**
 * 直接写在java中的资源索引类
 */
public final class AppResources {
    /**
     * 自定义控件属性资源索引
     */
    public static final class AttrIds {
        /**
         * ATTR_A reappears as the fourth entry of StyleableIconAttrs, ATTR_B and ATTR_I to ATTR_L
         * in StyleableTextAttrs, and ATTR_C to ATTR_H in StyleableSwitchAttrs, so renumbering one
         * here means editing that array too.
         */
        public static final int ATTR_A = 0x7f040034;
        public static final int ATTR_B = 0x7f04024f;
        /**
         * ATTR_C through ATTR_H are consecutive values and fill the first six of the seven slots
         * of StyleableSwitchAttrs in the same order.
         */
        public static final int ATTR_C = 0x7f040251;
        public static final int ATTR_D = 0x7f040252;
        public static final int ATTR_E = 0x7f040253;
        public static final int ATTR_F = 0x7f040254;
        public static final int ATTR_G = 0x7f040255;
        public static final int ATTR_H = 0x7f040256;
        /**
         * ATTR_H to ATTR_I skips 0x7f040257, the seventh switch entry, which has no name in this
         * class.
         */
        public static final int ATTR_I = 0x7f040258;
        public static final int ATTR_J = 0x7f040259;
        public static final int ATTR_K = 0x7f04025a;
        /**
         * ATTR_L is the last and largest entry of StyleableTextAttrs.
         */
        public static final int ATTR_L = 0x7f040559;
    }

    /**
     * 布尔类型资源索引
     */
    public static final class BoolIds {
        /**
         * Boolean identifiers come in two adjacent pairs, BOOL_A/BOOL_B and BOOL_C/BOOL_D; none of
         * them appears in the attribute arrays below.
         */
        public static final int BOOL_A = 0x7f06001b;
        public static final int BOOL_B = 0x7f06001c;
        public static final int BOOL_C = 0x7f060312;
        public static final int BOOL_D = 0x7f060313;
    }

    /**
     * 尺寸资源索引
     */
    public static final class DimenIds {
        /**
         * DIMEN_A to DIMEN_G form one consecutive run and DIMEN_H to DIMEN_V another; all values
         * are distinct, so no two names share a dimension.
         */
        public static final int DIMEN_A = 0x7f070077;
        public static final int DIMEN_B = 0x7f070078;
        public static final int DIMEN_C = 0x7f070079;
        public static final int DIMEN_D = 0x7f07007a;
        public static final int DIMEN_E = 0x7f07007b;
        public static final int DIMEN_F = 0x7f07007c;
        public static final int DIMEN_G = 0x7f07007d;
        public static final int DIMEN_H = 0x7f070318;
        public static final int DIMEN_I = 0x7f070319;
        public static final int DIMEN_J = 0x7f07031a;
        public static final int DIMEN_K = 0x7f07031b;
        public static final int DIMEN_L = 0x7f07031c;
        public static final int DIMEN_M = 0x7f07031d;
        public static final int DIMEN_N = 0x7f07031e;
        public static final int DIMEN_O = 0x7f07031f;
        public static final int DIMEN_P = 0x7f070320;
        public static final int DIMEN_Q = 0x7f070321;
        public static final int DIMEN_R = 0x7f070322;
        public static final int DIMEN_S = 0x7f070323;
        public static final int DIMEN_T = 0x7f070324;
        public static final int DIMEN_U = 0x7f070325;
        public static final int DIMEN_V = 0x7f070326;
    }

    /**
     * 动画资源索引
     */
    public static final class AnimatorIds {
        /**
         * The single animator identifier, kept in its own class like RAW_A so each resource kind
         * has a separate namespace.
         */
        public static final int ANIMATOR_A = 0x7f0a0046;
    }

    /**
     * Drawable资源索引
     */
    public static final class DrawableIds {
        /**
         * DRAWABLE_A to DRAWABLE_L are twelve consecutive values, one per letter, with no gaps.
         */
        public static final int DRAWABLE_A = 0x7f080197;
        public static final int DRAWABLE_B = 0x7f080198;
        public static final int DRAWABLE_C = 0x7f080199;
        public static final int DRAWABLE_D = 0x7f08019a;
        public static final int DRAWABLE_E = 0x7f08019b;
        public static final int DRAWABLE_F = 0x7f08019c;
        public static final int DRAWABLE_G = 0x7f08019d;
        public static final int DRAWABLE_H = 0x7f08019e;
        public static final int DRAWABLE_I = 0x7f08019f;
        public static final int DRAWABLE_J = 0x7f0801a0;
        public static final int DRAWABLE_K = 0x7f0801a1;
        public static final int DRAWABLE_L = 0x7f0801a2;
    }

    /**
     * RawId资源索引
     */
    public static final class RawIds {
        public static final int RAW_A = 0x7f1302f2;
    }

    /**
     * id资源索引
     */
    public static final class IdIds {
        /**
         * The plain lower-case names form one consecutive run from ID_LOWER_A, while each _0
         * variant comes from a separate, higher range that rises without being consecutive; only
         * ID_LOWER_A to ID_LOWER_O have a _0 variant.
         */
        public static final int ID_LOWER_A = 0x7f090012;
        public static final int ID_LOWER_A_0 = 0x7f090252;
        public static final int ID_LOWER_B = 0x7f090013;
        public static final int ID_LOWER_B_0 = 0x7f090292;
        public static final int ID_LOWER_C = 0x7f090014;
        public static final int ID_LOWER_C_0 = 0x7f090293;
        public static final int ID_LOWER_D = 0x7f090015;
        public static final int ID_LOWER_D_0 = 0x7f0902f7;
        public static final int ID_LOWER_E = 0x7f090016;
        public static final int ID_LOWER_E_0 = 0x7f0902f8;
        public static final int ID_LOWER_F = 0x7f090017;
        public static final int ID_LOWER_F_0 = 0x7f0902f9;
        public static final int ID_LOWER_G = 0x7f090018;
        public static final int ID_LOWER_G_0 = 0x7f0902fa;
        public static final int ID_LOWER_H = 0x7f090019;
        public static final int ID_LOWER_H_0 = 0x7f0902fe;
        public static final int ID_LOWER_I = 0x7f09001a;
        public static final int ID_LOWER_I_0 = 0x7f090300;
        public static final int ID_LOWER_J = 0x7f09001b;
        public static final int ID_LOWER_J_0 = 0x7f090301;
        public static final int ID_LOWER_K = 0x7f09001c;
        public static final int ID_LOWER_K_0 = 0x7f090302;
        public static final int ID_LOWER_L = 0x7f09001d;
        public static final int ID_LOWER_L_0 = 0x7f090304;
        public static final int ID_LOWER_M = 0x7f09001e;
        public static final int ID_LOWER_M_0 = 0x7f090305;
        public static final int ID_LOWER_N = 0x7f09001f;
        public static final int ID_LOWER_N_0 = 0x7f090316;
        public static final int ID_LOWER_O = 0x7f090020;
        public static final int ID_LOWER_O_0 = 0x7f090317;
        public static final int ID_LOWER_P = 0x7f090021;
        /**
         * From ID_LOWER_P there is no _0 counterpart, and the plain run continues unbroken through
         * ID_LOWER_Z and on into ID_UPPER_A to ID_UPPER_G.
         */
        public static final int ID_LOWER_Q = 0x7f090022;
        public static final int ID_LOWER_R = 0x7f090023;
        public static final int ID_LOWER_S = 0x7f090024;
        public static final int ID_LOWER_T = 0x7f090025;
        public static final int ID_LOWER_U = 0x7f090026;
        public static final int ID_LOWER_V = 0x7f090027;
        public static final int ID_LOWER_W = 0x7f090028;
        public static final int ID_LOWER_X = 0x7f090029;
        public static final int ID_LOWER_Y = 0x7f09002a;
        public static final int ID_LOWER_Z = 0x7f09002b;
        public static final int ID_UPPER_A = 0x7f09002c;
        public static final int ID_UPPER_B = 0x7f09002d;
        public static final int ID_UPPER_C = 0x7f09002e;
        public static final int ID_UPPER_D = 0x7f09002f;
        public static final int ID_UPPER_E = 0x7f090030;
        public static final int ID_UPPER_F = 0x7f090031;
        public static final int ID_UPPER_G = 0x7f090032;
        /**
         * From ID_UPPER_H the values jump and are no longer consecutive, but still rise with each
         * letter up to ID_UPPER_Z.
         */
        public static final int ID_UPPER_H = 0x7f09004c;
        public static final int ID_UPPER_I = 0x7f09004f;
        public static final int ID_UPPER_J = 0x7f090056;
        public static final int ID_UPPER_K = 0x7f09006b;
        public static final int ID_UPPER_L = 0x7f09006e;
        public static final int ID_UPPER_M = 0x7f090081;
        public static final int ID_UPPER_N = 0x7f09008c;
        public static final int ID_UPPER_O = 0x7f0900cf;
        public static final int ID_UPPER_P = 0x7f09010a;
        public static final int ID_UPPER_Q = 0x7f090164;
        public static final int ID_UPPER_R = 0x7f090190;
        public static final int ID_UPPER_S = 0x7f090192;
        public static final int ID_UPPER_T = 0x7f0901af;
        public static final int ID_UPPER_U = 0x7f0901b5;
        public static final int ID_UPPER_V = 0x7f0901f0;
        public static final int ID_UPPER_W = 0x7f0901f1;
        public static final int ID_UPPER_X = 0x7f09024e;
        public static final int ID_UPPER_Y = 0x7f090250;
        /**
         * ID_UPPER_Z is one below ID_LOWER_A_0, so the upper-case range and the _0 range meet
         * without overlapping and every id value in this class is distinct.
         */
        public static final int ID_UPPER_Z = 0x7f090251;
    }

    /**
     * 布局资源索引
     */
    public static final class LayoutIds {
        /**
         * LAYOUT_B/LAYOUT_C, LAYOUT_D/LAYOUT_E and LAYOUT_F/LAYOUT_G are adjacent pairs, while
         * LAYOUT_A stands apart.
         */
        public static final int LAYOUT_A = 0x7f0c0050;
        public static final int LAYOUT_B = 0x7f0c00dc;
        public static final int LAYOUT_C = 0x7f0c00dd;
        public static final int LAYOUT_D = 0x7f0c00e4;
        public static final int LAYOUT_E = 0x7f0c00e5;
        public static final int LAYOUT_F = 0x7f0c00e9;
        public static final int LAYOUT_G = 0x7f0c00ea;
    }

    /**
     * 字符串资源索引
     */
    public static final class StringIds {
        /**
         * STRING_A to STRING_E rise with gaps (values ending 240, 241, 243, 246, 248), and
         * STRING_F/STRING_G are a separate adjacent pair.
         */
        public static final int STRING_A = 0x7f140240;
        public static final int STRING_B = 0x7f140241;
        public static final int STRING_C = 0x7f140243;
        public static final int STRING_D = 0x7f140246;
        public static final int STRING_E = 0x7f140248;
        public static final int STRING_F = 0x7f1403ac;
        public static final int STRING_G = 0x7f1403ad;
    }

    /**
     * 属性资源索引
     */
    public static final class StyleableIds {
        /**
         * Each VIEW_ATTR_n equals its position in StyleableViewAttrs, so VIEW_ATTR_0 to
         * VIEW_ATTR_11 cover all twelve entries.
         */
        public static final int VIEW_ATTR_0 = 0;
        public static final int VIEW_ATTR_1 = 1;
        public static final int VIEW_ATTR_2 = 2;
        public static final int VIEW_ATTR_3 = 3;
        public static final int VIEW_ATTR_4 = 4;
        public static final int VIEW_ATTR_5 = 5;
        public static final int VIEW_ATTR_6 = 6;
        public static final int VIEW_ATTR_7 = 7;
        public static final int VIEW_ATTR_8 = 8;
        public static final int VIEW_ATTR_9 = 9;
        public static final int VIEW_ATTR_10 = 10;
        public static final int VIEW_ATTR_11 = 11;
        /**
         * Entries are in ascending numeric order, as in every array in this class; keep that order
         * and renumber the indexes when adding one, e.g. a value placed between the second and
         * third entries would make VIEW_ATTR_2 point at it and push the rest up by one.
         */
        public static final int StyleableViewAttrs[] = {
                0x0101019d,
                0x0101019e,
                0x010101a1,
                0x010101a2,
                0x010101a3,
                0x010101a4,
                0x01010201,
                0x0101020b,
                0x01010510,
                0x01010511,
                0x01010512,
                0x01010513
        };

        /**
         * DIVIDER_ATTR_0 and DIVIDER_ATTR_1 index the two entries of StyleableDividerAttrs.
         */
        public static final int DIVIDER_ATTR_0 = 0;
        public static final int DIVIDER_ATTR_1 = 1;
        /**
         * Its first entry, 0x010101a5, is also the first entry of StyleableIconAttrs, so that
         * attribute sits at index 0 in both arrays.
         */
        public static final int StyleableDividerAttrs[] = {
                0x010101a5,
                0x01010514,
        };

        /**
         * ICON_ATTR_3 selects the slot holding ATTR_A's value; ICON_ATTR_4 selects 0x7f0402c2,
         * which has no constant in AttrIds.
         */
        public static final int ICON_ATTR_0 = 0;
        public static final int ICON_ATTR_1 = 1;
        public static final int ICON_ATTR_2 = 2;
        public static final int ICON_ATTR_3 = 3;
        public static final int ICON_ATTR_4 = 4;
        /**
         * The three smaller values come first and the two 0x7f values last, which keeps the array
         * ascending.
         */
        public static final int StyleableIconAttrs[] = {
                0x010101a5,
                0x0101031f,
                0x01010647,
                0x7f040034,
                0x7f0402c2
        };

        /**
         * SWITCH_ATTR_0 to SWITCH_ATTR_5 line up with ATTR_C to ATTR_H, so SWITCH_ATTR_2 selects
         * ATTR_E; SWITCH_ATTR_6 selects the unnamed 0x7f040257.
         */
        public static final int SWITCH_ATTR_0 = 0;
        public static final int SWITCH_ATTR_1 = 1;
        public static final int SWITCH_ATTR_2 = 2;
        public static final int SWITCH_ATTR_3 = 3;
        public static final int SWITCH_ATTR_4 = 4;
        public static final int SWITCH_ATTR_5 = 5;
        public static final int SWITCH_ATTR_6 = 6;
        /**
         * Seven consecutive values, one per SWITCH_ATTR index.
         */
        public static final int StyleableSwitchAttrs[] = {
                0x7f040251,
                0x7f040252,
                0x7f040253,
                0x7f040254,
                0x7f040255,
                0x7f040256,
                0x7f040257
        };

        /**
         * TEXT_ATTR_5 to TEXT_ATTR_9 select ATTR_B, ATTR_I, ATTR_J, ATTR_K and ATTR_L; TEXT_ATTR_0
         * to TEXT_ATTR_4 select the five smaller values listed first.
         */
        public static final int TEXT_ATTR_0 = 0;
        public static final int TEXT_ATTR_1 = 1;
        public static final int TEXT_ATTR_2 = 2;
        public static final int TEXT_ATTR_3 = 3;
        public static final int TEXT_ATTR_4 = 4;
        public static final int TEXT_ATTR_5 = 5;
        public static final int TEXT_ATTR_6 = 6;
        public static final int TEXT_ATTR_7 = 7;
        public static final int TEXT_ATTR_8 = 8;
        public static final int TEXT_ATTR_9 = 9;
        /**
         * Ten entries for ten indexes; the smaller values precede the AttrIds ones to keep the
         * order ascending.
         */
        public static final int StyleableTextAttrs[] = {
                0x01010532,
                0x01010533,
                0x0101053f,
                0x0101056f,
                0x01010570,
                0x7f04024f,
                0x7f040258,
                0x7f040259,
                0x7f04025a,
                0x7f040559
        };
    }
}
