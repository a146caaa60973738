/*
 * Runs Tesseract OCR on a bitmap and returns each recognised text line with its four corner
 * points. recognize finds the trained-data file, starts a fresh TessBaseAPI from its folder and
 * language name, runs recognition, then walks the result iterator one line at a time. A missing
 * file, a missing parent folder or a failed init each end in UnsupportedRecognizerException. Each
 * call creates and ends its own engine, so no native state carries over between calls.
 */
package engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import app.recognition.UnsupportedRecognizerException
import app.textblock.TextBlock
import com.googlecode.tesseract.android.TessBaseAPI
import com.lornetec.pocketquest.R
import com.lornetec.tesseract.TesseractFile

/**
 * Reads the text lines of a screenshot with Tesseract, from the trained data that TesseractFile
 * unpacks. Each line becomes a TextBlock with the corners of its bounds.
 */
class TesseractEngine(private val context: Context) {

    fun recognize(bitmap: Bitmap, key: String, luminosity: Float): List<TextBlock> {
        val dataFile = TesseractFile(context, context.getString(R.string.tess_locale))
        // Tesseract wants the folder above tessdata and the language the file is named after.
        val dataPath = dataFile.parentFile?.parent
        // This check comes before any native object is created, so the throw needs no cleanup.
        if (!dataFile.exists() || dataPath == null) {
            throw UnsupportedRecognizerException()
        }
        val api = TessBaseAPI()
        // Everything after the engine is created sits inside try, so end() frees it on every exit,
        // including a failed init.
        try {
            // The language is the file name up to its first dot; for example, xyz.traineddata
            // gives xyz.
            if (!api.init(dataPath, dataFile.name.substringBefore('.'))) {
                throw UnsupportedRecognizerException()
            }
            api.setImage(bitmap)
            // Runs recognition on the image; the full text is discarded, and only the iterator
            // below reads the result.
            api.getUTF8Text()
            val blocks = mutableListOf<TextBlock>()
            val iterator = api.resultIterator
            val level = TessBaseAPI.PageIteratorLevel.RIL_TEXTLINE
            // Moves to the first text line before the loop reads it.
            iterator.begin()
            do {
                // In a do-while loop, continue jumps to the next() check, so a line with no text
                // is skipped without looping forever.
                val text = iterator.getUTF8Text(level) ?: continue
                val bounds = iterator.getBoundingRect(level)
                // Corners run clockwise from the top left; bounds left 10, top 20, right 110,
                // bottom 50 give (10,20), (110,20), (110,50), (10,50).
                blocks += TextBlock(
                    arrayOf(
                        Point(bounds.left, bounds.top),
                        Point(bounds.right, bounds.top),
                        Point(bounds.right, bounds.bottom),
                        Point(bounds.left, bounds.bottom)
                    ),
                    text.trim()
                )
            } while (iterator.next(level))
            iterator.delete()
            return blocks
        } finally {
            // Frees the native engine on every exit, including a failed init or an exception
            // thrown while reading lines.
            api.end()
        }
    }
}
