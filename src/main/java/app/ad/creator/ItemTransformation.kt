/*
 * Glide bitmap transformation that paints an item card: the source image fitted into an upper
 * area, an optional background behind it, a centred label below, and optional shiny and catch
 * badges in the top corners. Label font size is shrunk to fit the available width before the image
 * area is sized from the remaining height. The disk cache key is built from the same fields that
 * affect the drawing.
 */
package app.ad.creator

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable

import app.transformation.HolderTransformationResources
import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.min

data class ItemTransformation(
	val holder: HolderTransformationResources,
	val shiny: Boolean,
	val name: Lazy<String>,
	val number: Int?,
	val background: Drawable?,
	val `catch`: Boolean = false
) : BitmapTransformation() {
	/**
	 * One Paint per instance, created on first use; transform rewrites its textSize each call.
	 */
	val paint by lazy {
		Paint().apply {
			textSize = 96f
			isAntiAlias = true
			textAlign = Paint.Align.CENTER
			color = holder.textColor
			typeface = holder.typeface
		}
	}

	override fun transform(
		pool: BitmapPool,
		toTransform: Bitmap,
		outWidth: Int,
		outHeight: Int
	): Bitmap {
		// A shiny item gives up 0.8 of the badge width so the image and a plain label stay clear
		// of the badge.
		val contentWidth = if (shiny)
			(outWidth - holder.shinyWidth * .8f).toInt() else outWidth

		// Only a name-plus-number label may span the full outWidth; a name or number alone is
		// centred within contentWidth.
		val (name, textWidth) = when (number) {
			null -> name.value to contentWidth
			else -> when {
				name.value.isEmpty() -> "$number" to contentWidth
				else -> "${name.value} $number" to outWidth
			}
		}

		// The trailing underscore is measured only, leaving a little slack so the drawn label
		// fits.
		val needSpace = if (name.isEmpty()) name else name + "_"
		val paintRect = when {
			needSpace.isEmpty() -> Rect(0, 0, 0, 0)
			else -> Rect().also { rect ->
				paint.getTextBounds(needSpace, 0, needSpace.length, rect)
				// Scales the size so the measured width matches textWidth, capped at
				// holder.textSize; e.g. size 96, measured 200, width 100 gives 48.
				paint.textSize = min(paint.textSize * textWidth
						/ rect.width(), holder.textSize)
				// Height is then taken from "Wy" so ascender and descender set a label-independent
				// line height.
				paint.getTextBounds("Wy", 0, "Wy".length, rect)
			}
		}

		// With outHeight 200 and text height 40, the text starts at 160 and the image area is
		// 160-30 = 130 tall.
		val freeTextHeight = (outHeight - paintRect.height()).toFloat()
		val canvasHeight = (freeTextHeight - paintRect.height() * .75f).toInt()

		val transformedImage = TransformationUtils.fitCenter(
			pool,
			toTransform,
			contentWidth,
			canvasHeight)

		val config = transformedImage.config

		val obtainBitmap = Bitmap.createBitmap(
			outWidth,
			outHeight,
			config)

		val canvas = Canvas(obtainBitmap)

		background?.let {
			// Background is 0.77 times as wide as it is tall, centred horizontally within the
			// content width.
			val gravityX = canvasHeight * .77f
			canvas.drawBitmap(
				it.toBitmap(
					gravityX.toInt(),
					canvasHeight,
					config),
				(contentWidth - gravityX) / 2f,
				0f,
				null)
		}

		canvas.drawBitmap(
			transformedImage,
			(contentWidth - transformedImage.width) / 2f,
			(canvasHeight - transformedImage.height) / 2f,
			null)

		// CENTER alignment makes x the label's midpoint, and the baseline sits half a text size
		// below the image area.
		canvas.drawText(name,
			textWidth / 2f,
			freeTextHeight + paint.textSize / 2,
			paint)

		shiny.takeIf { it }
			?.let { holder.shinyDrawable }
			?.let { drawable ->
				holder.shinyHeight?.let {
					val bitmap = drawable.toBitmap(holder.shinyWidth, it, config)
					// Shiny badge is pinned to the right edge, clamped to x 0 if wider than the
					// output.
					canvas.drawBitmap(bitmap, max(0, outWidth - bitmap.width).toFloat(), 0f, null)
				}
			}


		`catch`.takeIf { it }
			?.let { holder.pokeballSize }
			?.let { size ->
				holder
					.pokeballDrawable
					?.let { pokeballDrawable ->
						canvas.drawBitmap(
							pokeballDrawable.toBitmap(size, size, config),
							0f,
							0f,
							null)
					}
			}

		return obtainBitmap
	}

	/** Glide's cache key: the fields that change the drawn result. */
	override fun updateDiskCacheKey(messageDigest: MessageDigest) {
		// Drawable and holder enter the key only through their hashCode values.
		messageDigest.update("ItemTransformation $shiny $number ${name.value} ${`catch`} ${holder.hashCode()} ${background?.hashCode()}".toByteArray())
	}
}
