/*
 * Connects a video-adding view model to its layout and to the Android callbacks it cannot receive
 * itself. The view model emits one-shot events for navigation, progress, errors and permission
 * requests, which are turned into FragmentNavigator and PermissionRequester calls. Activity
 * results and permission results are passed back into the view model.
 */
package com.melrerix.videosuite.ui.propertyaddrealvideo.view

import app.videoform.viewmodel.PropertyAddVideoViewModel
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import databinding.PropertyAddVideoBinding
import base.BaseFragment
import guide.PropertyVideoGuideView
import navigation.FragmentNavigator
import org.koin.androidx.scope.fragmentScope
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope
import app.dynamicfeature.PermissionRequester

class PropertyAddVideoFragment :
    BaseFragment(),
    KoinScopeComponent {
    override fun getLayoutId(): Int = 2131492968

    override fun initPresenter() {
        // Reading viewModel here triggers its lazy injection from the scope, and the view model
        // then receives this fragment's lifecycle events, not those of the view.
        lifecycle.addObserver(viewModel)
    }

    override fun initViews(layoutView: View, savedInstanceState: Bundle?): View =
        PropertyAddVideoBinding.bind(layoutView).apply {
            viewModel = this@PropertyAddVideoFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }.root

    override val scope: Scope by fragmentScope()

    // the scope is resolved when the fragment is created, the view model on first use
    val viewModel: PropertyAddVideoViewModel by scope.inject(mode = LazyThreadSafetyMode.NONE)

    private fun observeViewModel() {
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { FragmentNavigator.navigate(this, it) }
        }
        // The content is a pair, where true shows a progress dialog with the message and false
        // dismisses whichever dialog is active.
        viewModel.progressEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (show, msg) ->
                if (show) FragmentNavigator.showProgressDialog(this, msg)
                else FragmentNavigator.dismissActiveDialog(this)
            }
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (t, a) -> FragmentNavigator.showErrorDialog(this, t, a) }
        }
        viewModel.permissionEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { PermissionRequester.requestPermissions(this, it.requestCode) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1011 -> {
                // A cancelled result or one without data is dropped here, so the view model is
                // never told that the pick ended.
                if (resultCode != Activity.RESULT_OK || data == null) return
                // If the extras or the key are missing, null is passed on and the view model has
                // to handle it.
                val urls = data.extras?.getStringArrayList("key.selected.file.urls")
                viewModel.onFilesSelected(urls)
            }

            1022 -> {
                if (resultCode != Activity.RESULT_OK || data == null) return
                val path = data.extras?.getString("key.captured.video.file.url")
                viewModel.onVideoCaptured(path)
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // an empty result counts as not granted
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        // Every request code is forwarded, including ones this fragment did not start, and the
        // view model decides what to do with each.
        viewModel.onPermissionResult(requestCode, granted)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guide host's Next button is hidden only when the activity implements
        // PropertyVideoGuideView; in any other host this step is skipped.
        observeViewModel()
        (requireActivity() as? PropertyVideoGuideView)?.apply { setNextVisible(false) }
    }
}
