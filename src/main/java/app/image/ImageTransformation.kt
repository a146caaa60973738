/*
 * A Glide bitmap transformation whose equality, hash and disk cache key all come from one constant
 * ID, so Glide treats every instance as the same transform and reuses cached results.
 */
package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Fits a monster picture inside the target size, keeping its proportions, for the dex list.
 * Every instance draws the same way, so all share one cache key.
 */
class ImageTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Changing ID changes the cache key, so images cached under the old key are no longer
        // found; equals and hashCode must stay consistent with it.
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is ImageTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "app.image.ImageTransformation"
    }
}
