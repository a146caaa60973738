// Stand-in for the HMS ML Kit analyzer factory (HMS ML Kit and its OCR engine are not served here).
package com.huawei.hms.mlsdk

import com.huawei.hms.mlsdk.text.MLLocalTextSetting
import com.huawei.hms.mlsdk.text.MLTextAnalyzer

class MLAnalyzerFactory private constructor() {

    fun getLocalTextAnalyzer(setting: MLLocalTextSetting): MLTextAnalyzer = MLTextAnalyzer(setting)

    companion object {
        private val instance = MLAnalyzerFactory()

        @JvmStatic
        fun getInstance(): MLAnalyzerFactory = instance
    }
}
