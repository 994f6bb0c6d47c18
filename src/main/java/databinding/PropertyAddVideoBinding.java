/*
 * Hand-written ViewDataBinding for the add-video step that binds no expressions; it only holds the
 * view model and forwards two button clicks to it. Setting the view model or invalidating only
 * raises dirty bits and requests a rebind. executeBindings just clears those bits. The click
 * listeners read mViewModel at click time, so they pick up a view model set after construction.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.videoform.viewmodel.PropertyAddVideoViewModel;

/**
 * Data binding of the add-real-video step: binds an inflated layout root directly (no bound child views); its one
 * variable (1) is the view model.
 */
public class PropertyAddVideoBinding extends ViewDataBinding {

    @Nullable
    public PropertyAddVideoViewModel mViewModel;
    /**
     * Bit 0x1 marks a changed view model and 0x2 a full invalidate. The constructor's
     * invalidateAll replaces this initial all-bits value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public PropertyAddVideoBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
        // The step's two buttons: videos from the device's gallery, or one recorded with the camera.
        View pick = root.findViewById(com.melrerix.videosuite.R.id.btn_pick_video);
        // A layout without this button simply gets no listener, and a click before a view model is
        // set does nothing.
        if (pick != null) {
            pick.setOnClickListener(v -> { if (mViewModel != null) mViewModel.pickVideos(); });
        }
        View capture = root.findViewById(com.melrerix.videosuite.R.id.btn_capture_video);
        if (capture != null) {
            capture.setOnClickListener(v -> { if (mViewModel != null) mViewModel.captureVideo(); });
        }
    }

    @NonNull
    public static PropertyAddVideoBinding bind(@NonNull View view) {
        return new PropertyAddVideoBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Nullable
    public PropertyAddVideoViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable PropertyAddVideoViewModel viewModel) {
        this.mViewModel = viewModel;
        // Guarded by this, like every other read and write of the flags.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (1 == variableId) {
            setViewModel((PropertyAddVideoViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
