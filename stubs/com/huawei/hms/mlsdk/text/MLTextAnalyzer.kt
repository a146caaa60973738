// Stand-in for the HMS ML Kit on-device text analyzer (HMS ML Kit and its OCR engine, a native
// library in HMS Core, are not served here): it reads the frame with Tesseract, through tess4j and
// the system's libtesseract with the English data of Debian's tesseract-ocr-eng, and answers a
// block for each line it finds, holding that text line with its border.
package com.huawei.hms.mlsdk.text

import android.graphics.Rect
import com.google.mlkit.vision.text.readTextLines
import com.huawei.hmf.tasks.Task
import com.huawei.hmf.tasks.Tasks
import com.huawei.hms.mlsdk.common.MLFrame
import java.io.Closeable
import java.util.concurrent.Callable

class MLTextAnalyzer internal constructor(private val setting: MLLocalTextSetting) : Closeable {

    /**
     * The setting's language is ignored here; every frame is read as English.
     */
    fun asyncAnalyseFrame(frame: MLFrame): Task<MLText> = Tasks.callInBackground(Callable { MLText(readLines(frame)) })

    private fun readLines(frame: MLFrame): List<MLText.Block> = readTextLines(frame.bitmap).map { line ->
        val box = line.boundingBox
        MLText.Block(listOf(MLText.TextLine(line.text.trim(), Rect(box.x, box.y, box.x + box.width, box.y + box.height))))
    }

    override fun close() = Unit
}
