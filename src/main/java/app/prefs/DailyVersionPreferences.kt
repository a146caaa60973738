/*
 * Persists four cached version records in a private preference file, each record being a version
 * number paired with a time. Every record uses two long keys. A read rebuilds a CacheVersionEntity
 * from the pair, and a write stores both halves inside one synchronous edit.
 */
package app.prefs

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.core.content.edit
import app.core.CacheVersionEntity
import preferences.DailyVersionStore

@Suppress("KDocMissingDocumentation", "PrivateConstructorForNoncompliantSingleton")
class DailyVersionPreferences(
    context: Context
) : DailyVersionStore {

    /**
     * Unlike the other preference classes here, this file is opened eagerly in the constructor
     * rather than lazily.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences("DailyVersionFirebaseDatabase", MODE_PRIVATE)

    override var storyVersion: CacheVersionEntity
        get() {
            // A record that was never saved reads as version 0 at time 0, which cannot be told
            // apart from a stored all-zero record.
            return CacheVersionEntity(
                version = preferences.getLong("STORY_VERSION", 0),
                time = preferences.getLong("STORY_VERSION_TIME", 0)
            )
        }
        set(hint) {
            // commit = true blocks until the write finishes, and both keys change together in one
            // edit.
            preferences.edit(commit = true) {
                putLong("STORY_VERSION", hint.version)
                putLong("STORY_VERSION_TIME", hint.time)
            }
        }

    override var dailyHintVersion: CacheVersionEntity
        get() {
            return CacheVersionEntity(
                version = preferences.getLong("DAILY_HINT_VERSION", 0),
                time = preferences.getLong("DAILY_HINT_VERSION_TIME", 0)
            )
        }
        set(hint) {
            preferences.edit(commit = true) {
                putLong("DAILY_HINT_VERSION", hint.version)
                putLong("DAILY_HINT_VERSION_TIME", hint.time)
            }
        }

    override var todayVersion: CacheVersionEntity
        get() {
            return CacheVersionEntity(
                version = preferences.getLong("TODAY_VERSION", 0),
                time = preferences.getLong("TODAY_VERSION_TIME", 0)
            )
        }
        set(hint) {
            preferences.edit(commit = true) {
                putLong("TODAY_VERSION", hint.version)
                putLong("TODAY_VERSION_TIME", hint.time)
            }
        }

    override var dailyValueVersion: CacheVersionEntity
        get() {
            return CacheVersionEntity(
                version = preferences.getLong("DAILY_VALUE_VERSION", 0),
                time = preferences.getLong("DAILY_VALUE_VERSION_TIME", 0)
            )
        }
        set(value) {
            preferences.edit(commit = true) {
                putLong("DAILY_VALUE_VERSION", value.version)
                putLong("DAILY_VALUE_VERSION_TIME", value.time)
            }
        }

}
