/*
 * Hosts the subscription screen in the shared base layout, with density adjustment off. It gives
 * the base a bottom slide-in paired with a fade-out when opening, and a bottom slide-out paired
 * with a fade-in when finishing. Its view, content and data hooks do nothing, and launch starts it
 * from any Context.
 */
package com.melrerix.videosuite.ui.subscription.view

import android.content.Context
import android.content.Intent
import android.view.View
import com.melrerix.videosuite.R
import app.base2.BaseActivity

class SubscriptionActivity : BaseActivity() {

    override fun getLayoutId(): Int =
        R.layout.activity_base

    override fun shouldApplyDensity(): Boolean =
        false

    override fun getCreateEnterAnim(): Int =
        R.anim.common_slide_in_bottom

    override fun getCreateExitAnim(): Int =
        android.R.anim.fade_out

    override fun getFinishExitAnim(): Int =
        R.anim.common_slide_out_bottom

    override fun getFinishEnterAnim(): Int =
        android.R.anim.fade_in

    override fun initViews() {
        //nothing to do
    }

    override fun initContent(layoutView: View) {
        //nothing to do
    }

    override fun initData() {
        //nothing to do
    }

    companion object {
        fun launch(context: Context) {
            // No extras are attached, so the screen needs no input from its caller.
            val intent = Intent(context, SubscriptionActivity::class.java)
            context.startActivity(intent)
        }
    }

}
