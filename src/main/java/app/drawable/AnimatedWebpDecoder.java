/*
 * Decodes animated WebP images into Glide resources with the platform ImageDecoder. Two adapters
 * plug into Glide as ResourceDecoders, one for ByteBuffer input and one for InputStream input. In
 * each, handles() asks the shared header parsers whether the data is an animated WebP. decode()
 * turns the input into an ImageDecoder source and passes it to the common decode method. The
 * resulting AnimatedImageDrawable is wrapped in a resource that estimates its memory size and
 * stops the animation when recycled.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * API 28 is required because decoding goes through ImageDecoder and AnimatedImageDrawable.
 */
@RequiresApi(28)
public final class AnimatedWebpDecoder {
    /**
     * Glide's header utilities consult these in order until one reports a known type.
     */
    public final List<ImageHeaderParser> parsers;
    /**
     * Lends temporary byte arrays while a stream header is read for type detection.
     */
    public final ArrayPool byteArrayPool;

    /**
     * Each factory call builds a new decoder that shares the given parser list and pool, and wraps
     * it in the adapter for its input type.
     */
    public static ResourceDecoder<InputStream, Drawable> streamDecoder(List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
        return new StreamAdapter(new AnimatedWebpDecoder(parsers, byteArrayPool));
    }

    public static ResourceDecoder<ByteBuffer, Drawable> byteBufferDecoder(List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
        return new ByteBufferAdapter(new AnimatedWebpDecoder(parsers, byteArrayPool));
    }

    public AnimatedWebpDecoder(List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * Both adapters use this method. Glide's default header listener applies the target width,
     * height and options while decoding.
     */
    public Resource<Drawable> decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable result = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        if (result instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) result);
        }
        // A static image, or any drawable other than an AnimatedImageDrawable, becomes an
        // IOException here, so it never becomes a resource.
        throw new IOException("Received unexpected drawable type for animated webp, failing: " + result);
    }

    /**
     * Returns true only for ANIMATED_WEBP. Static WebP and every other type give false, so the
     * adapter declines the source.
     */
    public boolean isAnimatedWebp(ByteBuffer source) throws IOException {
        return isAnimatedWebpType(ImageHeaderParserUtils.getType(this.parsers, source));
    }

    /**
     * The stream overload needs the array pool to buffer the header while the parsers inspect it.
     */
    public boolean isAnimatedWebp(InputStream source) throws IOException {
        return isAnimatedWebpType(ImageHeaderParserUtils.getType(this.parsers, source, this.byteArrayPool));
    }

    public final boolean isAnimatedWebpType(ImageHeaderParser.ImageType type) {
        return type == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    public static final class ByteBufferAdapter implements ResourceDecoder<ByteBuffer, Drawable> {
        public final AnimatedWebpDecoder decoder;

        public ByteBufferAdapter(AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
            return this.decoder.isAnimatedWebp(source);
        }

        @Override
        public Resource<Drawable> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options) throws IOException {
            return this.decoder.decode(ImageDecoder.createSource(source), width, height, options);
        }
    }

    public static final class StreamAdapter implements ResourceDecoder<InputStream, Drawable> {
        public final AnimatedWebpDecoder decoder;

        public StreamAdapter(AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
            return this.decoder.isAnimatedWebp(source);
        }

        @Override
        public Resource<Drawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
            // The ImageDecoder source is built from a buffer, so the whole stream is read into
            // memory before decoding starts.
            return this.decoder.decode(ImageDecoder.createSource(ByteBufferUtil.fromStream(source)), width, height, options);
        }
    }

    /**
     * Exposes the decoded animation to Glide's cache as a Drawable, and also as its concrete type
     * through getAnimatedDrawable.
     */
    public static final class AnimatedDrawableResource implements Resource<Drawable> {
        public static final int BITMAP_FACTOR = 2;
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        @NonNull
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @NonNull
        public AnimatedImageDrawable getAnimatedDrawable() {
            return this.drawable;
        }

        @Override
        @NonNull
        public Drawable get() {
            return this.drawable;
        }

        @Override
        public int getSize() {
            // Intrinsic width times height, times BITMAP_FACTOR, times 4 bytes per ARGB_8888
            // pixel. For example, a 100×50 animation gives 100 × 50 × 2 × 4 = 40,000 bytes.
            return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * BITMAP_FACTOR * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
        }

        @Override
        public void recycle() {
            // Playback stops and registered animation callbacks are removed, so earlier listeners
            // get no more calls from this drawable.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
    }
}
