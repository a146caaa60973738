// Stand-in for ML Kit text recognition (ML Kit and its on-device model are not served here): the
// client reads the image with Tesseract, through tess4j and the system's libtesseract with the
// English data of Debian's tesseract-ocr-eng, and answers a text block for each line it finds,
// with the line's text and the corners of its bounds.
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import android.graphics.Point
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.awt.image.BufferedImage
import net.sourceforge.tess4j.ITessAPI.TessPageIteratorLevel
import net.sourceforge.tess4j.Tesseract
import net.sourceforge.tess4j.Word

object TextRecognition {

    /**
     * The options are ignored here; every client reads English.
     */
    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = object : TextRecognizer {
        // Runs Tesseract on the calling thread and answers a finished task, where ML Kit completes
        // the task from background detection.
        override fun process(image: InputImage): Task<Text> = Tasks.forResult(Text(readLines(image)))

        override fun close() = Unit
    }

    private fun readLines(image: InputImage): List<Text.TextBlock> = readTextLines(image.bitmap).map { line ->
        val box = line.boundingBox
        Text.TextBlock(
            line.text.trim(),
            arrayOf(
                Point(box.x, box.y),
                Point(box.x + box.width, box.y),
                Point(box.x + box.width, box.y + box.height),
                Point(box.x, box.y + box.height)
            )
        )
    }
}

/**
 * Reads the bitmap's text lines with Tesseract (English, page layout found automatically), each
 * with its bounding box; the HMS analyzer stand-in reads its frames through this too.
 */
internal fun readTextLines(bitmap: Bitmap): List<Word> {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val picture = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB)
    picture.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
    val tesseract = Tesseract().apply {
        setDatapath("/usr/share/tesseract-ocr/5/tessdata")
        setLanguage("eng")
        setPageSegMode(3)
    }
    return tesseract.getWords(listOf(picture), TessPageIteratorLevel.RIL_TEXTLINE).filter { it.text.isNotBlank() }
}
