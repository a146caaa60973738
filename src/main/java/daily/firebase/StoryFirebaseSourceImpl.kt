/*
 * Supplies story values and hints through StoryFirebaseSource by handing each request to a
 * StoryRemoteSource. Value lookups pass straight through. Both hint lookups share one private
 * routine that picks between two remote loaders using the story translation preference and the
 * default locale. Depending on that choice it returns one loader's result, or it loads both and
 * merges them entry by entry by id. Each hint request writes one diagnostic message to the Logger.
 */
package daily.firebase

import app.log.Logger
import util.AppUtils
import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.hint.StoryHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.value.StoryValueNetworkEntity
import daily.DailyRepository
import daily.StoryFirebaseSource
import data.sync.StoryRemoteSource
import app.prefs.TranslatePreferences
import java.util.Locale

class StoryFirebaseSourceImpl(
    private val logAnalytics: Logger,
    private val storageRepository: StoryRemoteSource,
    private val translatePreferences: TranslatePreferences,
    private val dailySource: DailyRepository,
) : StoryFirebaseSource {

    /**
     * Passes the entity to getValueToday and returns its result unchanged. getStoryValueAlt below
     * differs only by calling getValue instead.
     */
    override suspend fun getStoryValue(
        entity: VersionNetworkEntity<StoryValueNetworkEntity>
    ): VersionNetworkEntity<StoryValueNetworkEntity> {
        return storageRepository.getValueToday(entity)
    }

    override suspend fun getStoryValueAlt(
        entity: VersionNetworkEntity<StoryValueNetworkEntity>
    ): VersionNetworkEntity<StoryValueNetworkEntity> {
        return storageRepository.getValue(entity)
    }

    override suspend fun getStoryTodayHint(
        entity: VersionNetworkEntity<StoryHintNetworkEntity>
    ): VersionNetworkEntity<StoryHintNetworkEntity> {
        // For today's hint, getOriginHintToday fills the loadForOnly role and getHintToday the
        // loadMixAlt role.
        return getStoryHintWithFallback(
            entity,
            { storageRepository.getOriginHintToday(entity) },
            { storageRepository.getHintToday(entity) }
        )
    }

    /**
     * Uses the same routing as getStoryTodayHint, but with the non-today loaders, getOriginHint
     * and getHint.
     */
    override suspend fun getStoryHint(
        entity: VersionNetworkEntity<StoryHintNetworkEntity>
    ): VersionNetworkEntity<StoryHintNetworkEntity> {
        return getStoryHintWithFallback(
            entity,
            { storageRepository.getOriginHint(entity) },
            { storageRepository.getHint(entity) }
        )
    }

    // Picks one of the two sources depending on translation settings and locale;
    // in the mixed cases the hints of both are merged by id if their versions match,
    // otherwise the given entity is returned unchanged.
    private suspend fun getStoryHintWithFallback(
        entity: VersionNetworkEntity<StoryHintNetworkEntity>,
        loadForOnly: suspend () -> VersionNetworkEntity<StoryHintNetworkEntity>,
        loadMixAlt: suspend () -> VersionNetworkEntity<StoryHintNetworkEntity>
    ): VersionNetworkEntity<StoryHintNetworkEntity> {
        // The preference and the default locale are read on every call, so a changed setting or
        // locale affects the next request without rebuilding this object.
        val enableTranslate = translatePreferences.isStoryTranslationEnabled
        val locale = Locale.getDefault()
        val isTranslateForLanguagesNotSupport = AppUtils.isPortugueseBrazil(locale)
        val isOnlyTranslate = !AppUtils.isSupportedLanguage(locale)

        logAnalytics.logObject(
            this@StoryFirebaseSourceImpl,
            "Story hint Fire translate=" + enableTranslate +
                    "; onlyTranslate=" + isTranslateForLanguagesNotSupport +
                    "; en=" + isOnlyTranslate +
                    "; locale=" + locale.getLanguage() + "-" + locale.country
        )

        // Four cases are checked in order. With translation on and the isPortugueseBrazil check
        // true, the two results are merged. With translation on otherwise, loadMixAlt is used
        // alone. With translation off and either an unsupported locale or the isPortugueseBrazil
        // check true, loadForOnly is used alone. Anything else is merged.
        if (isTranslateForLanguagesNotSupport && enableTranslate) {
            // The two loaders run one after the other, alt first. An exception from either one
            // propagates, so no partial merge is ever returned.
            val versionForAlt = loadMixAlt()
            val versionForAll = loadForOnly()
            // Example: if alt is at version 7 and loadForOnly is at version 6, the caller's entity
            // comes back. If both are at 7, the merge goes ahead.
            if (versionForAll.version != versionForAlt.version) {
                return entity
            }
            // The result keeps the alt side's version and fields. An alt entry missing from
            // versionForAll keeps its own data.
            return VersionNetworkEntity(
                version = versionForAlt.version,
                versionDependency = versionForAlt.versionDependency,
                values = versionForAlt.values.map { value ->
                    val allValue = versionForAll.values.firstOrNull { it.id == value.id } ?: return@map value
                    // Only the value list comes from the loadForOnly result.
                    value.copy(_valueList = allValue._valueList)
                }
            )
        } else if (enableTranslate) {
            return loadMixAlt()
        } else if (isOnlyTranslate || isTranslateForLanguagesNotSupport) {
            // This branch is reached only with translation off. The isPortugueseBrazil check can
            // be true here only because the first branch also requires translation on.
            return loadForOnly()
        } else {
            // This is the case of a supported locale, the isPortugueseBrazil check false and
            // translation off. It uses the same load order and version test as the first merge
            // branch.
            val versionForAlt = loadMixAlt()
            val versionForAll = loadForOnly()
            if (versionForAll.version != versionForAlt.version) {
                return entity
            }
            return VersionNetworkEntity(
                version = versionForAlt.version,
                versionDependency = versionForAlt.versionDependency,
                values = versionForAlt.values.map { value ->
                    val allValue = versionForAll.values.firstOrNull { it.id == value.id } ?: return@map value
                    // Here only the hint is taken from the loadForOnly result, unlike the translated
                    // branch.
                    value.copy(_hint = allValue._hint)
                }
            )
        }
    }
}
