package app.storage2

import android.content.Context
import app.log.Logger
import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

abstract class BaseStorageRepository(context: Context, val logAnalytics: Logger) {
    protected val filesDir: File = context.filesDir

    /**
     * Returns the entity parsed from [file] if the file holds a newer version, else [entity].
     */
    suspend fun <T> getValidEntity(
        entity: VersionNetworkEntity<T>,
        file: File,
        parse: suspend (content: String) -> VersionNetworkEntity<T>
    ): VersionNetworkEntity<T> {
        // A missing or empty file keeps the given entity without reading it.
        if (!file.exists() || file.length() < 1) return entity
        val data = runCatching { file.readText() }.getOrNull()
        val diskVersion = data?.let(::jsonVersion)
        // An unreadable file, or content with no version, also keeps the given entity.
        if (data == null || diskVersion == null) {
            return entity
        }
        // Only a strictly newer disk version is parsed; if parsing fails, entity is kept.
        return if (entity.version < diskVersion) {
            runCatching { parse(data) }.getOrElse { entity }
        } else {
            entity
        }
    }

    /**
     * Returns the local entity if it is at least as new as the server version;
     * otherwise downloads the file and reads it again.
     */
    suspend fun <T> getVersion(
        entity: VersionNetworkEntity<T>,
        fileName: String,
        logInfo: String,
        fetchServerVersion: suspend (version: Long) -> Long,
        parseEntity: suspend (content: String) -> VersionNetworkEntity<T>,
        downloadFile: suspend (file: File) -> Unit,
    ): VersionNetworkEntity<T> {
        val file = File(filesDir, fileName)
        val serverVersion = fetchServerVersion(entity.version)
        val localEntity = getValidEntity(entity, file, parseEntity)
        // Equal versions count as current, so there is no download. For example, local 5 and
        // server 5 loads local.
        return if (localEntity.version >= serverVersion) {
            logAnalytics.logObject(
                this,
                "load local (local=${localEntity.version}), (server=$serverVersion) $logInfo"
            )
            localEntity
        } else {
            downloadFile(file)
            logAnalytics.logObject(
                this,
                "load remote (local=${localEntity.version}), (server=$serverVersion) $logInfo"
            )
            // The downloaded file is checked against the original entity; an older or unreadable
            // download returns entity.
            getValidEntity(entity, file, parseEntity)
        }
    }
}

/** The "version" field of a downloaded data file's JSON; null when the content has none or is no JSON. */
fun jsonVersion(json: String): Long? =
    runCatching { Json.parseToJsonElement(json).jsonObject["version"]?.jsonPrimitive?.longOrNull }.getOrNull()
