/*
 * Places name in a shared folder under filesDir, creates that folder on construction, and sets
 * zipFile beside it, e.g. name data gives data.zip.
 */
package app.files

import android.content.Context
import java.io.File

/**
 * A data file in its own folder of the app's files, unpacked from the zip copy beside it
 * ([zipFile]) by a subclass.
 */
open class ZipBackedFile(context: Context, name: String) : File(File(context.filesDir, "tessdata"), name) {

    val zipFile: File = File(parentFile, "$name.zip")

    init {
        parentFile?.mkdirs()
    }
}
