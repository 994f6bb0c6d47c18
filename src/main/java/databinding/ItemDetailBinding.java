package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.viewmodel.LoginViewModel;

/**
 * Data binding of the login screen (layout fragment_login, 2131492984; app.binding3.ItemDetailBindingImpl binds it):
 * its one variable (1) is the LoginViewModel item. Not app.binding3.ItemDetailBinding, which binds the subscription
 * screen to a SubscriptionViewModel.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {

    @Bindable
    @Nullable
    protected LoginViewModel mItem;

    protected ItemDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable LoginViewModel item);

    @Nullable
    public LoginViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDetailBinding) ViewDataBinding.bind(component, view, 2131492984);
    }
}
