/*
 * Declares suspending load and store calls, each taking and returning a Long.
 */
package app.storage

interface LongStore {
    suspend fun load(key: Long): Long
    suspend fun store(key: Long): Long
}
