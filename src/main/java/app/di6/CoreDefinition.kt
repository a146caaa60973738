/*
 * Builds a TextRecognizerInteractor from a logger, app preferences, credentials and an
 * OcrRecognizerInteractor, all fetched eagerly from the scope when the definition runs.
 */
package app.di6

import org.koin.core.scope.Scope
import app.di5.Qualifiers
import app.log.Logger
import app.ocr2.OcrRecognizerInteractor
import app.ocr2.TextRecognizerInteractor
import app.repository.Credentials
import app.preferences.AppPreferences
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Scoped definition that builds a [TextRecognizerInteractor]. */
class CoreDefinition : Lambda<TextRecognizerInteractor>(2), (Scope, ParametersHolder) -> TextRecognizerInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TextRecognizerInteractor {
        // Credentials are resolved first but passed last to the constructor.
        val credentials: Credentials = scope.get(Credentials::class, Qualifiers.localDataQualifier, null)
        // Requests the type CacheDefinition builds, without a qualifier; this is the link that
        // places the OCR recognizers beneath the text recognizer.
        val ocrRecognizerInteractor: OcrRecognizerInteractor = scope.get(OcrRecognizerInteractor::class, null, null)
        val logger: Logger = scope.get(Logger::class, null, null)
        val appPreferences: AppPreferences = scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null)
        return TextRecognizerInteractor(logger, ocrRecognizerInteractor, appPreferences, credentials)
    }

    companion object {
        @JvmField
        val INSTANCE = CoreDefinition()
    }
}
