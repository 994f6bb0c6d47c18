package videotypelayout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import videotypemodel.PropertyVideoTypeChooseViewModel;

/**
 * Data binding of the video type step (layout fragment_property_video_type, which the fragment inflates as
 * fragment_property_video_type_choose): its one variable is the view model, its two views the choices of the slideshow
 * virtual tour and of the real video.
 */
public abstract class PropertyVideoTypeChooseBinding extends ViewDataBinding {

    @NonNull
    public final View virtualTourChoice;

    @NonNull
    public final View realVideoChoice;

    @Nullable
    protected PropertyVideoTypeChooseViewModel mViewModel;

    protected PropertyVideoTypeChooseBinding(Object bindingComponent, View root, int localFieldCount,
            View virtualTourChoice, View realVideoChoice) {
        super(bindingComponent, root, localFieldCount);
        this.virtualTourChoice = virtualTourChoice;
        this.realVideoChoice = realVideoChoice;
    }

    public abstract void setViewModel(@Nullable PropertyVideoTypeChooseViewModel viewModel);

    @Nullable
    public PropertyVideoTypeChooseViewModel getViewModel() {
        return mViewModel;
    }
}
