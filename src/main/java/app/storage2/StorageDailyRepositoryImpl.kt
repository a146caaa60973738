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

class StorageDailyRepositoryImpl(
    context: Context,
    logAnalytics: Logger,
    private val json: Json,
    private val firebaseStorageRepository: FileTask,
    private val firebaseConfigVersionRepository: LongStore,
) : BaseStorageRepository(context, logAnalytics), DailyRemoteSource {

    override suspend fun getValue(
        entity: VersionNetworkEntity<DailyValueNetworkEntity>
    ): VersionNetworkEntity<DailyValueNetworkEntity> {
        // Parsing runs on Dispatchers.IO so that decoding the JSON does not block the caller's
        // dispatcher.
        return getVersion(
            entity = entity,
            fileName = "daily_quest_value.json",
            name = "daily value",
            firebase = firebaseConfigVersionRepository::getServerVersion,
            parser = { withContext(Dispatchers.IO, DailyValueParseCoroutine(json, it)) },
            asset = firebaseStorageRepository::downloadValue,
        )
    }

    override suspend fun getOriginHint(
        entity: VersionNetworkEntity<DailyHintNetworkEntity>
    ): VersionNetworkEntity<DailyHintNetworkEntity> {
        // The file name is fixed, whatever the locale. Unlike the value file, hints are versioned
        // through getServerVersionDependency rather than getServerVersion.
        return getVersion(
            entity = entity,
            fileName = "daily_en_quest_hint.json",
            name = "daily origin hint",
            firebase = firebaseConfigVersionRepository::getServerVersionDependency,
            parser = { withContext(Dispatchers.IO, DailyHintParseCoroutine(json, it)) },
            asset = firebaseStorageRepository::downloadOriginHint,
        )
    }

    override suspend fun getHint(
        entity: VersionNetworkEntity<DailyHintNetworkEntity>
    ): VersionNetworkEntity<DailyHintNetworkEntity> {
        // The file name is built from the default locale's language on every call, so changing the
        // device language changes which hint file is requested without recreating this repository.
        // The version source and parser are the same as in getOriginHint.
        return getVersion(
            entity = entity,
            fileName = FileNameBuilder.build("daily_quest_hint", Locale.getDefault().language, ".json"),
            name = "daily hint",
            firebase = firebaseConfigVersionRepository::getServerVersionDependency,
            parser = { withContext(Dispatchers.IO, DailyHintParseCoroutine(json, it)) },
            asset = firebaseStorageRepository::downloadHint,
        )
    }

}
