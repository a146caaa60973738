/*
 * Supplies six versioned story and today downloads (a value, a locale-dependent hint and a
 * fixed-name origin hint for each) by delegating every call to the inherited getVersion. The
 * methods differ only in the arguments they pass: a file name, a log label, a version reader from
 * the shared LongStore, a parser run on Dispatchers.IO, and a download function from one of two
 * FileTask instances. The locale-dependent hint names are built from the device language on each
 * call, while the value and origin hint names are constants. The private asBlock extension casts a
 * parser object to the suspend block that withContext expects, and the call site fixes its result
 * type.
 */
package app.storage2

import android.content.Context
import app.log.Logger
import app.storage.FileTask
import app.storage.LongStore
import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.hint.StoryHintFetch
import com.lornetec.pocketquest.data.raw.entity.story.hint.StoryHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.value.StoryValueNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.story.value.StoryValueParseCoroutine
import data.sync.StoryRemoteSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.util.FileNameBuilder
import java.util.Locale

/**
 * Serves story and today content. Story calls pair load with
 * storyFirebaseStorageRepository, and today calls pair store with
 * todayFirebaseStorageRepository. Keep each pairing when adding a method.
 */
class StorageStoryRepositoryImpl(
    context: Context,
    logAnalytics: Logger,
    private val json: Json,
    private val storyFirebaseStorageRepository: FileTask,
    private val todayFirebaseStorageRepository: FileTask,
    private val firebaseConfigVersionRepository: LongStore,
) : BaseStorageRepository(context, logAnalytics), StoryRemoteSource {

    /**
     * The method does no version check of its own; it only picks the arguments and returns
     * whatever getVersion produces for them.
     */
    override suspend fun getValue(
        entity: VersionNetworkEntity<StoryValueNetworkEntity>,
    ): VersionNetworkEntity<StoryValueNetworkEntity> {
        // withContext suspends the caller until parsing on Dispatchers.IO finishes, and then hands
        // the parsed entity back on the caller's dispatcher.
        return getVersion(
            entity = entity,
            fileName = "story_quest_value.json",
            logInfo = "story value",
            fetchServerVersion = firebaseConfigVersionRepository::load,
            parseEntity = { value -> withContext(Dispatchers.IO, StoryValueParseCoroutine(json, value, null).asBlock()) },
            downloadFile = storyFirebaseStorageRepository::downloadValue
        )
    }

    override suspend fun getOriginHint(
        entity: VersionNetworkEntity<StoryHintNetworkEntity>,
    ): VersionNetworkEntity<StoryHintNetworkEntity> {
        // The file name is a constant, so the same origin hint file is chosen whatever the device
        // language is, unlike getHint.
        return getVersion(
            entity = entity,
            fileName = "story_en_quest_hint.json",
            logInfo = "story origin hint",
            fetchServerVersion = firebaseConfigVersionRepository::load,
            parseEntity = { value -> withContext(Dispatchers.IO, StoryHintFetch(json, value, null).asBlock()) },
            downloadFile = storyFirebaseStorageRepository::downloadOriginHint
        )
    }

    override suspend fun getHint(
        entity: VersionNetworkEntity<StoryHintNetworkEntity>,
    ): VersionNetworkEntity<StoryHintNetworkEntity> {
        // Locale.getDefault() is read on every call, so a language change between calls selects a
        // different hint file without rebuilding this repository.
        return getVersion(
            entity = entity,
            fileName = FileNameBuilder.build(
                prefix = "story_quest_hint",
                lang = Locale.getDefault().language,
                suffix = ".json"
            ),
            logInfo = "story hint",
            fetchServerVersion = firebaseConfigVersionRepository::load,
            parseEntity = { value -> withContext(Dispatchers.IO, StoryHintFetch(json, value, null).asBlock()) },
            downloadFile = storyFirebaseStorageRepository::downloadHint
        )
    }

    /**
     * Parses the same way as getValue, but takes its version from store and
     * stores through the today repository.
     */
    override suspend fun getValueToday(
        entity: VersionNetworkEntity<StoryValueNetworkEntity>,
    ): VersionNetworkEntity<StoryValueNetworkEntity> {
        // Apart from the file name, the log label, the version reader and the download function,
        // this call is identical to the one in getValue.
        return getVersion(
            entity = entity,
            fileName = "today_quest_value.json",
            logInfo = "today value",
            fetchServerVersion = firebaseConfigVersionRepository::store,
            parseEntity = { value -> withContext(Dispatchers.IO, StoryValueParseCoroutine(json, value, null).asBlock()) },
            downloadFile = todayFirebaseStorageRepository::downloadValue
        )
    }

    override suspend fun getHintToday(
        entity: VersionNetworkEntity<StoryHintNetworkEntity>,
    ): VersionNetworkEntity<StoryHintNetworkEntity> {
        // As in getHint, the file name follows the device language at call time, but it uses the
        // today prefix, the store version reader and the today download function.
        return getVersion(
            entity = entity,
            fileName = FileNameBuilder.build(
                prefix = "today_quest_hint",
                lang = Locale.getDefault().language,
                suffix = ".json"
            ),
            logInfo = "today hint",
            fetchServerVersion = firebaseConfigVersionRepository::store,
            parseEntity = { value -> withContext(Dispatchers.IO, StoryHintFetch(json, value, null).asBlock()) },
            downloadFile = todayFirebaseStorageRepository::downloadHint
        )
    }

    override suspend fun getOriginHintToday(
        entity: VersionNetworkEntity<StoryHintNetworkEntity>,
    ): VersionNetworkEntity<StoryHintNetworkEntity> {
        // The today counterpart of getOriginHint has a fixed file name, so it does not depend on
        // the locale.
        return getVersion(
            entity = entity,
            fileName = "today_en_quest_hint.json",
            logInfo = "today origin hint",
            fetchServerVersion = firebaseConfigVersionRepository::store,
            parseEntity = { value -> withContext(Dispatchers.IO, StoryHintFetch(json, value, null).asBlock()) },
            downloadFile = todayFirebaseStorageRepository::downloadOriginHint
        )
    }

    /** The parse coroutines are suspend lambda bodies over a scope; this types them as one. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.asBlock() = this as suspend CoroutineScope.() -> T
}
