/*
 * Shows the slideshow maker layout over a full-app background drawable, with translucent
 * navigation and no density override, and does no view or data setup of its own. The companion
 * starts it from a fragment for a result, so the result goes back to that fragment with the
 * request code given; launcher and startForResult lead to the same launch.
 */
package com.melrerix.videosuite.ui.slideshow.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.ui2.ActivitySettings
import app.ui2.BaseActivity
import com.melrerix.videosuite.R

class SlideShowMakerActivity : BaseActivity(
    R.layout.activity_slide_show_maker,
    ActivitySettings(
        overrideDensity = false,
        windowFlags = listOf(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    )
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate, so the window already exists when its background is replaced.
        window?.setBackgroundDrawableResource(R.drawable.bg_app_full)
    }

    override fun initViews(layoutView: View) {
        //nothing to do
    }

    override fun initData() {
        //nothing to do
    }

    companion object {
        fun launch(fragmentContext: Fragment, requestCode: Int) {
            // The fragment must be attached, since its context builds the Intent.
            val intent = Intent(fragmentContext.context, SlideShowMakerActivity::class.java)
            // Starting through the fragment sends the result to the fragment rather than to its
            // host activity.
            fragmentContext.startActivityForResult(intent, requestCode)
        }

        /**
         * The companion as Java callers name it (SlideShowMakerActivity.launcher).
         */
        @JvmField
        val launcher = this

        fun startForResult(fragmentContext: Fragment, requestCode: Int) = launch(fragmentContext, requestCode)
    }

}
