/*
 * Declares suspending downloads of hint, value and origin-hint data into files.
 */
package app.storage

import java.io.File

interface FileTask {
    suspend fun downloadHint(dstFile: File)
    suspend fun downloadValue(dstFile: File)
    suspend fun downloadOriginHint(dstFile: File)
}
