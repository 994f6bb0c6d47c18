/*
 * Holds int constants in nested holder classes whose names sort them by kind: strings, styles,
 * styleables, attributes, colors, dimensions, drawables, views, integers and layouts. Every value
 * is a literal; nothing here computes or checks any of them. The only link between classes is in
 * StyleableIds, whose arrays take some entries from AttrIds, so changing an AttrIds value also
 * changes those arrays. Because the fields are static final int constants, Java copies their
 * values into each class that uses them, and those classes must be recompiled to see a change.
 */
package resourceids;

/**
 * Carries no state or methods of its own, only the nested constant holders.
 */
public final class AppResources
{
    /**
     * Holds a single value.
     */
    public static final class StringIds
    {
        public static final int stringA = 2131952370;
    }

    /**
     * Seven values in ascending order: two consecutive runs (styleA and styleB, styleF and styleG)
     * with gaps elsewhere.
     */
    public static final class StyleIds
    {
        public static final int styleA = 2132017728;
        public static final int styleB = 2132017729;
        public static final int styleC = 2132017731;
        public static final int styleD = 2132017734;
        public static final int styleE = 2132017736;
        public static final int styleF = 2132018092;
        public static final int styleG = 2132018093;
    }

    /**
     * The index constants come in groups, each restarting at 0 and written in decimal or hex with
     * the same meaning, and five int arrays follow them. The group sizes equal the array lengths:
     * twelve for attrsZ, two for attrsM, five for attrsA, seven for attrsG and ten for attrsO.
     */
    public static final class StyleableIds
    {
        /**
         * Values 0 through 11, one for each of the twelve entries in attrsZ.
         */
        public static final int indexUpperA = 0;
        public static final int indexUpperB = 1;
        public static final int indexUpperC = 2;
        public static final int indexUpperD = 3;
        public static final int indexUpperE = 4;
        public static final int indexUpperF = 5;
        public static final int indexUpperG = 6;
        public static final int indexUpperH = 7;
        public static final int indexUpperI = 8;
        public static final int indexUpperJ = 9;
        public static final int indexUpperK = 10;
        public static final int indexUpperL = 11;

        /**
         * Two values, 0 and 1, the same count as attrsM.
         */
        public static final int indexUpperN = 0x00000000;
        public static final int indexUpperO = 0x00000001;

        /**
         * Five values, 0 to 4, the same count as attrsA.
         */
        public static final int indexB = 0x00000000;
        public static final int indexC = 0x00000001;
        public static final int indexD = 0x00000002;
        public static final int indexE = 0x00000003;
        public static final int indexF = 0x00000004;

        /**
         * Seven values, 0 to 6, the same count as attrsG.
         */
        public static final int indexH = 0;
        public static final int indexI = 1;
        public static final int indexJ = 2;
        public static final int indexK = 3;
        public static final int indexL = 4;
        public static final int indexM = 5;
        public static final int indexN = 6;

        /**
         * Ten values, 0 to 9, the same count as attrsO.
         */
        public static final int indexP = 0x00000000;
        public static final int indexQ = 0x00000001;
        public static final int indexR = 0x00000002;
        public static final int indexS = 0x00000003;
        public static final int indexT = 0x00000004;
        public static final int indexU = 0x00000005;
        public static final int indexV = 0x00000006;
        public static final int indexW = 0x00000007;
        public static final int indexX = 0x00000008;
        public static final int indexY = 0x00000009;

        /**
         * Each array lists its entries in ascending numeric order, mixing literals with AttrIds
         * references. Here three literals come before AttrIds.attrA and one literal comes after
         * it.
         */
        public static final int[] attrsA = { 16843173, 16843551, 16844359, AttrIds.attrA, 2130969282 };
        /**
         * attrC through attrH are consecutive values, and the trailing literal is one more than
         * attrH, so the whole array is a single run of seven.
         */
        public static final int[] attrsG = { AttrIds.attrC, AttrIds.attrD, AttrIds.attrE, AttrIds.attrF,
                AttrIds.attrG, AttrIds.attrH, 2130969175 };
        /**
         * The five literals come first and the five AttrIds references follow, so the array stays
         * sorted across both parts.
         */
        public static final int[] attrsO = { 16844082, 16844083, 16844095,
                16844143, 16844144, AttrIds.attrB,
                AttrIds.attrI, AttrIds.attrJ, AttrIds.attrK, AttrIds.attrL };
        /**
         * Holds only literals, so changes in AttrIds do not affect this array.
         */
        public static final int[] attrsZ = { 16843165, 16843166, 16843169, 16843170,
                16843171, 16843172, 16843265,
                16843275, 16844048, 16844049,
                16844050, 16844051 };
        /**
         * Its first entry is the same value as the first entry of attrsA.
         */
        public static final int[] attrsM = { 16843173, 16844052 };
    }

    /**
     * Each of these twelve values appears in exactly one StyleableIds array, so editing a value
     * here changes that array.
     */
    public static final class AttrIds
    {
        public static final int attrA = 2130968628;
        public static final int attrB = 2130969167;
        public static final int attrC = 2130969169;
        public static final int attrD = 2130969170;
        public static final int attrE = 2130969171;
        public static final int attrF = 2130969172;
        public static final int attrG = 2130969173;
        public static final int attrH = 2130969174;
        public static final int attrI = 2130969176;
        public static final int attrJ = 2130969177;
        public static final int attrK = 2130969178;
        public static final int attrL = 2130969945;
    }

    /**
     * Four values; colorA and colorB are consecutive.
     */
    public static final class ColorIds
    {
        public static final int colorA = 2131100434;
        public static final int colorB = 2131100435;
        public static final int colorC = 2131100454;
        public static final int colorD = 2131100456;
    }

    /**
     * Two consecutive runs, dimenA to dimenG and dimenH to dimenV, each rising by one per letter.
     */
    public static final class DimenIds
    {
        public static final int dimenA = 2131165303;
        public static final int dimenB = 2131165304;
        public static final int dimenC = 2131165305;
        public static final int dimenD = 2131165306;
        public static final int dimenE = 2131165307;
        public static final int dimenF = 2131165308;
        public static final int dimenG = 2131165309;
        public static final int dimenH = 2131165976;
        public static final int dimenI = 2131165977;
        public static final int dimenJ = 2131165978;
        public static final int dimenK = 2131165979;
        public static final int dimenL = 2131165980;
        public static final int dimenM = 2131165981;
        public static final int dimenN = 2131165982;
        public static final int dimenO = 2131165983;
        public static final int dimenP = 2131165984;
        public static final int dimenQ = 2131165985;
        public static final int dimenR = 2131165986;
        public static final int dimenS = 2131165987;
        public static final int dimenT = 2131165988;
        public static final int dimenU = 2131165989;
        public static final int dimenV = 2131165990;
    }

    /**
     * Twelve consecutive values, rising by one per letter from drawableA to drawableL.
     */
    public static final class DrawableIds
    {
        public static final int drawableA = 2131231127;
        public static final int drawableB = 2131231128;
        public static final int drawableC = 2131231129;
        public static final int drawableD = 2131231130;
        public static final int drawableE = 2131231131;
        public static final int drawableF = 2131231132;
        public static final int drawableG = 2131231133;
        public static final int drawableH = 2131231134;
        public static final int drawableI = 2131231135;
        public static final int drawableJ = 2131231136;
        public static final int drawableK = 2131231137;
        public static final int drawableL = 2131231138;
    }

    /**
     * The values are not listed in numeric order: viewAUpper and viewBUpper are the two largest
     * values yet appear before viewA.
     */
    public static final class ViewIds
    {
        public static final int viewAUpper = 2131297046;
        public static final int viewBUpper = 2131297047;
        public static final int viewA = 2131296332;
        public static final int viewB = 2131296335;
        public static final int viewC = 2131296342;
        public static final int viewD = 2131296363;
        public static final int viewE = 2131296366;
        public static final int viewF = 2131296385;
        public static final int viewG = 2131296396;
        public static final int viewH = 2131296463;
        public static final int viewI = 2131296612;
        public static final int viewJ = 2131296656;
        public static final int viewK = 2131296658;
        public static final int viewL = 2131296687;
        public static final int viewM = 2131296693;
        public static final int viewN = 2131296752;
        public static final int viewO = 2131296753;
        public static final int viewP = 2131296846;
        public static final int viewQ = 2131296848;
        public static final int viewR = 2131296849;
        public static final int viewS = 2131296850;
        public static final int viewT = 2131296914;
        public static final int viewU = 2131296915;
        public static final int viewV = 2131297024;
        public static final int viewW = 2131297025;
        public static final int viewX = 2131297026;
        public static final int viewY = 2131297028;
        public static final int viewZ = 2131297029;
    }

    /**
     * Holds a single value.
     */
    public static final class IntegerIds
    {
        public static final int integerA = 2131361862;
    }

    /**
     * Three pairs of consecutive values: layoutA and layoutB, layoutC and layoutD, layoutE and
     * layoutF.
     */
    public static final class LayoutIds
    {
        public static final int layoutA = 2131493084;
        public static final int layoutB = 2131493085;
        public static final int layoutC = 2131493092;
        public static final int layoutD = 2131493093;
        public static final int layoutE = 2131493097;
        public static final int layoutF = 2131493098;
    }
}
