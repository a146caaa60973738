/*
 * Immutable pair of a cache version number and a time, both Long.
 */
package app.core

data class CacheVersionEntity(
  val version: Long,
  val time: Long
)
