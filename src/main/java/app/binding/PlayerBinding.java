package app.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.google.android.exoplayer2.ui.PlayerView;

import veltavo.VeltaVoViewModel;

/**
 * Binding for the player layout. It exposes a LinearLayout container, a PlayerView and the
 * bindable playerItem. PlayerBindingImpl implements the setter.
 */
public abstract class PlayerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final PlayerView playerView;

    @Bindable
    public VeltaVoViewModel playerItem;

    public PlayerBinding(Object obj, View view, int i, LinearLayout container, PlayerView playerView2) {
        super(obj, view, i);
        this.container = container;
        this.playerView = playerView2;
    }

    /**
     * Overloads without a component argument fall back to DataBindingUtil.getDefaultComponent().
     */
    public static PlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayerBinding bind(@NonNull View view, @Nullable Object obj) {
        return (PlayerBinding) ViewDataBinding.bind(obj, view, 2114519052);
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (PlayerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2114519052, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (PlayerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2114519052, null, false, obj);
    }

    public abstract void setPlayerItem(@Nullable VeltaVoViewModel playerItem);

    @Nullable
    public VeltaVoViewModel getPlayerItem() {
        return this.playerItem;
    }
}
