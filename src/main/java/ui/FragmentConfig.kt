package ui

/**
 * Screen setup read by BaseFragment: the status bar color and the options menu (0 = none).
 */
data class FragmentConfig(
    val statusBarColor: Int = 0,
    val menuLayoutId: Int = 0
)
