/*
 * Pairs a story with an array of Points and an optional stage, overriding equals and hashCode so
 * the array is compared by content rather than by reference as a data class would.
 */
package story.entity

import android.graphics.Point

data class StoryAndPointDomainEntity(
    val pointArr: Array<Point>,
    val storyEntity: StoryDomainEntity,
    val stage: Int?
) {
    init {
        toString()
    }

    // Equality compares the points by content and the story; the stage is left out.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StoryAndPointDomainEntity

        if (!pointArr.contentEquals(other.pointArr)) return false
        if (storyEntity != other.storyEntity) return false

        return true
    }

    /**
     * Uses the same fields as equals, keeping the hashes of equal objects equal.
     */
    override fun hashCode(): Int {
        var result = pointArr.contentHashCode()
        result = 31 * result + storyEntity.hashCode()
        return result
    }
}
