package androidx.databinding;

/**
 * The root mapper the data-binding compiler generates for each app: DataBindingUtil loads it by this name and it
 * hands every layout to the app module's own mapper (com.melrerix.videosuite.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melrerix.videosuite.DataBinderMapperImpl());
    }
}
