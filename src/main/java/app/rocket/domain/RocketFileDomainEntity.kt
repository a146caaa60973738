/*
 * Groups a file string with a hint and a list of keys.
 */
package app.rocket.domain

data class RocketFileDomainEntity(
	val file: String,
	val hint: String,
	val keyList: List<String>
)
