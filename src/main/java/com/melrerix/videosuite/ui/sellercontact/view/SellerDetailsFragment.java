/*
 * Shows a screen with two text actions, take a selfie and pick from the gallery, and hands the
 * image work to an ImagePickerPresenterImpl that calls back through the ImagePickerView methods.
 * The actionId from the fragment arguments picks the toolbar title and is passed to the
 * presenter's setMode. initViews therefore needs initPresenter to have created the presenter
 * first. Activity and permission results are forwarded to the presenter unchanged. A finished
 * upload is broadcast as an AvatarUploadedEvent on the default EventBus.
 */
package com.melrerix.videosuite.ui.sellercontact.view;

import base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import event.AvatarUploadedEvent;

import app.media.TextDialogBuilder;

import app.navigation.PermissionUtils;

import app.profile.ImagePickerContract;
import app.profile.ImagePickerPresenterImpl;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kennyc.bottomsheet.BottomSheetListener;
import com.melrerix.videosuite.R;

/**
 * Seller Details View
 */
public class SellerDetailsFragment extends BaseFragment implements ImagePickerContract.ImagePickerView {
    /**
     * Action ids chosen by the caller of newInstance. getTitleResId maps 1 and 2 to titles and any
     * other value to 0.
     */
    public static final int ACTION_TYPE_ONE = 1;
    public static final int ACTION_TYPE_TWO = 2;
    public static final String ARG_ACTION_ID = "key.action.id";
    public ImagePickerContract.ImagePickerPresenter presenter;
    public Unbinder unbinder;
    public TextDialogBuilder loadingDialog;
    /**
     * Read from the arguments in initViews, defaulting to 0 when the key is absent; it stays 0
     * until then.
     */
    public int actionId;

    @BindView(R.id.tv_take_selfie)
    TextView tv_take_selfie;

    @BindView(R.id.tv_select_from_gallery)
    TextView tv_select_from_gallery;

    /**
     * The action id travels in the argument Bundle, so it is restored with the fragment rather
     * than held in a constructor field.
     */
    public static SellerDetailsFragment newInstance(int actionId) {
        final Bundle args = new Bundle();
        args.putInt(ARG_ACTION_ID, actionId);
        SellerDetailsFragment fragment = new SellerDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seller_details;
    }

    @Override
    public int getTitleResId() {
        // Example: newInstance(2) gives add_seller_action_title_two, while newInstance(5) falls to
        // the default and gives 0, which names no string resource.
        switch (actionId) {
            case ACTION_TYPE_ONE:
                return R.string.add_seller_action_title_one;
            case ACTION_TYPE_TWO:
                return R.string.add_seller_action_title_two;
            default:
                return 0;
        }
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_add_seller;
    }

    @Override
    public int getNavigationIconResId() {
        return 2131230958;
    }

    @Override
    public boolean hasMenu() {
        return true;
    }

    @Override
    public void initPresenter() {
        presenter = new ImagePickerPresenterImpl(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.detachView();
    }

    @Override
    public View initViews(View contentView, @Nullable Bundle savedInstanceState) {
        // getArguments() returns null when the fragment was not built through newInstance or
        // setArguments, and getInt would then throw a NullPointerException.
        actionId = getArguments().getInt(ARG_ACTION_ID, 0);
        presenter.setMode(actionId);

        // Views are bound after setMode; the Unbinder kept here is released in onDestroy.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onDestroy() {
        // Relies on initViews having run, since unbinder is assigned there.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resize mode lets the host window shrink when the soft keyboard shows, so the content is
        // laid out above the keyboard.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void showProgress() {
        // The dialog is created lazily on the first call and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new TextDialogBuilder(getHostActivity());
        }
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing if showProgress was never called.
        if (null != loadingDialog) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void showAvatarUploaded() {
        // The event carries 0; subscribers elsewhere react to the upload.
        EventBus.getDefault().post(new AvatarUploadedEvent(0));
    }

    @Override
    public void openImagePicker() {
        new com.kennyc.bottomsheet.BottomSheet.Builder(getHostActivity(), R.style.BottomSheetStyle_CalendarEventsActions)
                .setSheet(R.menu.menu_image_picker)
                .setTitle(R.string.menu_title_image_picker)
                .setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetItemSelected(@NonNull com.kennyc.bottomsheet.BottomSheet sheet, MenuItem item) {
                        // Items other than gallery and camera are ignored.
                        switch (item.getItemId()) {
                            case R.id.menu_action_gallery:
                                presenter.openMediaGallery();
                                break;

                            case R.id.menu_action_camera:
                                presenter.openCamera();
                                break;
                        }
                    }

                    @Override
                    public void onSheetShown(@NonNull com.kennyc.bottomsheet.BottomSheet sheet) {
                    }

                    @Override
                    public void onSheetDismissed(@NonNull com.kennyc.bottomsheet.BottomSheet sheet, int dismissEvent) {
                    }
                })
                .show();
    }

    /**
     * Take a picture on a device (with camera)
     */
    @OnClick(R.id.tv_take_selfie)
    public void takeSelfie(View v) {
        // Camera permission is checked first and requested under code 1009. Storage is checked
        // only once the camera is granted, under code 1001. On API 33 (TIRAMISU) and later, media
        // permission is requested in place of storage permission. The answers reach the presenter
        // through onRequestPermissionsResult.
        if (hasCameraPermission()) {
            if (hasStoragePermission()) {
                presenter.openCamera();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionUtils.requestMediaPermission(this, 1001);
                } else {
                    PermissionUtils.requestStoragePermission(this, 1001);
                }
            }
        } else {
            PermissionUtils.requestCameraPermission(this, 1009);
        }
    }

    /**
     * Take a picture from Device Media Gallery
     *
     * @param v - clicked view
     */
    @OnClick(R.id.tv_select_from_gallery)
    public void selectFromGallery(View v) {
        // The gallery opens with no permission check, unlike takeSelfie.
        presenter.openMediaGallery();
    }

    /**
     * @return true if has Camera permission
     */
    public final boolean hasCameraPermission() {
        return PermissionUtils.hasCameraPermission(getHostActivity());
    }

    /**
     * @return true if has External Storage permission
     */
    public final boolean hasStoragePermission() {
        return PermissionUtils.hasStoragePermission(getHostActivity());
    }


}
