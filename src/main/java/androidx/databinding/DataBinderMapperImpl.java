package androidx.databinding;

import android.view.View;

/**
 * The app's merged data-binding mapper, which DataBindingUtil makes by this name (the build's data-binding
 * step writes it): the app module's mapper, and the feature modules' mappers by their packages.
 * A feature mapper keys its layouts by the feature's own resource ids, which this one-package build does not give
 * the layouts; a layout no mapper knows by id is then looked up by the tag its root carries, as bindings are.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melrerix.videosuite.DataBinderMapperImpl());
        addMapper("com.melrerix.property.core");
        addMapper("com.melrerix.property.photogallery");
        addMapper("com.melrerix.property.save");
        addMapper("com.melrerix.property.search");
        addMapper("com.melrerix.property.videotype");
        addMapper("com.melrerix.slideshow.maker");
        addMapper("com.melrerix.slideshow.upload");
        addMapper("com.melrerix.ui.play.video");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding binding = super.getDataBinder(component, view, layoutId);
        if (binding == null && view.getTag() instanceof String) {
            int tagLayoutId = getLayoutId((String) view.getTag());
            if (tagLayoutId != 0 && tagLayoutId != layoutId) {
                binding = super.getDataBinder(component, view, tagLayoutId);
            }
        }
        return binding;
    }
}
