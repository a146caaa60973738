/*
 * Draws a filled, outlined circle under the normal image. The colors and stroke width are read
 * from the ScanImageView attributes and can be changed through the accessors.
 */
package com.lornetec.pocketquest.view.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lornetec.pocketquest.R
import kotlin.math.floor

/**
 * An [AppCompatImageView] that draws a filled circle with a stroke behind the image.
 */
open class ScanImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var backgroundColor = 0
    private var strokeColor = 0
    private var strokeWidth = 0f

    init {
        // Attributes are read by index 0 to 2, each defaulting to 0, so a missing color comes out
        // fully transparent.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ScanImageView)
        try {
            backgroundColor = array.getColor(0, 0)
            strokeColor = array.getColor(1, 0)
            strokeWidth = array.getDimension(2, 0.0f)
        } finally {
            array.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The radius uses only the width: a 49 px wide view gives cx 24.5, floor 24 and radius 23,
        // one pixel inside the edge.
        val radius = floor(cx).toFloat() - 1

        strokePaint.style = Paint.Style.FILL
        strokePaint.color = backgroundColor
        strokePaint.strokeWidth = strokeWidth
        canvas.drawCircle(cx, cy, radius, strokePaint)

        // The same paint is reused for both passes; the stroke width set above only matters for
        // this outline pass.
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = strokeColor
        canvas.drawCircle(cx, cy, radius, strokePaint)

        super.onDraw(canvas)
    }

    fun getBackgroundColor(): Int {
        return backgroundColor
    }

    fun getStrokeColor(): Int {
        return strokeColor
    }

    fun getStrokeWidth(): Float {
        return strokeWidth
    }

    /**
     * This does not call super, so the color fills the circle instead of the view's own
     * background.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
    }

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
    }
}
