/*
 * Compresses a bitmap into one file under the app cache on a background coroutine, replacing the
 * file written by the previous call, and wraps the work in a performance trace.
 */
package app.screenshot

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracing.TraceFactory
import java.io.File
import java.io.FileOutputStream

class ScreenshotCacheInteractor(
  val context: Context,
  val scope: CoroutineScope,
  val performance: TraceFactory
) {
  operator fun invoke(bitmap: Bitmap) {
    scope.launch {
      val trace = performance.startTrace("Screenshot_Cache")
      try {
        try {
          val cacheDir = File(context.cacheDir, "screenshots")
          cacheDir.mkdirs()
          val cacheFile = File(cacheDir, "last_screenshot.jpg")
          cacheFile.delete()

          FileOutputStream(cacheFile).use { stream ->
            val format = if (Build.VERSION.SDK_INT >= 30) {
              Bitmap.CompressFormat.WEBP_LOSSY
            } else {
              @Suppress("DEPRECATION")
              Bitmap.CompressFormat.WEBP
            }
            bitmap.compress(format, 30, stream)
          }
        } catch (e: Exception) {
          // Errors are logged and swallowed, so the caller never sees a failure.
          Timber.e(e)
        }
      } finally {
        // This sits outside the catch, so the trace is invoked whether or not writing succeeded.
        trace.invoke()
      }
    }
  }
}
