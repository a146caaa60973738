/*
 * Describes a stage number and stage count, with a mutable expanded flag.
 */
package app.story

data class StoryStageUIEntity(val stage:Int, val stageCount:Int) {

    /**
     * Declared outside the constructor, so copy() resets it to false.
     */
    var expanded: Boolean = false

    /**
     * Only stage is compared, so entries with the same stage but a different stageCount or
     * expanded flag are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as StoryStageUIEntity

        if (stage != other.stage) return false

        return true
    }

    override fun hashCode(): Int {
        return stage
    }

    override fun toString(): String {
        return "StoryStageUIEntity(stage=$stage, stageCount=$stageCount, expanded=$expanded)"
    }
}
