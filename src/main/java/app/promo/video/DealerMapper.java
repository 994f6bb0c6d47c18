package app.promo.video;

import io.reactivex.functions.Function;

// Maps a saved video form to its published flag
public final class DealerMapper implements Function {

    public DealerMapper() {}

    @Override
    public final Object apply(Object given0) throws Exception {
        return PromoVideoManager.toSingleResult((app.model2.VideoForm) given0);
    }

    /**
     * The int argument is ignored; both constructors build the same mapper.
     */
    public DealerMapper(int i) {}

}
