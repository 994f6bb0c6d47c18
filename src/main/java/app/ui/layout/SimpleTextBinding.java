/*
 * Binds one message string to a TextView label inside a LinearLayout root. setMessage stores the
 * string, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the lock and sets the label text when either is present. No
 * LiveData is observed, so onFieldChange always returns false.
 */
package app.ui.layout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SimpleTextBinding extends app.ui.layout.LoadingDataBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with all bits set. invalidateAll in the constructor replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView label;

    public SimpleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings collects two views from the root array: the LinearLayout at index 0 and the
        // label at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public SimpleTextBinding(DataBindingComponent bindingComponent, View[] root, Object[] p) {
        // Only the first root view goes to the parent, while the whole array goes to setRootTag.
        super(bindingComponent, root[0], 0, 0);
        this.root = (LinearLayout)p[0];
        this.root.setTag(null);
        this.label = (TextView)p[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed. A full refresh needs only bit 0x2, which the 0x3 mask in
            // executeBindings covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Any other variable id returns false without changing the message.
        if (8126464 == variableId) {
            setMessage((String) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8126464);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so there is no slot whose change this could
        // handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long localMDirtyFlags = 0;
        synchronized(this) {
            localMDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The message is read after the flags are cleared, so a setMessage arriving during this
        // pass sets 0x1 again and gets its own pass.
        String message = this.message;
        if ((localMDirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, message);
        }
    }
}
