package app.storage

import java.io.File

interface FileTask {
    suspend fun delete(file: File)
    suspend fun scan(file: File)
    suspend fun compress(file: File)
}
