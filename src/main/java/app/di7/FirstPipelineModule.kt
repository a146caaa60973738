/*
 * Supplies a Koin definition that builds EggChain and takes its next recognizer link from the
 * definition registered under the text-today qualifier.
 */
package app.di7

import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.text.chain.EggChain
import org.koin.core.definition.Definition

/**
 * Only appPreferences and nextRecognizerChain are qualified; the three analytics and performance
 * dependencies resolve by type alone.
 */
val eggChainDefinition: Definition<EggChain> = {
        EggChain(
            appPreferences = get(qualifier = Qualifiers.localDataQualifier),
             nextRecognizerChain = get(qualifier = TextRecognitionQualifiers.textTodayQualifier),
             clickAnalytics = get(),
             analytics = get(),
            performance=get()
        )
}
