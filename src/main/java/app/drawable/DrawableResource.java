package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

/**
 * {@link Resource} that wraps a {@link Drawable}.
 *
 * @param <T> The type of wrapped {@link Drawable}.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {

    public final T drawable;

    /**
     * Constructor accepting the {@link Drawable} to decorate.
     *
     * @param drawable Any {@link Drawable}.
     */
    public DrawableResource(T drawable) {
        // Rejects null at construction with NullPointerException.
        this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
    }

    /**
     * Returns a new {@link Drawable} from the wrapped one's constant state, or the wrapped
     * {@link Drawable} itself when it has none.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
        // A drawable built from the constant state does not share mutable state like bounds or
        // alpha with the wrapped one. Drawables without constant state are returned as the same
        // shared instance.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return (T) drawable;
        } else {
            return (T) constantState.newDrawable();
        }
    }

    /**
     * Prepares the bitmap ahead of the first draw. Drawable types other than the two bitmap kinds
     * are left untouched.
     */
    @Override
    public void initialize() {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap.prepareToDraw();
        } else if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
            bitmap = ((com.bumptech.glide.load.resource.gif.GifDrawable) drawable).getFirstFrame();
            bitmap.prepareToDraw();
        }
    }

}
