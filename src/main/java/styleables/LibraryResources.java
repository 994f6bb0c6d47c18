/*
 * Holds int constants in three nested classes: attribute values, view values, and LibStyleableIds,
 * which holds index constants plus arrays built only from LibAttrIds references. Since the arrays
 * contain no literals, every array entry follows the LibAttrIds values. The fields are static
 * final int constants that Java inlines into any class that reads them.
 */
package styleables;

public final class LibraryResources
{
    /**
     * attrE and attrF, attrI and attrJ, and attrK through attrN form runs of consecutive values.
     */
    public static final class LibAttrIds
    {
        public static final int attrA = 2130968615;
        public static final int attrB = 2130968617;
        public static final int attrC = 2130968631;
        public static final int attrD = 2130968812;
        public static final int attrE = 2130969130;
        public static final int attrF = 2130969131;
        public static final int attrG = 2130969583;
        public static final int attrH = 2130969614;
        public static final int attrI = 2130969656;
        public static final int attrJ = 2130969657;
        public static final int attrK = 2130969710;
        public static final int attrL = 2130969711;
        public static final int attrM = 2130969712;
        public static final int attrN = 2130969713;
    }

    /**
     * viewB and viewC are consecutive.
     */
    public static final class LibViewIds
    {
        public static final int viewA = 2131296377;
        public static final int viewB = 2131296757;
        public static final int viewC = 2131296758;
        public static final int viewD = 2131296918;
    }

    /**
     * Each index group restarts at 0, and the group sizes match the arrays: two for attrsA, one
     * for attrsD, three for attrsF, seven for attrsJ and five for attrsR.
     */
    public static final class LibStyleableIds
    {
        public static final int indexB = 0x00000000;
        public static final int indexC = 0x00000001;
        public static final int indexE = 0x00000000;
        public static final int indexG = 0x00000000;
        public static final int indexH = 0x00000001;
        public static final int indexI = 0x00000002;
        public static final int indexK = 0x00000000;
        public static final int indexL = 0x00000001;
        public static final int indexM = 0x00000002;
        public static final int indexN = 0x00000003;
        public static final int indexO = 0x00000004;
        public static final int indexP = 0x00000005;
        public static final int indexQ = 0x00000006;
        public static final int indexS = 0x00000000;
        public static final int indexT = 0x00000001;
        public static final int indexU = 0x00000002;
        public static final int indexV = 0x00000003;
        public static final int indexW = 0x00000004;
        public static final int[] attrsA = { LibAttrIds.attrA, LibAttrIds.attrB };
        public static final int[] attrsD = { LibAttrIds.attrC };
        public static final int[] attrsF = { LibAttrIds.attrH, LibAttrIds.attrI, LibAttrIds.attrJ };
        /**
         * attrK through attrN appear in both attrsJ and attrsR, so changing one of those four
         * values alters both arrays. Every array here is in ascending numeric order.
         */
        public static final int[] attrsJ = { LibAttrIds.attrD, LibAttrIds.attrE, LibAttrIds.attrF, LibAttrIds.attrK,
                LibAttrIds.attrL, LibAttrIds.attrM, LibAttrIds.attrN };
        public static final int[] attrsR = { LibAttrIds.attrG, LibAttrIds.attrK, LibAttrIds.attrL,
                LibAttrIds.attrM, LibAttrIds.attrN };
    }
}
