/*
 * Holds integer resource ids as constants in two nested groups; the layout group is what
 * DataBinderMapperImpl in this package uses to key its tables.
 */
package com.melrerix.slideshow.maker;

public final class ResourceIds {

  /**
   * Twenty-one view id constants, each value one greater than the one before it.
   */
  public static final class ViewIds {
    public static final int VIEW_ID_A = 2030108672;

    public static final int VIEW_ID_B = 2030108673;

    public static final int VIEW_ID_C = 2030108674;

    public static final int VIEW_ID_D = 2030108675;

    public static final int VIEW_ID_E = 2030108676;

    public static final int VIEW_ID_F = 2030108677;

    public static final int VIEW_ID_G = 2030108678;

    public static final int VIEW_ID_H = 2030108679;

    public static final int VIEW_ID_I = 2030108680;

    public static final int VIEW_ID_J = 2030108681;

    public static final int VIEW_ID_K = 2030108682;

    public static final int VIEW_ID_L = 2030108683;

    public static final int VIEW_ID_M = 2030108684;

    public static final int VIEW_ID_N = 2030108685;

    public static final int VIEW_ID_O = 2030108686;

    public static final int VIEW_ID_P = 2030108687;

    public static final int VIEW_ID_Q = 2030108688;

    public static final int VIEW_ID_R = 2030108689;

    public static final int VIEW_ID_S = 2030108690;

    public static final int VIEW_ID_T = 2030108691;

    public static final int VIEW_ID_U = 2030108692;
  }

  public static final class LayoutIds {
    public static final int LAYOUT_ID_A = 2030174208;

    /**
     * Both INTERNAL_LAYOUT_IDS and LayoutTags.TAG_TO_LAYOUT_ID in DataBinderMapperImpl key on this
     * value, so changing it moves both lookups together.
     */
    public static final int LAYOUT_ID_FRAGMENT_SLIDE_SHOW_MAKER = 2030174209;
  }
}
