/*
 * Builds a ScreenshotRecognizerInteractor from two SuspendConsumer instances and a
 * TextRecognizerInteractor, the type CoreDefinition builds, which in turn needs the type
 * CacheDefinition builds.
 */
package app.di6

import android.graphics.Bitmap
import recognition.RecognitionInput
import org.koin.core.scope.Scope
import app.di5.TextRecognitionQualifiers
import app.ocr2.SuspendConsumer
import app.ocr2.TextRecognizerInteractor
import app.screenshot.ScreenshotRecognizerInteractor
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Scoped definition that builds a [ScreenshotRecognizerInteractor]. */
class DetailDefinition : Lambda<ScreenshotRecognizerInteractor>(2), (Scope, ParametersHolder) -> ScreenshotRecognizerInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ScreenshotRecognizerInteractor {
        // Both consumers are requested by the raw SuspendConsumer class; generic arguments are
        // erased at runtime, so only the qualifier decides whether the RecognitionInput or the
        // Bitmap consumer is returned, and nothing on this line checks the element type.
        val textConsumer: SuspendConsumer<RecognitionInput> = scope.get(SuspendConsumer::class, TextRecognitionQualifiers.textDailyQualifier, null)
        val pixelConsumer: SuspendConsumer<Bitmap> = scope.get(SuspendConsumer::class, TextRecognitionQualifiers.pixelDailyQualifier, null)
        val textRecognizerInteractor: TextRecognizerInteractor = scope.get(TextRecognizerInteractor::class, null, null)
        return ScreenshotRecognizerInteractor(textConsumer, pixelConsumer, textRecognizerInteractor)
    }

    companion object {
        @JvmField
        val INSTANCE = DetailDefinition()
    }
}
