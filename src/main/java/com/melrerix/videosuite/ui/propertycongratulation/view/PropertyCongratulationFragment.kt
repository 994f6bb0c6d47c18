/*
 * Shows the upload result screen, with its layout bound to a VideoFormUploadViewModel taken from
 * this fragment's Koin scope. In onViewCreated it hides the host activity's guide, toolbar and
 * button, then calls handleUploadResult. The view model's navigation and message events are passed
 * to FragmentNavigator. An event whose getContent returns null is skipped.
 */
package com.melrerix.videosuite.ui.propertycongratulation.view

import android.os.Bundle
import android.view.View
import base.BaseFragment
import com.melrerix.videosuite.R
import app.binding3.ResultBinding
import event.Event
import guide.PropertyVideoGuideView
import navigation.FragmentNavigator
import navigation.Navigation
import org.koin.core.scope.Scope
import app.upload.viewmodel.VideoFormUploadViewModel
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope

class PropertyCongratulationFragment : BaseFragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    /**
     * LazyThreadSafetyMode.NONE is enough because the view model is only read from fragment
     * callbacks on the main thread.
     */
    val viewModel: VideoFormUploadViewModel by scope.inject(mode = LazyThreadSafetyMode.NONE)

    override fun getLayoutId() = R.layout.result

    override fun initViews(
        layoutView: View,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ResultBinding.bind(layoutView)
        binding.model = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before handleUploadResult runs, so any navigation or message
        // event it posts reaches them.
        observeViewModel()

        (requireActivity() as? PropertyVideoGuideView)?.apply {
            setGuideVisible(false)
            setToolbarVisible(false)
            setButtonVisible(false)
        }

        viewModel.handleUploadResult()
    }

    override fun initPresenter() {
        // nothing to set up on this screen
    }

    private fun observeViewModel() =
        with(viewModel) {
            navigation.observe(viewLifecycleOwner) { event: Event<Navigation> ->
                event.getContent()?.apply {
                    FragmentNavigator.navigate(this@PropertyCongratulationFragment, this)
                }
            }

            message.observe(viewLifecycleOwner) { event: Event<Pair<String, String>> ->
                event.getContent()?.apply {
                    FragmentNavigator.showErrorDialog(this@PropertyCongratulationFragment, first, second)
                }
            }
        }
}
