/*
 * Abstract AppCompat activity that applies per-activity ActivitySettings and implements the
 * ToolbarHost setters. onCreate runs in a fixed order: an optional density override, window flags,
 * super.onCreate, the enter transition, setContentView, initData, caching of the action bar,
 * initViews on the inflated root, and finally a window-insets listener. The toolbar setters use
 * the cached action bar and do nothing when it is null.
 */
package app.ui2

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.common2.ResourceIds
import app.permission2.DimensionUtils

abstract class BaseActivity(
    @LayoutRes val layoutRes: Int,
    val settings: ActivitySettings
) : AppCompatActivity(), ToolbarHost {
    companion object {
        /**
         * Turns the system-bar insets into margins on view, the view the listener was registered
         * on, and ignores v. Returning CONSUMED stops child views from also receiving the insets.
         * view's layoutParams must be MarginLayoutParams, otherwise the cast throws
         * ClassCastException.
         */
        fun applyWindowInsets(view: View, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = inset.left
            mlp.bottomMargin = inset.bottom
            mlp.rightMargin = inset.right
            mlp.topMargin = inset.top
            view.layoutParams = mlp
            return WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Set from supportActionBar in onCreate after setContentView. It stays null before that, or
     * when the theme provides no action bar.
     */
    private var actionBar: ActionBar? = null

    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    // Replaces the density with a bucket derived from the screen's xdpi and resets the font scale.
    fun adjustDensity(configuration: Configuration) {
        val metrics: DisplayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            baseContext.display?.getRealMetrics(metrics)
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
        }
        // Leaves the configuration untouched when no window service is available.
        getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            ?: return
        // Fallback density: the stable device density on API 24 and above, otherwise 0.
        var density: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DisplayMetrics.DENSITY_DEVICE_STABLE
        } else {
            0
        }
        // Example: xdpi 400 maps to DENSITY_XXHIGH (480), giving a density of 3.0. xdpi 300 maps
        // to XHIGH (320), giving 2.0. xdpi 200 is kept as 200, giving 1.25.
        val xdpi: Int = resources.displayMetrics.xdpi.toInt()
        var a: Int = xdpi
        if (xdpi > 480) {
            a = DisplayMetrics.DENSITY_XXXHIGH
        } else if (xdpi > 320) {
            a = DisplayMetrics.DENSITY_XXHIGH
        } else if (xdpi > 240) {
            a = DisplayMetrics.DENSITY_XHIGH
        }
        // The fallback is used only when xdpi truncates to 0 or below.
        density = if (a > 0) a else density
        val newDensity: Float = density.toFloat() / 160
        configuration.densityDpi = density
        configuration.fontScale = 1f
        metrics.density = newDensity
        // Setting scaledDensity equal to density, with fontScale forced to 1, keeps text sizes
        // from being scaled by the user's font setting.
        metrics.scaledDensity = newDensity * 1
        baseContext.resources.updateConfiguration(configuration, metrics)
    }

    fun setupWindowInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            applyWindowInsets(view, v, insets)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and setContentView so the layout is inflated with the
        // adjusted density.
        if (settings.overrideDensity) {
            val configuration: Configuration = resources.configuration
            adjustDensity(configuration)
        }
        for (flag: Int in settings.windowFlags) {
            window.addFlags(flag)
        }
        super.onCreate(savedInstanceState)
        val enterAnim: Int = settings.enterAnim
        val exitAnim: Int = settings.exitAnim
        // When both animation ids are 0, the platform's default transition is kept.
        if (enterAnim != 0 || exitAnim != 0) {
            overridePendingTransition(enterAnim, exitAnim)
        }

        setContentView(layoutRes)
        initData()
        actionBar = supportActionBar
        // The first child of android.R.id.content is the root of layoutRes, which setContentView
        // has just inflated.
        val contentView: View =
            (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        initViews(contentView)
        val contentFrameLayout: View = findViewById<View>(android.R.id.content)!!
        setupWindowInsets(contentFrameLayout)
    }

    abstract fun initViews(contentView: View)

    abstract fun initData()

    @Override
    open override fun finish() {
        super.finish()
        // The finish animations are applied right after super.finish. If both are 0, the default
        // transition is used.
        val enterAnim: Int = settings.finishEnterAnim
        val exitAnim: Int = settings.finishExitAnim
        if (enterAnim != 0 || exitAnim != 0) {
            overridePendingTransition(enterAnim, exitAnim)
        }
    }

    open override fun setStatusBarColor(@ColorRes color: Int) {
        DimensionUtils.setStatusBarColor(
            this,
            color
        )
    }

    open override fun setToolbarTextColor(@ColorRes color: Int) {
        if (actionBar == null) {
            return
        }
        // Requires a non-null action bar, but colors the view found by the toolbar id. If no such
        // view exists, nothing happens.
        val toolbar: Toolbar? = findViewById(com.melrerix.videosuite.R.id.toolbar)
        toolbar?.setTitleTextColor(
            DimensionUtils.getColor(
                this,
                color
            )
        )
    }

    open override fun setWindowBackground(@DrawableRes drawableRes: Int) {
        window?.setBackgroundDrawableResource(
            drawableRes
        )
    }

    open override fun setActionBarBackground(@ColorRes color: Int) {
        actionBar?.setBackgroundDrawable(ColorDrawable(DimensionUtils.getColor(this, color)))
    }

    open override fun setTitle(titleString: String) {
        actionBar?.setTitle(titleString)
    }

    open override fun setSubtitle(subTitleString: String) {
        if (actionBar == null) {
            return
        }
        val primaryView: View? = findViewById(ResourceIds.IdResources.ID_PRIMARY)
        if (primaryView != null) {
            // A non-empty subtitle raises the primary view's minimum height to 72 dp. An empty one
            // resets it to 0.
            if (!TextUtils.isEmpty(subTitleString)) {
                primaryView.minimumHeight = DimensionUtils.dpToPx(this, 72f).toInt()
            } else {
                primaryView.minimumHeight = 0
            }
        }
        actionBar?.setSubtitle(subTitleString)
    }

    open override fun setHomeIcon(@DrawableRes res: Int) {
        if (actionBar == null) {
            return
        }
        // A res of 0 hides the up button instead of setting an indicator.
        if (res != 0) {
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setHomeAsUpIndicator(res)
        } else {
            actionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }
}
