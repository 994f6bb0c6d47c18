/*
 * Hosts the property video guide as an activity that implements PropertyVideoGuideView, so the
 * fragments shown inside it can switch its shared buttons on and off. Clicks on Next, Delete, Add
 * Photo and Check/Uncheck are not handled here: each one posts a Navigation message carrying its
 * Screen value on MessageBus for whichever listener is active, while Back and Settings act
 * directly. The view methods look each button up by id again on every call and do nothing when it
 * is absent. setGuideVisible and setMenuVisible apply one flag to two buttons, and the toolbar
 * methods hide a button's parent row.
 */
package com.melrerix.videosuite.ui.property.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import app.bus.MessageBus
import com.melrerix.videosuite.R
import com.melrerix.videosuite.ui.mainsettings.view.MainSettingsActivity
import guide.PropertyVideoGuideView
import navigation.Navigation
import navigation.Screen
import app.ui2.ActivitySettings
import app.ui2.BaseActivity

class PropertyVideoGuideActivity : BaseActivity(
    2131492913,
    ActivitySettings(
        2130771980,
        android.R.anim.fade_out,
        android.R.anim.fade_in,
        2130771985,
        false,
        listOf(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    ),
), PropertyVideoGuideView {

    override fun initData() {}

    override fun initViews(layoutView: View) {

        // The safe calls mean that a layout without one of these buttons simply gets no listener
        // for it, and no error is raised.
        layoutView.findViewById<Button>(R.id.btnBack)?.apply {
            setOnClickListener {
                onBackPressed()
            }
        }

        layoutView.findViewById<ImageButton>(R.id.btnSettings)?.apply {
            setOnClickListener {
                // Settings opens its activity directly instead of going through the bus, so the
                // fragment currently shown never sees this click.
                startActivity(Intent(this@PropertyVideoGuideActivity, MainSettingsActivity::class.java))
            }
        }

        layoutView.findViewById<Button>(R.id.btnNext)?.apply {
            setOnClickListener {
                // The posted message carries only a Screen value, so the receiver has to work out
                // from that value alone what Next means at its step.
                MessageBus.getInstance().post(Navigation(Screen.GO_NEXT))
            }
        }

        layoutView.findViewById<ImageButton>(R.id.btnDelete)?.apply {
            setOnClickListener {
                MessageBus.getInstance().post(Navigation(Screen.ACTION_DELETE))
            }
        }

        layoutView.findViewById<ImageButton>(R.id.btnAddPhoto)?.apply {
            setOnClickListener {
                MessageBus.getInstance().post(Navigation(Screen.ACTION_ADD_PHOTO))
            }
        }

        layoutView.findViewById<ImageButton>(R.id.btnCheckUncheck)?.apply {
            setOnClickListener {
                MessageBus.getInstance().post(Navigation(Screen.ACTION_CHECK_UNCHECK_PHOTOS))
            }
        }

    }

    /**
     * GONE removes the button from layout as well, so the buttons next to it can shift into the
     * space it leaves; INVISIBLE would keep that space.
     */
    override fun setNextVisible(isVisible: Boolean) {
        findViewById<Button>(R.id.btnNext)?.apply {
            this.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun setAddPhotoVisible(isVisible: Boolean) {
        findViewById<ImageButton>(R.id.btnAddPhoto)?.apply {
            this.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun setSettingsVisible(isVisible: Boolean) {
        findViewById<ImageButton>(R.id.btnSettings)?.apply {
            this.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun setBackVisible(isVisible: Boolean) {
        findViewById<Button>(R.id.btnBack)?.apply {
            this.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun setDeleteVisible(isVisible: Boolean) {
        findViewById<ImageButton>(R.id.btnDelete)?.apply {
            this.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only the selected state changes here, which the button's drawable can show as checked or
     * unchecked; visibility and enabled state stay as they are.
     */
    override fun setCheckUncheckSelected(isSelected: Boolean) {
        findViewById<ImageButton>(R.id.btnCheckUncheck)?.apply {
            this.isSelected = isSelected
        }
    }

    override fun setCheckUncheckVisible(isVisible: Boolean) {
        findViewById<ImageButton>(R.id.btnCheckUncheck)?.apply {
            this.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Back and Next are switched together with the same flag, so one cannot be shown by this call
     * while the other is hidden.
     */
    override fun setGuideVisible(isVisible: Boolean) {
        setBackVisible(isVisible)
        setNextVisible(isVisible)
    }

    override fun setDeleteEnabled(isEnabled: Boolean) {
        findViewById<ImageButton>(R.id.btnDelete)?.isEnabled = isEnabled
    }

    /**
     * Despite the name, this enables or disables the Check/Uncheck button, the same view that
     * setCheckUncheckSelected and setCheckUncheckVisible act on.
     */
    override fun setShareEnabled(isEnabled: Boolean) {
        findViewById<ImageButton>(R.id.btnCheckUncheck)?.isEnabled = isEnabled
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        // Confirm maps to the Next button, so a disabled confirm also blocks posting GO_NEXT.
        findViewById<Button>(R.id.btnNext)?.isEnabled = isEnabled
    }

    override fun setMenuVisible(isVisible: Boolean) {
        setCheckUncheckVisible(isVisible)
        setDeleteVisible(isVisible)
    }

    override fun setPhotoGalleryActive(isActive: Boolean) {
        setAddPhotoVisible(isActive)
    }

    /**
     * The top bar is the row that holds the settings button; the bottom bar the row that holds
     * Next.
     */
    override fun setToolbarVisible(isVisible: Boolean) {
        (findViewById<View>(R.id.btnSettings)?.parent as? View)?.apply {
            // The whole parent container is hidden, together with every sibling it holds; if the
            // parent is not a View, nothing happens.
            this.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun setButtonVisible(isVisible: Boolean) {
        (findViewById<View>(R.id.btnNext)?.parent as? View)?.apply {
            // As with the toolbar, this hides Next's entire parent container and everything in it,
            // and does nothing when there is no parent View.
            this.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    companion object Launcher {

        fun start(context: Context) {
            context.startActivity(Intent(context, PropertyVideoGuideActivity::class.java))
        }

    }

}
