/*
 * Serves story data to StoryDataSource callers: stories come from the repository's favorites,
 * value lists are parsed straight from raw resources, and hints go through getStoryHint.
 * getStoryHint takes an origin resource and a second resource, falls back to the origin when the
 * second one cannot be read or parsed, and then selects or merges by translation preference and
 * locale. Three hint pairs are used: level, long and today. Hint parsing runs on
 * Dispatchers.Default, while value parsing runs in the caller's context.
 */
package rawsource

import android.content.res.Resources
import androidx.annotation.RawRes
import app.domain.DailyDomainEntity
import app.log.Logger
import app.network.remote.StoryDataSource
import app.repository.ListingRepository
import util.AppUtils
import app.util3.CommonUtils
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.hint.StoryHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.value.StoryValueNetworkEntity
import java.util.Locale
import app.prefs.TranslatePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber

class StoryRawSource(
    private val logAnalytics: Logger,
    private val resources: Resources,
    private val json: Json,
    private val translatePreferences: TranslatePreferences,
    private val dailyRepository: ListingRepository
) : StoryDataSource {
    /**
     * No raw resource is read; the result is whatever the repository's getFavorites returns.
     */
    override suspend fun getStories(): List<DailyDomainEntity> {
        return dailyRepository.getFavorites()
    }

    /**
     * Reads the today value file and returns it with its version data.
     */
    override suspend fun getStoryValueVersion(): VersionNetworkEntity<StoryValueNetworkEntity> {
        val string = CommonUtils.readRawResourceText(resources, R.raw.story_today_value)
        return StoryValueNetworkEntity.parse(json, string)
    }

    /**
     * Reads the level value file and keeps only its entries, dropping the version fields.
     */
    override suspend fun getStoryValues(): List<StoryValueNetworkEntity> {
        val string = CommonUtils.readRawResourceText(resources, R.raw.story_level_value)
        return StoryValueNetworkEntity.parse(json, string).values
    }

    // Level mode
    override suspend fun getStoryHints(): List<StoryHintNetworkEntity> {
        // Level hint pair; only the entries are returned.
        return getStoryHint(
            R.raw.story_level_hint_origin,
            R.raw.story_level_hint
        ).values
    }

    /**
     * Reads the long hint pair, while getStoryValueVersion reads the today value file.
     */
    override suspend fun getStoryHintVersion(): VersionNetworkEntity<StoryHintNetworkEntity> {
        return getStoryHint(
            R.raw.story_long_hint_origin,
            R.raw.story_long_hint
        )
    }

    /**
     * Reads the long value file, while getLatestStoryHint reads the today hint pair.
     */
    override suspend fun getLatestStoryValue(): VersionNetworkEntity<StoryValueNetworkEntity> {
        val string = CommonUtils.readRawResourceText(resources, R.raw.story_long_value)
        return StoryValueNetworkEntity.parse(json, string)
    }

    override suspend fun getLatestStoryHint(): VersionNetworkEntity<StoryHintNetworkEntity> {
        return getStoryHint(
            R.raw.story_today_hint_origin,
            R.raw.story_today_hint
        )
    }

    /**
     * Both ids must name JSON decodable as VersionNetworkEntity<StoryHintNetworkEntity>. A failure
     * on the origin propagates, while a failure on the second resource is logged for supported
     * locales and replaced by the origin.
     */
    suspend fun getStoryHint(
        @RawRes storyHintOriginRaw: Int,
        @RawRes storyHintRaw: Int
    ): VersionNetworkEntity<StoryHintNetworkEntity> {
        val translate = translatePreferences.isStoryTranslationEnabled
        val locale = Locale.getDefault()
        val onlyTranslate = AppUtils.isPortugueseBrazil(locale)
        val en = !AppUtils.isSupportedLanguage(locale)

        logAnalytics.logObject(
            this@StoryRawSource,
            "Story hint translate=$translate; onlyTranslate=$onlyTranslate; en=$en; resources=${resources.configuration.locales[0]}; locale=${locale.language}-${locale.country}"
        )

        val namesString = CommonUtils.readRawResourceText(resources, storyHintOriginRaw)
        // Decoded outside runCatching, so an origin error ends the call.
        val entityVersionOrigin = withContext(Dispatchers.Default) { json.decodeFromString<VersionNetworkEntity<StoryHintNetworkEntity>>(namesString) }

        val result = runCatching {
            val namesV2String = CommonUtils.readRawResourceText(resources, storyHintRaw)
            withContext(Dispatchers.Default) { json.decodeFromString<VersionNetworkEntity<StoryHintNetworkEntity>>(namesV2String) }
        }
        // failures are only reported for supported languages
        result.exceptionOrNull()?.takeIf { !en }?.let(Timber.Forest::e)

        // getOrThrow is reached only on success, so it returns the second file's entity.
        val entity = if (result.isFailure) entityVersionOrigin else result.getOrThrow()

        // translated entries with the value lists of the origin file
        if (onlyTranslate && translate) {
            // This path iterates the second file, keeping its order, count and version, and takes
            // only _valueList from the matching origin entry. Every id in the second file must
            // exist in the origin, or first throws NoSuchElementException.
            val values = entity.values.map { originHint ->
                val originFileHint = entityVersionOrigin.values.first { originHint.id == it.id }
                originHint.copy(_valueList = originFileHint._valueList)
            }

            return VersionNetworkEntity(
                version = entity.version,
                versionDependency = entity.versionDependency,
                values = values
            )
        }

        // Reached only when onlyTranslate and translate are not both true.
        if (!translate) {
            if (en) return entityVersionOrigin
            if (onlyTranslate) return entityVersionOrigin

            // translated entries keep the hints of the origin file
            return VersionNetworkEntity(
                version = entity.version,
                versionDependency = entity.versionDependency,
                values = entity.values.map { originName ->
                    val originFileName = entityVersionOrigin.values.first { originName.id == it.id }
                    // The second file supplies everything except _hint, which comes from the
                    // origin entry with the same id. After a fallback both sides are the origin,
                    // so the entries are unchanged.
                    originName.copy(_hint = originFileName._hint)
                }
            )
        }

        // Translation is on outside Portuguese-Brazil, so the second file, or the origin after a
        // fallback, is returned without merging.
        return entity
    }
}
