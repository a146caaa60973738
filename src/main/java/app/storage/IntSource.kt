/*
 * Declares one suspending read of an Int, which may be null.
 */
package app.storage

interface IntSource {
    suspend fun read(): Int?
}
