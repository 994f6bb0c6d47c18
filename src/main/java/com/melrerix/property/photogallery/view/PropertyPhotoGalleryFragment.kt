/*
 * Shows the property photo gallery and passes its view model's state on to the host activity and
 * to dialogs. bindViewModel loads the gallery Koin module, binds the model to the layout and
 * attaches it as a lifecycle observer. observeViewModel then turns one-time navigation, message,
 * permission and progress events into screens and dialogs, and turns the selection and emptiness
 * flags into the host's menu controls. Picker results and permission answers go back to the view
 * model, and onStart and onStop switch the host's gallery mode on and off.
 */
package com.melrerix.property.photogallery.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.melrerix.property.photogallery.R as AppR
import app.databinding2.MusicSettingsBinding
import app.di7.AppModules.galleryModule
import guide.PropertyVideoGuideView
import navigation.Screen.CONFIRMATION_DELETE_PROPERTY_PHOTOS
import navigation.FragmentNavigator
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.context.loadKoinModules
import org.koin.core.scope.Scope
import app.dynamicfeature.PermissionRequester
import ui.BaseFragment
import ui.FragmentConfig
import app.photo4.PropertyPhotosViewModel

class PropertyPhotoGalleryFragment :
    BaseFragment<MusicSettingsBinding>(layoutId = AppR.layout.music_settings, FragmentConfig()),
    AndroidScopeComponent {
    /**
     * The scope is tied to this fragment, so objects injected from it share the fragment's
     * lifetime.
     */
    override val scope: Scope by fragmentScope()
    /**
     * The value is resolved on first use, and NONE skips locking, so it is meant to be read from
     * one thread.
     */
    private val viewModel: PropertyPhotosViewModel by scope.inject(mode = LazyThreadSafetyMode.NONE)

    override fun bindViewModel() {
        // The module is loaded before viewModel is first read on the next line, which is when the
        // lazy injection resolves.
        loadKoinModules(galleryModule)
        binding.viewModel = viewModel
        // As an observer, the view model receives this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    override fun observeViewModel() {
        viewModel.navigationLive().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Delete confirmation uses a local dialog; every other destination goes through
                // FragmentNavigator.
                when (it.destination) {
                    CONFIRMATION_DELETE_PROPERTY_PHOTOS -> showDeleteConfirmation()
                    else -> FragmentNavigator.navigate(this, it)
                }
            }
        }
        viewModel.messageLive().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (title, message) ->
                FragmentNavigator.showErrorDialog(this, title, message)
            }
        }
        viewModel.dialogLive().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (code) -> PermissionRequester.requestPermissions(this, code) }
        }
        viewModel.observeHasSelectedPhotos().observe(viewLifecycleOwner) { hasSelection ->
            (requireActivity() as? PropertyVideoGuideView)?.setDeleteEnabled(hasSelection)
        }
        viewModel.observeHasPhotos().observe(viewLifecycleOwner) { hasPhotos ->
            (requireActivity() as? PropertyVideoGuideView)?.setShareEnabled(hasPhotos)
        }
        viewModel.observeHasCheckedPhotos().observe(viewLifecycleOwner) { hasChecked ->
            (requireActivity() as? PropertyVideoGuideView)?.setConfirmEnabled(hasChecked)
        }
        viewModel.observeIsEmpty().observe(viewLifecycleOwner) { isEmpty ->
            (requireActivity() as? PropertyVideoGuideView)?.setMenuVisible(!isEmpty)
        }
        viewModel.progressLive().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (isShow, message) ->
                if (isShow) FragmentNavigator.showProgressDialog(this, message) else FragmentNavigator.dismissActiveDialog(this)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
                    // photos picked from the gallery
                    1037 -> {
                    // When no result intent arrives, nothing is reported to the view model, not
                    // even a cancellation.
                    data?.let { intent ->
                        val uris = ArrayList<Uri?>()
                        // Multi-selection arrives in clipData, single selection in data; data is
                        // read only when clipData is absent.
                        intent.clipData?.let { clipData ->
                            repeat(clipData.itemCount) { uris.add(clipData.getItemAt(it).uri) }
                        } ?: intent.data?.let { uris.add(it) }
                        // Success is passed only for RESULT_OK, and the list is empty when the
                        // intent had neither clipData nor data.
                        viewModel.onPhotosPicked(resultCode == Activity.RESULT_OK, uris)
                    }
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>, grantResults: IntArray
    ) {    val isGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        viewModel.handleDialogResult(requestCode, isGranted)
    }

    private fun showDeleteConfirmation() {
        AlertDialog.Builder(requireContext(), AppR.style.AlertDialogTheme)
            .setTitle(AppR.string.my_property_title_delete_property_photos)
            .setMessage(AppR.string.my_property_contents_delete_property_photos)
            .setPositiveButton(AppR.string.dialog_yes) { dialog, _ ->
                dialog.dismiss()
                // Deletion runs only after the user picks the positive button.
                viewModel.deleteSelectedPhotos()
            }
            .setNegativeButton(AppR.string.dialog_no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as? PropertyVideoGuideView)?.setPhotoGalleryActive(true)
    }

    /**
     * Delete and share are turned off before the base stop, so the host does not keep controls
     * active for a gallery that is no longer shown.
     */
    override fun onStop() {
        (requireActivity() as? PropertyVideoGuideView)?.apply {
            setPhotoGalleryActive(false)
            setDeleteEnabled(false)
            setShareEnabled(false)
        }
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? PropertyVideoGuideView)?.setMenuVisible(true)
    }
}
