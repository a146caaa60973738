// Stand-in for a Firebase Storage reference (the SDK is not served here): a path in the local
// folder that FirebaseStorage names; a download of a file that is not there fails with
// ERROR_OBJECT_NOT_FOUND, as the SDK does.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class StorageReference internal constructor(
    private val storage: FirebaseStorage,
    private val relativePath: String
) {
    val path: String
        get() = "/$relativePath"

    fun child(pathString: String): StorageReference =
        StorageReference(storage, listOf(relativePath, pathString.trim('/')).filter(String::isNotEmpty).joinToString("/"))

    /**
     * Answers an already finished plain task, where the SDK answers a FileDownloadTask that
     * completes after the download.
     */
    fun getFile(destinationUri: Uri): Task<FileDownloadTask.TaskSnapshot> {
        val source = storage.bucket?.let { File(it, relativePath) }
        if (source == null || !source.isFile) {
            return Tasks.forException(
                StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.")
            )
        }
        return try {
            val target = File(requireNotNull(destinationUri.path))
            source.copyTo(target, overwrite = true)
            Tasks.forResult(FileDownloadTask.TaskSnapshot())
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }
}
