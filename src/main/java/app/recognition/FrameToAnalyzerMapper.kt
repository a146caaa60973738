package app.recognition

import android.content.Context
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.text.MLLocalTextSetting
import com.huawei.hms.mlsdk.text.MLTextAnalyzer
import timber.log.Timber

class FrameToAnalyzerMapper(
    private val context: Context
) : (MLLocalTextSetting) -> MLTextAnalyzer {
    override fun invoke(frame: MLLocalTextSetting): MLTextAnalyzer {
        Timber.d("Create Analyzer")

        // The factory keeps one shared on-device detector and configures it with this setting.
        return MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(frame)
    }
}
