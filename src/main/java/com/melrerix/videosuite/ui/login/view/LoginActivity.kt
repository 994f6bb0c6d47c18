/*
 * Declares a screen activity whose data, view and content hooks are all empty, so apart from its
 * layout it only opts out of density handling and sets its transitions, pairing two numeric
 * animation values with the platform fade-in and fade-out. Launcher.start opens it from any
 * Context.
 */
package com.melrerix.videosuite.ui.login.view

import android.content.Context
import android.content.Intent
import android.view.View
import app.base2.BaseActivity

class LoginActivity : BaseActivity(0) {

    override fun shouldApplyDensity(): Boolean = false

    override fun getLayoutId(): Int = 2131492907

    override fun initData() {
    }

    override fun initViews() {
    }

    override fun initContent(layoutView: View) {
    }

    override fun getCreateEnterAnim(): Int {
        return 2130771980
    }

    override fun getCreateExitAnim(): Int {
        return android.R.anim.fade_out
    }

    override fun getFinishEnterAnim(): Int {
        return android.R.anim.fade_in
    }

    override fun getFinishExitAnim(): Int {
        return 2130771985
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
