/*
 * Glide transition options for Drawable requests. Each static factory starts a fresh instance and
 * applies one transition setting. Every path, through the static factories or the instance
 * methods, ends in the inherited transition() call, so the transition set last wins.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

public final class DrawableRequestOptions extends TransitionOptions<DrawableRequestOptions, Drawable> {

    @NonNull
    public static DrawableRequestOptions fromTransitionFactory(@NonNull TransitionFactory<Drawable> factory) {
        return new DrawableRequestOptions().transition(factory);
    }

    @NonNull
    public static DrawableRequestOptions newCrossFade() {
        return new DrawableRequestOptions().crossFade();
    }

    @NonNull
    public static DrawableRequestOptions newCrossFade(int duration) {
        return new DrawableRequestOptions().crossFade(duration);
    }

    @NonNull
    public static DrawableRequestOptions fromTransitionBuilder(@NonNull DrawableCrossFadeFactory.Builder builder) {
        return new DrawableRequestOptions().withTransitionBuilder(builder);
    }

    @NonNull
    public static DrawableRequestOptions fromTransition(@NonNull DrawableCrossFadeFactory factory) {
        return new DrawableRequestOptions().transition(factory);
    }

    @NonNull
    public DrawableRequestOptions crossFade() {
        // Uses the cross-fade builder's default duration.
        return withTransitionBuilder(new DrawableCrossFadeFactory.Builder());
    }

    @NonNull
    public DrawableRequestOptions crossFade(int duration) {
        // Passes the duration, in milliseconds, to the cross-fade builder.
        return withTransitionBuilder(new DrawableCrossFadeFactory.Builder(duration));
    }

    @NonNull
    public DrawableRequestOptions withTransitionBuilder(@NonNull DrawableCrossFadeFactory.Builder transitionBuilder) {
        // The factory is built right away from the builder's current settings.
        return transition(transitionBuilder.build());
    }

    /**
     * Same effect as the inherited transition(), typed to take only cross-fade factories.
     */
    @NonNull
    public DrawableRequestOptions withTransition(@NonNull DrawableCrossFadeFactory factory) {
        return transition(factory);
    }
}
