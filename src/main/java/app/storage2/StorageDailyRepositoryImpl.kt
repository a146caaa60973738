/*
 * Fetches the three daily-quest resources for the remote data source: quest values, the origin
 * hints and hints in the device's language. Each method only chooses a file name, a log label, a
 * version lookup from the LongStore, a downloader from the FileTask and a parser. It then hands
 * these, with the caller's entity, to the inherited getVersion and returns its result unchanged.
 */
package app.storage2

import android.content.Context
import app.log.Logger
import app.storage.FileTask
import app.storage.LongStore
import app.util.FileNameBuilder
import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyHintParseCoroutine
import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueParseCoroutine
import data.sync.DailyRemoteSource
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Context and logger go to BaseStorageRepository; json feeds every parser.
 */
class StorageDailyRepositoryImpl(
    context: Context,
    logAnalytics: Logger,
    private val json: Json,
    private val firebaseStorageRepository: FileTask,
    private val firebaseConfigVersionRepository: LongStore,
) : BaseStorageRepository(context, logAnalytics), DailyRemoteSource {

    /**
     * Only this lookup reads its server version through load; both hint methods use store.
     */
    override suspend fun getValue(
        entity: VersionNetworkEntity<DailyValueNetworkEntity>
    ): VersionNetworkEntity<DailyValueNetworkEntity> {
        // Parsing is wrapped in withContext(Dispatchers.IO), so decoding with the shared json
        // instance runs off the caller's dispatcher; all three methods do this.
        return getVersion(
            entity = entity,
            fileName = "daily_quest_value.json",
            logInfo = "daily value",
            fetchServerVersion = firebaseConfigVersionRepository::load,
            parseEntity = { withContext(Dispatchers.IO) { DailyValueParseCoroutine(json, it) } },
            downloadFile = firebaseStorageRepository::downloadValue,
        )
    }

    override suspend fun getOriginHint(
        entity: VersionNetworkEntity<DailyHintNetworkEntity>
    ): VersionNetworkEntity<DailyHintNetworkEntity> {
        // The file name is fixed, whatever the locale. Unlike the value file, hints are versioned
        // through store rather than load.
        return getVersion(
            entity = entity,
            fileName = "daily_en_quest_hint.json",
            logInfo = "daily origin hint",
            fetchServerVersion = firebaseConfigVersionRepository::store,
            parseEntity = { withContext(Dispatchers.IO) { DailyHintParseCoroutine(json, it) } },
            downloadFile = firebaseStorageRepository::downloadOriginHint,
        )
    }

    /**
     * Same parser and version source as getOriginHint, but the file name follows the device
     * locale.
     */
    override suspend fun getHint(
        entity: VersionNetworkEntity<DailyHintNetworkEntity>
    ): VersionNetworkEntity<DailyHintNetworkEntity> {
        // The name is rebuilt from Locale.getDefault().language on each call, so switching the
        // device from "en" to "fr" changes the requested file on the next call.
        return getVersion(
            entity = entity,
            fileName = FileNameBuilder.build("daily_quest_hint", Locale.getDefault().language, ".json"),
            logInfo = "daily hint",
            fetchServerVersion = firebaseConfigVersionRepository::store,
            parseEntity = { withContext(Dispatchers.IO) { DailyHintParseCoroutine(json, it) } },
            downloadFile = firebaseStorageRepository::downloadHint,
        )
    }

}
