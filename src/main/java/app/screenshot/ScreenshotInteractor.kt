/*
 * Captures one frame of the screen through a MediaProjection, rejects frames that are black, trims
 * the status bar and part of the right edge, and hands the result to the cache writer.
 * takeScreenshot first registers an image callback on an ImageReader. It then builds the
 * projection and a mirroring virtual display that writes into the reader's surface, and suspends
 * until the callback resumes it. The callback retries black or missing frames by reopening a
 * counter gate. The finally block tears down the display, projection and reader on every exit.
 */
package app.screenshot

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Context.MEDIA_PROJECTION_SERVICE
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Color
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Looper
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.MainActivity
import com.lornetec.pocketquest.view.service.ForegroundService
import app.error2.RetryableException
import image.ImageListeners
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.log.Logger
import app.preferences.AppPreferences
import scanning.ScanSite
import tracing.TraceFactory
import app.util3.CommonUtils
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max

class ScreenshotInteractor(
  private val context: Context,
  private val screenshotCacheInteractor: ScreenshotCacheInteractor,
  private val logAnalytics: Logger,
  private val looper: Looper,
  private val performance: TraceFactory,
  private val appPreferences: AppPreferences
) {
  /**
   * Each lazy is computed on first use and then reused by later screenshots from this instance.
   */
  private val statusBarHeightLazy = lazy { CommonUtils.getStatusBarHeight(context.resources) }
  private val mediaProjectionManagerLazy =
    lazy { context.getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager }
  private val screenDensityLazy = lazy { appPreferences.getRealDensityDpi() }

  fun statusBarHeight() = statusBarHeightLazy.value

  suspend fun takeScreenshot(data: Intent): Bitmap {
    val resources = context.applicationContext.resources
    val trace = performance.startTrace("Screenshot")
    logAnalytics.clear()

    // The reader is sized from the display dimensions in preferences, and the virtual display
    // reuses its width and height, so the two sizes match. At most 2 images are buffered.
    val imageReader = ImageReader.newInstance(
      appPreferences.getDisplayWidth(resources),
      appPreferences.getDisplayHeight(resources),
      PixelFormat.RGBA_8888,
      2
    )
    // imageAvailableCount gates the callback, so only a call that sees 0 processes a frame.
    // acquireImageCount counts attempts toward the retry limit.
    val imageAvailableCount = AtomicInteger(0)
    val acquireImageCount = AtomicInteger(0)

    // Returns true unless the red, green and blue channels are all 0. Alpha is ignored.
    fun hasColor(pixel: Int): Boolean {
      return Color.blue(pixel) != 0 || Color.red(pixel) != 0 || Color.green(pixel) != 0
    }

    // Removes the status-bar rows from the top. When the leftmost pixel of the middle row is
    // non-black, it also trims the right side, measured from the rightmost non-black pixel in that
    // row.
    fun crop(bitmap: Bitmap): Bitmap {
      val statusBarHeight = statusBarHeight()
      val cropTopHeight = if (statusBarHeight > bitmap.height) 0 else statusBarHeight
      val originalWidth = bitmap.width
      val y = bitmap.height / 2
      var cropRightWidth = 0

      if (hasColor(bitmap.getPixel(0, y))) {
        for (i in originalWidth - 1 downTo 0) {
          if (hasColor(bitmap.getPixel(i, y))) {
            // Example: with a width of 1080 and the last non-black pixel at x 1000, 1080 - 1000 +
            // 1 = 81 columns are trimmed.
            cropRightWidth = originalWidth - i + 1
            break
          }
        }
      }

      // Width never drops below half the original width or below 1. Example: 2400 rows with an 80
      // px status bar keep rows 80 through 2399. If the status bar is taller than the bitmap, the
      // crop starts at row 0 and keeps 1 row.
      return Bitmap.createBitmap(
        bitmap,
        0,
        cropTopHeight,
        max(max(bitmap.width - cropRightWidth, bitmap.width / 2), 1),
        max(bitmap.height - statusBarHeight, 1)
      )
    }

    var mediaProjection: MediaProjection? = null
    var virtualDisplay: VirtualDisplay? = null
    try {
      // The listener is set before the projection and virtual display are created, so it is
      // already in place when frames start reaching the reader's surface.
      val bitmap = suspendCancellableCoroutine { continuation ->
        ImageListeners.set(imageReader, looper) { reader ->
          if (imageAvailableCount.getAndIncrement() == 0) {
            logAnalytics.logObject(this, "acquireImage ${acquireImageCount.get()}")
            // A failed acquire gives null, which the check below treats like a black frame and
            // retries.
            val acquireLatestImage =
              kotlin.runCatching { reader.acquireLatestImage() }.getOrNull()
            val screenBitmap = acquireLatestImage?.let { image ->
              val plane = image.planes[0]
              val buffer = plane.buffer
              val pixelStride = plane.pixelStride
              val rowStride = plane.rowStride
              // These are the bytes in each row beyond the visible pixels. Example: rowStride
              // 4352, pixelStride 4 and width 1080 give 32 bytes, so the bitmap is 1088 pixels
              // wide to match the buffer layout read by copyPixelsFromBuffer.
              val rowPadding = rowStride - pixelStride * image.width
              val bitmap = try {
                Bitmap.createBitmap(
                  image.width + rowPadding / pixelStride, image.height, ARGB_8888
                ).apply {
                  copyPixelsFromBuffer(buffer)
                }
              } catch (e: Exception) {
                // A freshly created ARGB_8888 bitmap has all channels at 0, so this 1x1 result
                // reads as black and is retried.
                Bitmap.createBitmap(1, 1, ARGB_8888)
              }
              // Closing the image frees its slot in the reader, which holds at most 2.
              image.close()
              bitmap
            }

            // Checks whether the middle row of the image is black
            val isPureBlack = screenBitmap?.let {
              if (it.height < 1 || it.width < 1) true
              else {
                // A frame counts as content if any pixel in the middle row has a channel above 10.
                // Otherwise it is black.
                !(0.until(it.width).any { x ->
                  val pixel = it.getPixel(x, it.height / 2)
                  Color.red(pixel) > 10 ||
                      Color.green(pixel) > 10 ||
                      Color.blue(pixel) > 10
                })
              }
            }

            // Attempts that return counter values 0 through 10 (11 attempts) retry a black or
            // missing frame. Each retry sleeps 160 ms on the callback's thread, then reopens the
            // gate so the next frame is processed. Later attempts are accepted or rejected as they
            // are.
            if ((acquireImageCount.getAndIncrement() <= 10 && isPureBlack!=false)) {
              // Wait and let the next frame be acquired
              Thread.sleep(10 * 16L)
              imageAvailableCount.set(0)
            }
            else {
              // Only a definite black frame fails. A null result (no image) resumes with a 1x1
              // bitmap instead.
              when (isPureBlack == true){
                true -> {
                  logAnalytics.logObject(this@ScreenshotInteractor,"BLACK")
                  // runCatching swallows the exception that a second resume of the same
                  // continuation would throw.
                  kotlin.runCatching {
                    continuation.resumeWithException(
                      RetryableException(
                        ScanSite.BLACK_SCREEN.messageRes,
                        true
                      )
                    )
                  }
                }
                else -> {
                  kotlin.runCatching {
                    continuation.resume(
                      screenBitmap ?: Bitmap.createBitmap(1, 1, ARGB_8888)
                    )
                  }
                }
              }
            }
          }
        }

        // The references are kept outside the block so that finally can release them. A null
        // projection also leaves virtualDisplay null.
        val mediaProjectionTemp = mediaProjectionManagerLazy.value
          .getMediaProjection(RESULT_OK, data)
        mediaProjection = mediaProjectionTemp
        virtualDisplay = mediaProjectionTemp?.createVirtualDisplay(
          "com.example.capture",
          imageReader.width, imageReader.height,
          screenDensityLazy.value,
          DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
          imageReader.surface, null, null
        )
      }

      logAnalytics.logObject(this, "createBitmap")
      // ScreenshotCacheInteractor writes the file on its own scope, so this returns without
      // waiting for the write. The trace is invoked only on this success path.
      return crop(bitmap).apply {
        screenshotCacheInteractor(this)
      }.also {
        trace()
      }
    } catch (e: SecurityException) {
      appPreferences.setNeedUpdate(false)
      // Starting the service and the activity is switched to the main thread before the exception
      // is rethrown.
      withContext(Dispatchers.Main) {
        context.startService(
          Intent(context, ForegroundService::class.java).setAction("HIDE_SHOW_BUTTON")
        )
        context.startActivity(MainActivity.IntentFactory.createDefaultIntent(context))
      }
      throw RetryableException(
        R.string.errors_session,
        false,
        cause = e,
        message = ScreenshotInteractor::class.java.name
      )
    } finally {
      // This runs on success, failure and cancellation alike, releasing the display, then the
      // projection, then the reader.
      virtualDisplay?.release()
      mediaProjection?.stop()
      imageReader.close()
    }
  }
}
