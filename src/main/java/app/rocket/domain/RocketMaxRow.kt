/*
 * Gives a rocket's row count as the longest inner list across its female and male lists, or 0 if
 * both are empty.
 */
package app.rocket.domain

fun rocketMaxRow(rocket: RocketDomainEntity): Int {
	// Example: female sizes 2 and 3 with male size 4 give 4; on a tie either value is the same.
	val femaleMax = rocket.femaleList.maxOfOrNull { it.size } ?: 0
	val maleMax = rocket.maleList.maxOfOrNull { it.size } ?: 0
	return if (femaleMax < maleMax) {
		maleMax
	} else {
		femaleMax
	}
}
