/*
 * Merges a list of OCR TextBlock items into one MLText.Block. Each block becomes an MLText.Line
 * whose elements come from that block's lines; the texts are joined with newlines and the
 * confidences are averaged. Two outlines are built over all line corners: a quadrilateral in the
 * rotated frame of the first line, and a plain axis-aligned Rect. The input is cast unchecked, so
 * a value that is not a list throws ClassCastException.
 */
package app.norlalia

import android.graphics.Point
import android.graphics.Rect
import kotlin.math.cos
import kotlin.math.sin
import mltext.Language
import mltext.MLText
import ocr.TextBlock

object BlockMapper : (Any?) -> Any? {
    override fun invoke(input: Any?): MLText.Block? {
        val textBlocks = input as List<TextBlock>
        // Returning null on an empty list also keeps the average at the division below from
        // dividing by zero.
        if (textBlocks.isEmpty()) {
            return null
        }

        val stringBuilder = StringBuilder()
        val textLanguages = mutableListOf<Language>()

        var confidence = 0.0f
        val textLines = textBlocks.map { textLine ->
            val blockText = textLine.text
            val blockRect = textLine.bounds
            val blockLang = textLine.language
            val textBlock = MLText.Line(
                blockText,
                blockRect,
                listOf(Language(blockLang)),
                textLine.lines.map { lines ->
                    MLText.Element(
                        lines.text,
                        lines.bounds,
                        listOf(Language(lines.language)),
                        lines.corners,
                        lines.confidence
                    )
                },
                textLine.corners,
                textLine.confidence
            )

            // Running sum, divided by the block count after the loop; for example 0.8 and 0.6
            // average to 0.7.
            confidence += textLine.confidence

            // A separator goes only between entries, so "A" and "B" give "A\nB" with no trailing
            // newline.
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append("\n")
            }
            stringBuilder.append(textBlock.text)
            // One language is added per block, and duplicates are kept.
            textLanguages.add(Language(blockLang))

            return@map textBlock
        }

        confidence /= textBlocks.size
        // textLines has one entry per input block and the input is non-empty here, so the else
        // branch always runs.
        val points = if (textLines.isEmpty()) {
            emptyList()
        } else {
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var right = Int.MIN_VALUE
            var bottom = Int.MIN_VALUE
            val count = textLines.count()

            // Bounds of all corners, measured in the rotated frame of the first line
            for (index in 0 until count) {
                val block = textLines[index]
                val startBlock = textLines[0]
                val startX = startBlock.corners[0].x
                val startY = startBlock.corners[0].y
                // The rotation angle in degrees is read from the first line's confidence value,
                // and it is the same on every iteration.
                val angle = startBlock.confidence.toDouble()
                val sin = sin(Math.toRadians(angle))
                val cos = cos(Math.toRadians(angle))

                block.corners.map { point ->
                    val x = point.x
                    val y = point.y
                    Point(x, y).apply {
                        // Moves the corner so the first line's first corner becomes the origin,
                        // then rotates it by the negative angle; at angle 0 the point is only
                        // translated.
                        offset(-startX, -startY)
                        val offsetX = this.x
                        val offsetY = this.y
                        this.x = ((offsetX * cos + offsetY * sin).toInt())
                        this.y = ((-offsetX * sin + offsetY * cos).toInt())
                    }
                }.forEach { point ->
                    if (left > point.x) left = point.x
                    if (right < point.x) right = point.x
                    if (top > point.y) top = point.y
                    if (bottom < point.y) bottom = point.y
                }
            }

            // Rotate the bounding box back and move it to the first line's origin
            val anchor = textLines[0].corners[0]
            val offsetX = anchor.x
            val offsetY = anchor.y
            val angle = (textLines[0].confidence).toDouble()
            val sin = sin(Math.toRadians(angle))
            val cos = cos(Math.toRadians(angle))
            // Rotates the box corners by the positive angle and shifts them back by the anchor;
            // for example, at angle 0 the local box (0,0)-(40,20) with anchor (100,50) gives
            // (100,50), (140,50), (140,70), (100,70).
            arrayOf(Point(left, top), Point(right, top), Point(right, bottom), Point(left, bottom))
                .asList().apply {
                    for (i in 0 until 4) {
                        val l = (get(i).x)
                        val r = (get(i).y)
                        get(i).x = ((l * cos - r * sin).toInt())
                        get(i).y = ((l * sin + r * cos).toInt())
                        get(i).offset(offsetX, offsetY)
                    }
                }
        }

        // The Rect is the unrotated extent of every raw line corner, independent of the rotated
        // outline above.
        var minX = Int.MAX_VALUE
        var minY = Int.MAX_VALUE
        var maxX = Int.MIN_VALUE
        var maxY = Int.MIN_VALUE

        for (textLine in textLines) {
            for (point in textLine.corners) {
                if (minX > point.x) {
                    minX = point.x
                }
                if (maxX < point.x) {
                    maxX = point.x
                }
                if (minY > point.y) {
                    minY = point.y
                }
                if (maxY < point.y) {
                    maxY = point.y
                }
            }
        }

        return MLText.Block(
            stringBuilder.toString(),
            Rect(minX, minY, maxX, maxY),
            textLanguages,
            textLines,
            points,
            confidence
        )
    }

}
