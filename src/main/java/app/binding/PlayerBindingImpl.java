package app.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import veltavo.VeltaVoViewModel;

public class PlayerBindingImpl extends PlayerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    // view ids mapped to their slots in the bound views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 is the PlayerView and slot 2 the container, which matches the casts in the
        // constructor. Slot 0 is the root.
        sparseIntArray.put(2114388032, 1);
        sparseIntArray.put(2114388027, 2);
    }

    public PlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 3 is the slot count: the root plus the two views with ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    public PlayerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (LinearLayout) objArr[2], (PlayerView) objArr[1]);
        // All bits start set. The call to invalidateAll below then replaces them with 2.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        // The root's tag is cleared after the views are collected.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // 8257536 is the id of the playerItem variable
        if (8257536 == variableId) {
            setPlayerItem((VeltaVoViewModel) value);
            handled = true;
        } else {
            // Any other variable id is reported back as not handled.
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }

    @Override
    public void setPlayerItem(@Nullable VeltaVoViewModel playerItem) {
        this.playerItem = playerItem;
    }
}
