package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.login.viewmodel.LoginViewModel;
import databinding.ItemDetailBinding;

/**
 * Binding of layout fragment_login (tag "layout/fragment_login_0"), as the videosuite DataBinderMapperImpl creates it:
 * the layout has no binding expressions, so only the item variable (1) is kept.
 */
public class ItemDetailBindingImpl extends ItemDetailBinding {

    private long mDirtyFlags = -1L;

    public ItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The "layout/..._0" tag is only needed to find the binding class.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
        // The first button signs in with the email and password typed in the two frames.
        root.findViewWithTag("binding_1").setOnClickListener(v -> {
            if (mItem != null) {
                mItem.login(text(root, com.melrerix.videosuite.R.id.edt_email),
                        text(root, com.melrerix.videosuite.R.id.edt_password));
            }
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setItem((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable LoginViewModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
