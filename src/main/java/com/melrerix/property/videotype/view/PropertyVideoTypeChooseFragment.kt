/*
 * Shows the screen for choosing a property video type. The bound layout talks to the view model
 * directly, and the fragment only turns the view model's navigation and error events into
 * navigator calls. The view model is injected lazily from a fragment scope, after the module
 * loaded at construction has registered it.
 */
package com.melrerix.property.videotype.view

import android.os.Bundle
import android.view.View
import guide.PropertyVideoGuideView
import navigation.FragmentNavigator
import org.koin.androidx.scope.fragmentScope
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.scope.Scope
import ui.BaseFragment
import ui.FragmentConfig
import videotypedi.VideoTypeModules
import videotypelayout.PropertyVideoTypeChooseBinding
import videotypemodel.PropertyVideoTypeChooseViewModel

internal class PropertyVideoTypeChooseFragment :
    BaseFragment<PropertyVideoTypeChooseBinding>(
        layoutId = R.layout.fragment_property_video_type_choose,
        fragmentConfig = FragmentConfig(
            statusBarColor = 2131099713
        ),
    ), KoinScopeComponent {

    override val scope: Scope by fragmentScope()
    private val viewModel: PropertyVideoTypeChooseViewModel by scope.inject(mode = LazyThreadSafetyMode.NONE)

    init {
        // Runs at construction, so the definitions exist when the lazily injected view model is
        // first read in bindViewModel.
        loadKoinModules(VideoTypeModules.getModule())
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    /**
     * The guide is hidden only when the host activity implements PropertyVideoGuideView. The safe
     * cast skips this step for any other host.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? PropertyVideoGuideView)?.setGuideVisible(false)
    }

    override fun observeViewModel() {
        viewModel.navigationEventLive.observe(viewLifecycleOwner) {
            it.getContent()?.also {
                FragmentNavigator.navigate(this, it)
            }
        }

        viewModel.errorMessageLive.observe(viewLifecycleOwner) { event ->
            event.getContent()?.also {
                // The error dialog gets an empty title, and the event content is used as its
                // message.
                FragmentNavigator.showErrorDialog(
                    this,
                    "",
                    it
                )
            }
        }

    }
}
