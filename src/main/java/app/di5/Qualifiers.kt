package app.di5

import org.koin.core.qualifier.named

/**
 * Named qualifiers separate bindings of the same type by data source.
 */
val localDataQualifier = named("local_data_qualifier")
val remoteDailyDataQualifier = named("remote_data_daily_qualifier")
val remoteStoryDataQualifier = named("remote_data_story_qualifier")
val remoteTodayDataQualifier = named("remote_data_today_qualifier")
