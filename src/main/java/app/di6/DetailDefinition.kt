package app.di6

import app.di.Scope
import app.di5.TextRecognitionQualifiers
import app.ocr2.SuspendConsumer
import app.ocr2.TextRecognizerInteractor
import app.screenshot.ScreenshotRecognizerInteractor
import kotlin.jvm.internal.Lambda
import params.DefinitionParameters

/** Scoped definition that builds a [ScreenshotRecognizerInteractor]. */
class DetailDefinition : Lambda<ScreenshotRecognizerInteractor>(2), (Scope, DefinitionParameters) -> ScreenshotRecognizerInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ScreenshotRecognizerInteractor {
        // Both consumers share one type and differ only by qualifier. Swapping the qualifiers or
        // the constructor arguments still compiles but wires them backwards.
        val textConsumer: SuspendConsumer = scope.get(SuspendConsumer::class, TextRecognitionQualifiers.textDailyQualifier, null)
        val pixelConsumer: SuspendConsumer = scope.get(SuspendConsumer::class, TextRecognitionQualifiers.pixelDailyQualifier, null)
        // Unqualified, so the default TextRecognizerInteractor binding is used.
        val textRecognizerInteractor: TextRecognizerInteractor = scope.get(TextRecognizerInteractor::class, null, null)
        return ScreenshotRecognizerInteractor(textConsumer, pixelConsumer, textRecognizerInteractor)
    }

    companion object {
        @JvmField
        val INSTANCE = DetailDefinition()
    }
}
