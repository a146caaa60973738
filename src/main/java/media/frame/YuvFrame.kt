/*
 * Turns a frame held as a Bitmap, encoded image bytes or a raw YUV ByteBuffer into a Bitmap.
 * toBitmap returns bitmap if set, else decodes bytes, else converts the buffer to NV21, compresses
 * it to a JPEG and decodes that, storing both results back into the fields. FrameProperty gives
 * the size and format the conversion needs.
 */
package media.frame

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer

class YuvFrame(
    var bitmap: Bitmap? = null,
    var property: FrameProperty = bitmap?.let {
        FrameProperty(
            width = it.width,
            height = it.height,
            formatType = -1
        )
    } ?: FrameProperty(
        width = 0,
        height = 0,
        formatType = -1
    )
) {

    // Volatile so a write from another thread is seen at once; toBitmap never reads it.
    @Volatile
    var cancelled = false
    var buffer: ByteBuffer? = null
    // Holds compressed image data for BitmapFactory, not raw YUV, and takes priority over buffer.
    var bytes: ByteArray? = null

    class FrameProperty(
        var width: Int = 0,
        var height: Int = 0,
        var formatType: Int = -1
    ) {

        /**
         * Two positional ints resolve here rather than to the primary constructor, so
         * FrameProperty(w, h) gets NV21 while the primary defaults to -1.
         */
        constructor(width: Int, height: Int) : this(
            width = width,
            height = height,
            formatType = ImageFormat.NV21
        )

        override fun toString(): String {
            return "Property(width=$width, height=$height, formatType=$formatType)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FrameProperty) return false

            if (width != other.width) return false
            if (height != other.height) return false
            if (formatType != other.formatType) return false

            return true
        }

        /**
         * Combines the three fields with multiplier 31, e.g. width 2, height 3, formatType -1
         * gives 2, then 65, then 2014.
         */
        override fun hashCode(): Int {
            var result1 = width
            result1 = 31 * result1 + height
            result1 = 31 * result1 + formatType
            return result1
        }
    }

    fun toBitmap(): Bitmap {
        return bitmap ?: with(bytes ?: buffer?.run {
            val formatType2 = property.formatType
            if (formatType2 != ImageFormat.YV12 && formatType2 != ImageFormat.NV21) {
                error("Only support NV21 or YV12")
            }
            // Reads from position 0 up to limit, leaving the position at limit afterwards.
            rewind()
            val limit = limit()
            val data = ByteArray(limit)
            get(data, 0, limit)
            // YV12 stores the V and U planes separately; interleave them into the NV21 layout
            val nv21: ByteArray = if (ImageFormat.YV12 == property.formatType) {
                // Assumes limit is width × height × 1.5 with the V plane before U; for 12 bytes, Y
                // is 0–7 and output 8–11 take data 8, 10, 9, 11.
                val implicitSize = limit * 2 / 3
                val explicitSize = limit - implicitSize
                val cbSize = limit / 6
                val nv21 = ByteArray(limit)
                System.arraycopy(data, 0, nv21, 0, implicitSize)
                for (i in 0 until explicitSize) {
                    if (i % 2 == 0) {
                        nv21[implicitSize + i] = data[(i / 2) + implicitSize]
                    } else {
                        nv21[implicitSize + i] = data[(i / 2) + (implicitSize + cbSize)]
                    }
                }
                nv21
            } else {
                data
            }
            val width = property.width
            val height = property.height
            val result = try {
                ByteArrayOutputStream().use {
                    val yuv = YuvImage(nv21, ImageFormat.NV21, width, height, null)
                    yuv.compressToJpeg(Rect(0, 0, width, height), 100, it)
                    it.toByteArray()
                }
            } catch (e: IOException) {
                // A failed compression yields an empty array instead of throwing.
                ByteArray(0)
            }
            bytes = result
            result
        } ?: checkNotNull(bitmap).let { source ->
            try {
                ByteArrayOutputStream().use {
                    source.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    it.toByteArray()
                }
            } catch (e: IOException) {
                ByteArray(0)
            }
        }.also {
            bytes = it
        }) {
            val bitmap2 = BitmapFactory.decodeByteArray(this, 0, size)
            bitmap = bitmap2
            return bitmap2
        }
    }
}
