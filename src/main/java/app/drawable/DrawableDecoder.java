/*
 * Passes already decoded Drawables through Glide's decoder chain, accepting every input and
 * wrapping each in a GenericDrawableResource so it can be sized and handed on.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link app.load.ResourceDecoder} that wraps already decoded {@link android.graphics.drawable.Drawable}s.
 */
public final class DrawableDecoder
    implements ResourceDecoder<Drawable, Drawable> {

  @Override
  public final boolean handles(Drawable drawable,
      Options options) throws IOException {
    return true;
  }

  @Override
  public final Resource<Drawable> decode(
      Drawable drawable, int width, int height,
      Options options) throws IOException {
    // A null drawable yields a null resource, never reaching the wrapper constructor, which
    // rejects null.
    return drawable != null ? new GenericDrawableResource(
        drawable) : null;
  }
}
