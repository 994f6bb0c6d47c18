/*
 * Hosts a settings form whose layout is data-bound to a SettingsViewModel resolved from this
 * fragment's Koin scope. initViews binds the layout, and onViewCreated then subscribes to the view
 * model's navigation and error events, turns on the video guide button and picks the screen from
 * the current navigation label. Results from launched activities come back through
 * onActivityResult and reach the view model only as success flags.
 */
package com.melrerix.videosuite.ui.propertydescription.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import app.binding3.SettingsFormBinding
import com.melrerix.videosuite.R
import settings.SettingsViewModel
import event.Event
import guide.PropertyVideoGuideView
import navigation.FragmentNavigator
import navigation.Navigation
import navigation.Screen
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

/**
 * Fragment for enter property description
 *
 */
class PropertyDescriptionFragment : BaseFragment(), AndroidScopeComponent {

    /**
     * The view model below is resolved from this fragment-bound Koin scope rather than from a
     * global one.
     */
    override val scope: Scope by fragmentScope()

    /**
     * NONE means the lazy init has no locking, so the first access must happen on one thread; here
     * that is the main thread, through lifecycle callbacks.
     */
    private val viewModel: SettingsViewModel by scope.inject(mode = LazyThreadSafetyMode.NONE)

    override fun getLayoutId() = R.layout.settings_form

    override fun initPresenter() {
        // The view model is added as a lifecycle observer so it receives this fragment's lifecycle
        // events.
        lifecycle.addObserver(viewModel)
    }

    override fun initViews(layoutView: View, savedInstanceState: Bundle?): View {
        val binding = SettingsFormBinding.bind(layoutView).apply {
            this.viewModel = this@PropertyDescriptionFragment.viewModel
            // Using the view's lifecycle owner stops the layout's LiveData bindings once the view
            // is destroyed, even while the fragment itself survives.
            this.lifecycleOwner = this@PropertyDescriptionFragment.viewLifecycleOwner
        }
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only these two request codes are handled, and each passes on just whether the result
        // equals RESULT_OK, so the returned Intent is ignored; other codes go to the base
        // implementation.
        when (requestCode) {
            1006 -> {
                viewModel.onRealVideoResult(resultCode == Activity.RESULT_OK)
            }
            1035 -> {
                viewModel.onSlideShowResult(resultCode == Activity.RESULT_OK)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvents()

        //enable video guide button
        (requireActivity() as? PropertyVideoGuideView)?.setGuideVisible(true)

        // set current screen in ViewModel
        val currentLabel = findNavController().currentDestination?.label
        // The label is a nullable CharSequence; a null label (no current destination) or any other
        // label falls through to the slide-show screen.
        val currentScreen = when (currentLabel) {
            "fragment_property_description_real_video" -> Screen.SCREEN_REAL_VIDEO_MAKER
            else -> Screen.SCREEN_SLIDE_SHOW_MAKER
        }
        viewModel.selectScreen(currentScreen)

    }

    private fun observeEvents() {
        // Tying observers to the view lifecycle detaches them when the view is destroyed, so the
        // next onViewCreated can register them again without duplicates.
        viewModel.navigationEvent.observe(
            viewLifecycleOwner,
            Observer { event: Event<Navigation> ->
                event.contentIfNotHandled?.let { navigation ->
                    FragmentNavigator.navigate(this, navigation)
                }
            })

        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer {
                // The payload is a title and message pair, handed to showErrorMessage.
                it.contentIfNotHandled?.let(::showErrorMessage)
            })

    }

    /**
     * Builds a themed dialog that uses first as the title and second as the body, with one close
     * button that only dismisses it.
     */
    private fun showErrorMessage(message: Pair<String, String>) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity(), R.style.MdpMessageDialogTheme)
        builder.setTitle(message.first)
        builder.setMessage(message.second)
        builder.setNegativeButton(
            R.string.action_close
        ) { dialog, _ -> dialog.dismiss() }

        builder.create()
        builder.show()
    }

}
