package app.promo.video;

import app.rx.o_2;

// Maps a video form to its published flag
public final class ModelMapper implements o_2 {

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
