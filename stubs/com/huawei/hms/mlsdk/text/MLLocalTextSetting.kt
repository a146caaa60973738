// Stand-in for the HMS ML Kit on-device text setting (HMS ML Kit is not served here).
package com.huawei.hms.mlsdk.text

class MLLocalTextSetting private constructor(val language: String) {

    class Factory {
        private var language = "en"

        fun setLanguage(language: String): Factory = apply { this.language = language }

        fun create(): MLLocalTextSetting = MLLocalTextSetting(language)
    }
}
