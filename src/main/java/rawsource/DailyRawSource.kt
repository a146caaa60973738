/*
 * Serves daily hints and values from bundled raw JSON resources and parses them on
 * Dispatchers.Default. For hints it always parses an origin file, then tries a second file and
 * falls back to the origin if reading or parsing that file throws. It then returns one of the two
 * files, or merges them, based on the daily translation preference and whether the default locale
 * is supported or Portuguese-Brazil. Errors from the origin file and from the values file reach
 * the caller.
 */
package rawsource

import android.content.res.Resources
import app.log.Logger
import app.network.remote.DailyDataSource
import util.AppUtils
import app.util3.CommonUtils
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyHintParseCoroutine
import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueParseCoroutine
import java.util.Locale
import app.prefs.TranslatePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber

class DailyRawSource(
    private val logAnalytics: Logger,
    private val resources: Resources,
    private val json: Json,
    private val translatePreferences: TranslatePreferences,
) : DailyDataSource {

    /**
     * Outcomes: with translation on in Portuguese-Brazil, the result is origin entries carrying
     * the second file's hints. With translation off, an unsupported or Portuguese-Brazil locale
     * gets the origin file, and any other locale gets second-file entries carrying origin hints.
     * Otherwise the second file is returned as is.
     */
    override suspend fun getDailyHints(): VersionNetworkEntity<DailyHintNetworkEntity> {
        val translate = translatePreferences.isDailyTranslationEnabled
        val locale = Locale.getDefault()
        val onlyTranslate = AppUtils.isPortugueseBrazil(locale)
        val en = !AppUtils.isSupportedLanguage(locale)

        logAnalytics.logObject(
            this@DailyRawSource,
            "Daily hint translate=$translate; onlyTranslate=$onlyTranslate; en=$en; resources=${resources.configuration.locales[0]}; locale=${locale.language}-${locale.country}"
        )

        val namesString = CommonUtils.readRawResourceText(resources, R.raw.daily_hint_version_origin)
        val entityVersionOrigin = withContext(Dispatchers.Default) { DailyHintParseCoroutine(json, namesString) }

        val result = runCatching {
            val namesV2String = CommonUtils.readRawResourceText(resources, R.raw.daily_hint_version)
            withContext(Dispatchers.Default) { DailyHintParseCoroutine(json, namesV2String) }
        }
        // failures are only reported for supported languages
        result.exceptionOrNull()?.takeIf { !en }?.let(Timber.Forest::e)

        // getOrThrow cannot throw here, because the failure case is taken first.
        val entity = if (result.isFailure) entityVersionOrigin else result.getOrThrow()

        // origin entries with hints from the translated file
        if (onlyTranslate && translate) {
            // Entry order, count and version come from the origin file. Each origin id must exist
            // in entity, or first throws NoSuchElementException. After a fallback, entity is the
            // origin, so each hint maps to itself.
            val values: List<DailyHintNetworkEntity> = entityVersionOrigin.values
                .map { originHint ->
                    val originFileHint = entity.values.first { originHint.id == it.id }
                    originHint.copy(hint = originFileHint.hint)
                }

            return VersionNetworkEntity(
                version = entityVersionOrigin.version,
                versionDependency = entityVersionOrigin.versionDependency,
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
                values = entity.values
                    .map { originName ->
                        val originFileName = entityVersionOrigin.values.first { originName.id == it.id }
                        originName.copy(hint = originFileName.hint)
                    }
            )
        }

        // Translation is on and the locale is not Portuguese-Brazil, so the second file, or the
        // origin after a fallback, is returned unchanged.
        return entity
    }

    /**
     * Has no origin fallback, so a read or parse failure propagates.
     */
    override suspend fun getDailyValues(): VersionNetworkEntity<DailyValueNetworkEntity> {
        val namesV2String = CommonUtils.readRawResourceText(resources, R.raw.daily_value_version)
        return withContext(Dispatchers.Default) { DailyValueParseCoroutine(json, namesV2String) }
    }
}
