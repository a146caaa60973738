package app.di7

import app.di5.Qualifiers
import app.validator.DailyValidator
import org.koin.core.definition.Definition

/**
 * handlerProvider takes inject(), so it resolves lazily on first use; display, preferences and
 * themePreferences share the local-data qualifier.
 */
val dailyValidator: Definition<DailyValidator> = {
        DailyValidator(
            context = get(),
            display = get(qualifier = Qualifiers.localDataQualifier),
            preferences = get(qualifier = Qualifiers.localDataQualifier),
            viewFactory =get(),
            eventFacade = get(),
             eventsFacade = get(),
            mapper =get(),
             handlerProvider = inject(),
            traceFactory=get(),
            themePreferences = get(qualifier = Qualifiers.localDataQualifier)
        )
}
