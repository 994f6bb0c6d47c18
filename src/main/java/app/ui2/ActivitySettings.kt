package app.ui2

/**
 * Window setup read by BaseActivity: the open and finish transitions (0 = default transition),
 * whether the density is overridden, and the window flags added before the layout is set.
 */
data class ActivitySettings(
    val enterAnim: Int = 0,
    val exitAnim: Int = 0,
    val finishEnterAnim: Int = 0,
    val finishExitAnim: Int = 0,
    val overrideDensity: Boolean = false,
    val windowFlags: List<Int> = emptyList()
)
