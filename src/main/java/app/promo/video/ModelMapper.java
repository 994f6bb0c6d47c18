package app.promo.video;

import io.reactivex.functions.Function;

// Maps a video form to its published flag
public final class ModelMapper implements Function {

    public ModelMapper() {}

    @Override
    public final Object apply(Object given0) throws Exception {
        return PromoVideoManager.toSingleModel((app.model2.VideoForm) given0);
    }

    /**
     * The int argument is ignored; both constructors build the same mapper.
     */
    public ModelMapper(int i) {}

}
