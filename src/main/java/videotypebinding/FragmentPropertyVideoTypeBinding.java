/*
 * Connects the two choice views of the video type step to the view model's click handlers. Dirty
 * bits record what changed: 0x1 for a new view model and 0x2 for invalidateAll. Each change asks
 * for a rebind. executeBindings then takes and clears the bits under the lock and attaches both
 * listeners again if either bit is set. onFieldChange always returns false, so only setViewModel
 * and invalidateAll trigger a rebind.
 */
package videotypebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import videotypelayout.PropertyVideoTypeChooseBinding;
import videotypemodel.PropertyVideoTypeChooseViewModel;

/**
 * Binding of layout fragment_property_video_type (tag "layout/fragment_property_video_type_0", also carried by
 * fragment_property_video_type_choose): slot 0 the root, slot 1 the virtual tour choice, slot 2 the real video
 * choice; variable 1 is the view model, and each choice's click goes to its handler on the view model.
 */
public class FragmentPropertyVideoTypeBinding extends PropertyVideoTypeChooseBinding {

    /**
     * Starts with every bit set (-1), so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentPropertyVideoTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: the root and the two choices the private constructor reads from slots
        // 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentPropertyVideoTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The local field count of 0 means nothing observable is tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2]);
        root.setTag(null);
        virtualTourChoice.setTag(null);
        realVideoChoice.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings attaches the listeners even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits already set rather than adding to them; the 0x3 mask in
            // executeBindings covers this bit either way.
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
            setViewModel((PropertyVideoTypeChooseViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PropertyVideoTypeChooseViewModel viewModel) {
        // The field is set before the flag, so the rebind this requests already sees the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setViewModel that arrives
            // during binding sets a fresh bit and requests its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The listeners read the view model at click time; with none set a click does nothing.
            virtualTourChoice.setOnClickListener(v -> {
                PropertyVideoTypeChooseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onVirtualTourClick();
                }
            });
            realVideoChoice.setOnClickListener(v -> {
                PropertyVideoTypeChooseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRealVideoClick();
                }
            });
        }
    }
}
