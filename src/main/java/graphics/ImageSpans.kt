package graphics

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.core.graphics.drawable.toBitmap

/** Draws this drawable into a bitmap of the given size (config null keeps the drawable's own). */
fun Drawable.scaleDrawable(width: Int, height: Int, config: Bitmap.Config?): Bitmap =
    toBitmap(width, height, config)

/** An ImageSpan that shows this bitmap inline in text. */
fun Bitmap.toImageSpan(context: Context): ImageSpan = ImageSpan(context, this)
