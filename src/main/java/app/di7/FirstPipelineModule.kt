package app.di7

import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.text.chain.EggChain
import org.koin.core.definition.Definition

/**
 * Wires EggChain to the textToday recognizer; preferences resolve under the local-data qualifier.
 */
val eggChainDefinition: Definition<EggChain> = {
        EggChain(
            preferences = get(qualifier = Qualifiers.localDataQualifier),
             textRecognizer = get(qualifier = TextRecognitionQualifiers.textTodayQualifier),
             eventsFacade = get(),
             eventFacade = get(),
            traceFactory=get()
        )
}
