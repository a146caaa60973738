/*
 * Declares a suspending call that turns a bitmap into text blocks.
 */
package app.ocr2

import android.graphics.Bitmap
import app.textblock.TextBlock

interface MenuOwner {

    suspend fun recognize(bitmap: Bitmap, tag: String, threshold: Float): List<TextBlock>
}
