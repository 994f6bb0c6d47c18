/*
 * RxJava function that turns a Retrofit response into true when its HTTP code is 200 and false for
 * any other code.
 */
package app.promo.video;

import retrofit2.Response;

import io.reactivex.functions.Function;

// Maps a response to a boolean result
public final class ResponseCodeMapper implements Function {

    public ResponseCodeMapper() {}

    @Override
    public final Object apply(Object given0) throws Exception {
        return PromoVideoManager.responseToBoolean((Response) given0);
    }

    public ResponseCodeMapper(int i) {}

}
