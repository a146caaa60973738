package app.di7

import app.di5.Qualifiers
import app.validator.DailyValidatorInteractor
import org.koin.core.definition.Definition

/**
 * errorHandler takes inject(), so it resolves lazily on first use; dailyPreferences, appPreferences
 * and themeAppPreferences share the local-data qualifier.
 */
internal val dailyValidator: Definition<DailyValidatorInteractor> = {
        DailyValidatorInteractor(
            context = get(),
            dailyPreferences = get(qualifier = Qualifiers.localDataQualifier),
            appPreferences = get(qualifier = Qualifiers.localDataQualifier),
            dailyViewCreator =get(),
            logAnalytics = get(),
             analytics = get(),
            mapper =get(),
             errorHandler = inject(),
            performance=get(),
            themeAppPreferences = get(qualifier = Qualifiers.localDataQualifier)
        )
}
