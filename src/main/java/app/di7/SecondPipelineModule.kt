package app.di7

import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.text.chain.TodayTextRecognizerChain
import org.koin.core.definition.Definition

/**
 * Same shape as EggChain, but bound to the textPvp recognizer instead of textToday.
 */
val todayTextRecognizerChainDefinition: Definition<TodayTextRecognizerChain> = {
        TodayTextRecognizerChain(
            preferences = get(qualifier = Qualifiers.localDataQualifier),
             textRecognizer = get(qualifier = TextRecognitionQualifiers.textPvpQualifier),
             eventsFacade = get(),
             eventFacade = get(),
            traceFactory=get()
        )
}
