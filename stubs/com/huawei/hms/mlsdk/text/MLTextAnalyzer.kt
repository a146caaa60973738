// Stand-in for the HMS ML Kit on-device text analyzer (HMS ML Kit and its OCR engine, a native
// library in HMS Core, are not served here): it finds no text in any frame, as on a device
// without HMS Core.
package com.huawei.hms.mlsdk.text

import com.huawei.hmf.tasks.Task
import com.huawei.hmf.tasks.Tasks
import com.huawei.hms.mlsdk.common.MLFrame
import java.io.Closeable
import java.util.concurrent.Callable

class MLTextAnalyzer internal constructor(private val setting: MLLocalTextSetting) : Closeable {

    fun asyncAnalyseFrame(frame: MLFrame): Task<MLText> = Tasks.callInBackground(Callable { MLText(emptyList()) })

    override fun close() = Unit
}
