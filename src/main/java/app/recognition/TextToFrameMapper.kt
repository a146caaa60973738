package app.recognition

import com.huawei.hms.mlsdk.text.MLLocalTextSetting

object TextToFrameMapper : (String) -> MLLocalTextSetting {
    override fun invoke(language: String): MLLocalTextSetting {
        // The language code travels to the detector in the setting.
        return MLLocalTextSetting.Factory().setLanguage(language).create()
    }
}
