package app.di6

import app.di5.Qualifiers
import daily.firebase.DailyFirebaseSourceImpl
import org.koin.core.definition.Definition

/**
 * translatePreferences and storageRepository resolve under localDataQualifier, while logAnalytics stays
 * unqualified.
 */
internal val ProfileDefinition: Definition<DailyFirebaseSourceImpl> = {
    DailyFirebaseSourceImpl(
        logAnalytics = get(),
        translatePreferences = get(qualifier = Qualifiers.localDataQualifier),
        storageRepository = get(qualifier = Qualifiers.localDataQualifier)
    )
}
