/*
 * Stores Size and SizeF values, each possibly null, into a Bundle under a key by calling the
 * matching Bundle setter directly.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

/**
 * Wrapper for `Bundle` size parcelables.
 */
object BundleSizes {

    fun putSize(bundle: Bundle, key: String, size: Size?) {
        bundle.putSize(key, size)
    }

    fun putSizeF(bundle: Bundle, key: String, sizeF: SizeF?) {
        bundle.putSizeF(key, sizeF)
    }
}
