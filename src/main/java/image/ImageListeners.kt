/*
 * Connects an ImageReader's frame callback to a Kotlin function.
 */
package image

import android.media.ImageReader
import android.os.Handler
import android.os.Looper

object ImageListeners {

    /**
     * Hands each frame that becomes available in the reader to the listener, on the looper's
     * thread.
     */
    @JvmStatic
    fun set(reader: ImageReader, looper: Looper, listener: (ImageReader) -> Unit) {
        // Each call makes a new Handler on the given looper, so the listener runs on that looper's
        // thread, not the caller's.
        reader.setOnImageAvailableListener({ listener(it) }, Handler(looper))
    }
}
