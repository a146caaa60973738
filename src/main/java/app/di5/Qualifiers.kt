/*
 * Named Koin qualifiers that tell apart several bindings of the same type; lookups must use these
 * same instances or names.
 */
package app.di5

import org.koin.core.qualifier.named

object Qualifiers {
    @JvmField val localDataQualifier = named("local_data_qualifier")
    @JvmField val remoteDailyDataQualifier = named("remote_data_daily_qualifier")
    @JvmField val remoteStoryDataQualifier = named("remote_data_story_qualifier")
    @JvmField val remoteTodayDataQualifier = named("remote_data_today_qualifier")
    @JvmField val allInList = named("all_in_list_qualifier")
}
