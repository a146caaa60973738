// Stand-in for the HMS ML Kit on-device text analyzer (HMS ML Kit and its OCR engine, a native
// library in HMS Core, are not served here): it reads the frame with Tesseract, through tess4j and
// the system's libtesseract with the English data of Debian's tesseract-ocr-eng, and answers a
// block for each line it finds, holding that text line with its border.
package com.huawei.hms.mlsdk.text

import android.graphics.Rect
import com.huawei.hmf.tasks.Task
import com.huawei.hmf.tasks.Tasks
import com.huawei.hms.mlsdk.common.MLFrame
import java.awt.image.BufferedImage
import java.io.Closeable
import java.util.concurrent.Callable
import net.sourceforge.tess4j.ITessAPI.TessPageIteratorLevel
import net.sourceforge.tess4j.Tesseract

class MLTextAnalyzer internal constructor(private val setting: MLLocalTextSetting) : Closeable {

    fun asyncAnalyseFrame(frame: MLFrame): Task<MLText> = Tasks.callInBackground(Callable { MLText(readLines(frame)) })

    private fun readLines(frame: MLFrame): List<MLText.Block> {
        val bitmap = frame.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val picture = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB)
        picture.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
        val tesseract = Tesseract().apply { setDatapath(TESSDATA); setLanguage("eng"); setPageSegMode(3) }
        return tesseract.getWords(listOf(picture), TessPageIteratorLevel.RIL_TEXTLINE)
            .filter { it.text.isNotBlank() }
            .map { line ->
                val box = line.boundingBox
                MLText.Block(listOf(MLText.TextLine(line.text.trim(), Rect(box.x, box.y, box.x + box.width, box.y + box.height))))
            }
    }

    override fun close() = Unit

    private companion object {
        const val TESSDATA = "/usr/share/tesseract-ocr/5/tessdata"
    }
}
