/*
 * Home screen activity that routes button taps to other screens, and blocks the social, YouTube
 * and property flows once 15 videos have been uploaded and no subscription is active. On every
 * start it connects to the shared SubscriptionBillingManager, whose purchase callback sets the
 * subscribed flag, and it disconnects in onDestroy. When a flow is blocked, a dialog offers the
 * subscription screen, with wording that depends on whether a purchase was ever stored in
 * AppPreferences. A billing error shows a dialog whose OK button closes the activity.
 */
package com.melrerix.videosuite.ui.choosevideotype.view

import android.content.Intent
import android.view.View
import app.auth.PendingUploadsPresenter
import app.auth.PresenterContract
import app.billing.SubscriptionBillingManager
import app.dialog.AlertDialogConfig
import app.navigation.FragmentNavigator
import app.preferences.AppPreferences
import ui.HostActivity
import butterknife.OnClick
import com.melrerix.videosuite.App
import com.melrerix.videosuite.R
import com.melrerix.videosuite.ui.mainsettings.view.MainSettingsActivity
import com.melrerix.videosuite.ui.property.view.PropertyVideoGuideActivity
import com.melrerix.videosuite.ui.subscription.view.SubscriptionActivity
import com.melrerix.videosuite.ui.videoformslist.view.VideoFormsListActivity

class ChooseVideoActivity : HostActivity(), PresenterContract.HostView {

    /**
     * Stays false until the billing callback reports at least one purchase, so a user at or over
     * the limit is treated as unsubscribed until billing answers.
     */
    private var subscribed: Boolean = false

    override fun initViews() {
        // The presenter assigned here receives the showCount calls made from onClick.
        presenter = PendingUploadsPresenter()
    }

    fun needsSubscription(): Boolean {
        val appPreferences = AppPreferences.getInstance(App.appContext)
        // For example, with 14 uploads this returns false whatever the flag is; with 15 or more it
        // returns true unless subscribed is set.
        return if (appPreferences.uploadedVideosCount < 15) {
            false
        } else subscribed.not()
    }

    fun showSubscriptionPrompt() {
        val appPreferences = AppPreferences.getInstance(App.appContext)
        // A stored purchase selects the expiration title and message; otherwise the limit texts
        // are used and 15 is formatted into the message.
        val hadPurchase = appPreferences.isSubscriptionPurchased
        val resources = resources
        val title = resources.getString(
            if (hadPurchase) R.string.contract_expiration_title else R.string.publication_limit_reached_title
        )
        val message = if (hadPurchase) {
            resources.getString(R.string.contract_expiration_message)
        } else {
            resources.getString(R.string.publication_limit_reached_message).format(15)
        }
        // The title is passed again as the confirm label, and confirming opens
        // SubscriptionActivity.
        FragmentNavigator.showAlertDialog(
            supportFragmentManager,
            AlertDialogConfig(
                title,
                message,
                title,
                resources.getString(R.string.dialog_negative_exit_label),
                object : AlertDialogConfig.ConfirmDialogListener() {
                    override fun onConfirm() {
                        SubscriptionActivity.launch(this@ChooseVideoActivity)
                    }
                }
            )
        )
    }

    private fun showBillingError(message: String) {
        // Reading resources can throw IllegalStateException; in that case no dialog is shown.
        val resources = try {
            resources
        } catch (e: IllegalStateException) {
            null
        } ?: return
        FragmentNavigator.showAlertDialog(
            supportFragmentManager,
            AlertDialogConfig(
                resources.getString(R.string.error_title),
                message,
                resources.getString(R.string.error_ok),
                "",
                object : AlertDialogConfig.ConfirmDialogListener() {
                    override fun onConfirm() {
                        this@ChooseVideoActivity.finish()
                    }
                }
            )
        )
    }

    fun observeSubscriptions() {
        // The available list is ignored, and only whether any purchase came back matters; the last
        // callback does nothing.
        SubscriptionBillingManager.INSTANCE.connect(
            App.appContext,
            ::showBillingError,
            { available, purchased ->
                subscribed = purchased.isNotEmpty()
            },
            {}
        )
    }

    @OnClick(
            R.id.ibVideoFormsList,
            R.id.ibSocial, R.id.ibYouTube, R.id.ibProperty, R.id.ibSettings
    )
    fun onClick(view: View) {
        // Computed on every tap, including the forms-list and settings buttons, which ignore it.
        val needsSubscription = needsSubscription()
        when (view.id) {
            R.id.ibVideoFormsList -> startActivity(Intent(this, VideoFormsListActivity::class.java))
            R.id.ibSocial -> if (!needsSubscription) {
                presenter.showCount(2)
            } else {
                showSubscriptionPrompt()
            }
            R.id.ibYouTube -> if (!needsSubscription) {
                presenter.showCount(3)
            } else {
                showSubscriptionPrompt()
            }
            R.id.ibProperty -> if (!needsSubscription) {
                PropertyVideoGuideActivity.start(this)
            } else {
                showSubscriptionPrompt()
            }
            R.id.ibSettings -> {
                val intent = Intent(this, MainSettingsActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SubscriptionBillingManager.INSTANCE.disconnect()
    }

    override fun onStart() {
        super.onStart()
        observeSubscriptions()
    }

}
