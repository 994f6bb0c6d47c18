package androidx.databinding;

/**
 * The application's merged data-binding mapper, which DataBindingUtil instantiates by this name (the data-binding
 * compiler writes it for an app): it hands layouts to the app's own mapper, com.melrerix.videosuite.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melrerix.videosuite.DataBinderMapperImpl());
    }
}
