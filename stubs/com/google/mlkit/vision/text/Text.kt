// Stand-in for ML Kit's recognized text (ML Kit is not served here): the blocks found in an image.
package com.google.mlkit.vision.text

import android.graphics.Point
import java.util.Collections

class Text(textBlocks: List<TextBlock>) {

    val textBlocks: List<TextBlock> = Collections.unmodifiableList(textBlocks)

    /**
     * Holds no lines or bounding box, unlike ML Kit's block.
     */
    class TextBlock(val text: String, val cornerPoints: Array<Point>?)
}
