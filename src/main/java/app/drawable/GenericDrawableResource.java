package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * Resource for any {@link Drawable}, with a size estimated at four bytes per
 * intrinsic pixel.
 */
public final class GenericDrawableResource extends DrawableResource<Drawable> {

    public GenericDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        // Reports the runtime class of the drawable rather than Drawable.class.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public final int getSize() {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // At least 1 when the product is zero or negative, as with unsized drawables. For example,
        // 10×20 gives 800.
        return Math.max(1, intrinsicWidth * intrinsicHeight * 4 /* 32 bits */);
    }

    /**
     * Nothing is released, so the wrapped drawable stays usable.
     */
    @Override
    public final void recycle() {
        // Do nothing.
    }
}
