/*
 * Decodes animated webp images with the platform ImageDecoder into AnimatedImageDrawable resources
 * for Glide. Two nested ResourceDecoder adapters handle the inputs, one for ByteBuffer data and
 * one for InputStream data. Each first checks, through the shared header parsers, that the data is
 * animated webp. It then builds an ImageDecoder.Source and hands it to the outer decode. That
 * method wraps the result in AnimatedWebpResource, which estimates its memory size and stops the
 * animation when recycled.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import com.bumptech.glide.util.ByteBufferUtil;

/**
 * Decodes animated webp resources of {@link ImageDecoder.Source}
 * into {@link Drawable}.
 */
public final class WebpDecoder {
    /**
     * These header parsers serve both adapters' handles checks; arrayPool is used only by the
     * stream check.
     */
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool arrayPool;

    public WebpDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    public final Resource<Drawable> decode(
            final ImageDecoder.Source source, int width, int height, Options options)
            throws IOException {
        // The listener is given the requested width, height and options, so the header callback
        // can size the output.
        Drawable result =
                ImageDecoder.decodeDrawable(
                        source,
                        new DefaultOnHeaderDecodedListener(width, height, options));
        // Any drawable type other than AnimatedImageDrawable is reported as an IOException rather
        // than returned.
        if (result instanceof AnimatedImageDrawable) {
            return new AnimatedWebpResource((AnimatedImageDrawable) result);
        }
        throw new IOException(
                "Received unexpected drawable type for animated webp, failing: " + result);
    }

    /**
     * {@link ResourceDecoder} for animated webp data in a {@link ByteBuffer}.
     */
    public static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
        public final WebpDecoder decoder;

        public ByteBufferDecoder(WebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public final Resource<Drawable> decode(
                ByteBuffer source, int width, int height, Options options)
                throws IOException {
            ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
            return decoder.decode(imageSource, width, height, options);
        }

        @Override
        public final boolean handles(ByteBuffer source, Options options)
                throws IOException {
            // Only ANIMATED_WEBP passes, so static webp and every other format are left to other
            // decoders.
            return ImageHeaderParserUtils.getType(
                    decoder.parsers, source)
                    == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }
    }

    /**
     * {@link ResourceDecoder} for animated webp data read from an {@link InputStream}.
     */
    public static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
        public final WebpDecoder decoder;

        public StreamDecoder(WebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public final Resource<Drawable> decode(
                InputStream source, int width, int height, Options options)
                throws IOException {
            // The whole stream is read into a ByteBuffer first, because the ImageDecoder.Source
            // here is built from a buffer.
            ByteBuffer byteBuffer = ByteBufferUtil.fromStream(source);
            ImageDecoder.Source imageSource = ImageDecoder.createSource(byteBuffer);
            return decoder.decode(imageSource, width, height, options);
        }

        @Override
        public final boolean handles(InputStream source, Options options) throws IOException {
            // The stream form of the type check passes arrayPool so the header parser can borrow
            // temporary arrays.
            return ImageHeaderParserUtils.getType(
                    decoder.parsers,
                    source,
                    decoder.arrayPool)
                    == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }
    }

    public static final class AnimatedWebpResource implements Resource<Drawable> {
        public final AnimatedImageDrawable drawable;

        public AnimatedWebpResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public final Drawable get() {
            return this.drawable;
        }

        @Override
        public final int getSize() {
            final int intrinsicWidth = drawable.getIntrinsicWidth();
            final int intrinsicHeight = drawable.getIntrinsicHeight();
            // Estimated as ARGB_8888 bytes per pixel times intrinsic size, doubled; for example,
            // 100 by 50 pixels gives 4 * 100 * 50 * 2 = 40,000 bytes.
            return Util.getBytesPerPixel(Bitmap.Config.ARGB_8888)
                    * intrinsicWidth
                    * intrinsicHeight
                    * 2;
        }

        @Override
        public final void recycle() {
            // Recycling halts playback and drops registered animation callbacks.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
    }
}
