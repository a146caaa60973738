/*
 * Supplies a Koin definition that builds TodayTextRecognizerChain, whose next link is whatever is
 * registered under the PvP text qualifier.
 */
package app.di7

import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.text.chain.TodayTextRecognizerChain
import org.koin.core.definition.Definition

/**
 * appPreferences uses the local-data qualifier; clickAnalytics, analytics and performance resolve
 * by type alone.
 */
internal val todayTextRecognizerChainDefinition: Definition<TodayTextRecognizerChain> = {
        TodayTextRecognizerChain(
            appPreferences = get(qualifier = Qualifiers.localDataQualifier),
             nextRecognizerChain = get(qualifier = TextRecognitionQualifiers.textPvpQualifier),
             clickAnalytics = get(),
             analytics = get(),
            performance=get()
        )
}
