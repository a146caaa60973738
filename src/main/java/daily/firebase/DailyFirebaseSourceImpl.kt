/*
 * Picks which daily-hint set to return from the remote source from the device locale and the daily
 * translation preference, logging the inputs first. Two branches fetch both getHint and
 * getOriginHint and merge hints by id, but only when their version fields match. Daily values are
 * passed straight through.
 */
package daily.firebase

import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity
import daily.DailyRepository
import app.log.Logger
import data.sync.DailyRemoteSource
import app.prefs.TranslatePreferences
import util.AppUtils
import java.util.Locale

class DailyFirebaseSourceImpl(
    val logAnalytics: Logger,
    val storageRepository: DailyRemoteSource,
    val translatePreferences: TranslatePreferences,
) : DailyRepository {

    override suspend fun getDailyHint(
        hintsVersion: VersionNetworkEntity<DailyHintNetworkEntity>
    ): VersionNetworkEntity<DailyHintNetworkEntity> {

        val fireTranslateToggle = translatePreferences.isDailyTranslationEnabled
        val locale = Locale.getDefault()
        val onlyTranslate = AppUtils.isPortugueseBrazil(locale)
        // Negated, so it is true for a locale AppUtils does not support; with the toggle off such
        // locales skip the third branch and reach the else branch.
        val isValidLanguages = !AppUtils.isSupportedLanguage(locale)

        logAnalytics.logObject(
            obj = this,
            msg = "Daily hint Fire translate=" + fireTranslateToggle + "; onlyTranslate=" +
                    onlyTranslate + "; en=" + isValidLanguages + "; locale=" + locale.language +
                    "-" + locale.country
        )

        // Branches are tried in order: with onlyTranslate false the toggle alone selects plain
        // getHint, and with the toggle off an onlyTranslate locale also ends in the else branch.
        return when {
            // The entry list and version come from getOriginHint and getHint only overrides hints;
            // origin ids 1,2 and getHint ids 2,3 give entries 1 and 2, entry 2 carrying getHint's
            // hint, and id 3 dropped.
            onlyTranslate && fireTranslateToggle -> {
                // Fetched entries, taking hints from the refreshed version where present
                val cachedVersion = storageRepository.getHint(hintsVersion)
                val remoteVersion = storageRepository.getOriginHint(hintsVersion)

                // On a version mismatch the caller's own hintsVersion is returned, not either
                // fetched set.
                if (remoteVersion.version != cachedVersion.version) return hintsVersion

                val mergedValue = remoteVersion.values.map { remoteEntry ->
                    val cached = cachedVersion.values.find { it.id == remoteEntry.id }
                    val newHint = cached?.hint ?: remoteEntry.hint
                    remoteEntry.copy(hint = newHint)
                }

                VersionNetworkEntity(
                    version = remoteVersion.version,
                    versionDependency = remoteVersion.versionDependency,
                    values = mergedValue
                )
            }

            fireTranslateToggle -> storageRepository.getHint(hintsVersion)

            // Mirror of the first merge: the same ids 1,2 versus 2,3 give entries 2 and 3, entry 2
            // with getOriginHint's hint.
            !isValidLanguages && !onlyTranslate -> {
                // Refreshed entries, taking hints from the fetched version where present
                val cachedVersion = storageRepository.getHint(hintsVersion)
                val remoteVersion = storageRepository.getOriginHint(hintsVersion)

                if (remoteVersion.version != cachedVersion.version) return hintsVersion

                val mergedValue = cachedVersion.values.map { cachedEntry ->
                    val remote = remoteVersion.values.find { cachedEntry.id == it.id }
                    val newHint = remote?.hint ?: cachedEntry.hint
                    cachedEntry.copy(hint = newHint)
                }

                VersionNetworkEntity(
                    version = cachedVersion.version,
                    versionDependency = cachedVersion.versionDependency,
                    values = mergedValue
                )
            }

            else -> storageRepository.getOriginHint(hintsVersion)
        }
    }

    override suspend fun getDailyValue(
        valuesVersion: VersionNetworkEntity<DailyValueNetworkEntity>,
    ): VersionNetworkEntity<DailyValueNetworkEntity> {
        // No locale or preference check applies to values.
        return storageRepository.getValue(valuesVersion)
    }
}
