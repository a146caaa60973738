/*
 * Builds an OcrRecognizerInteractor by pulling each of its seven constructor arguments from a Koin
 * scope, one get per argument, in the order the constructor takes them. Three lookups ask for the
 * same MenuOwner type and are told apart only by their qualifier.
 */
package app.di6

import android.content.Context
import app.analytics.TextRecognizerAnalytics
import org.koin.core.scope.Scope
import app.di5.DispatcherQualifiers
import app.di5.OcrQualifiers
import app.di5.Qualifiers
import app.ocr2.OcrRecognizerInteractor
import app.ocr2.MenuOwner
import app.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Scoped definition that builds an [OcrRecognizerInteractor]. */
class CacheDefinition : Lambda<OcrRecognizerInteractor>(2), (Scope, ParametersHolder) -> OcrRecognizerInteractor {

    /**
     * The ParametersHolder is never read; every input comes from the scope, so parameters passed
     * at injection time have no effect on the result.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OcrRecognizerInteractor {
        val context: Context = scope.get(Context::class, null, null)
        // The CoroutineScope is chosen by backgroundQualifier, unlike the computation or io scopes
        // that other definitions in this package request.
        val coroutineScope: CoroutineScope = scope.get(CoroutineScope::class, DispatcherQualifiers.backgroundQualifier, null)
        val analytics: TextRecognizerAnalytics = scope.get(TextRecognizerAnalytics::class, null, null)
        // The type alone cannot pick among the MenuOwner bindings, so changing a qualifier here
        // changes which recognizer lands in which constructor slot.
        val firebaseRecognizer: MenuOwner = scope.get(MenuOwner::class, OcrQualifiers.firebaseSiteQualifier, null)
        // Tesseract arrives wrapped in a Lazy, unlike the other recognizers. The untyped
        // lookup is assigned as Lazy<MenuOwner?>, so this binding must hold one.
        val tesseractRecognizer: Lazy<MenuOwner?> = scope.get(Lazy::class, OcrQualifiers.tesseractSiteQualifier, null)
        val hmsRecognizer: MenuOwner = scope.get(MenuOwner::class, OcrQualifiers.hmsSiteQualifier, null)
        val appPreferences: AppPreferences = scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null)
        return OcrRecognizerInteractor(context, coroutineScope, analytics, firebaseRecognizer, tesseractRecognizer, hmsRecognizer, appPreferences)
    }

    companion object {
        @JvmField
        val INSTANCE = CacheDefinition()
    }
}
