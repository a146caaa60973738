/*
 * Forwards a binder, which may be null, into a Bundle under the given key through
 * Bundle.putBinder.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder

/**
 * Wrapper around [Bundle.putBinder].
 */
object BundleBinders {

    fun putBinder(bundle: Bundle, key: String, binder: IBinder?) {
        bundle.putBinder(key, binder)
    }
}
