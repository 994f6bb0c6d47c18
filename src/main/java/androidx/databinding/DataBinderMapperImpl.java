package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil makes by this name (the build's data-binding
 * step writes it): the app module's mapper, and the feature modules' mappers by their packages.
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
}
