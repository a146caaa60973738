/*
 * Describes a story title row with a mutable expanded flag and hand-written equality.
 */
package app.story

data class StoryTitleUIEntity(val position: Int,
                              val hint: String,
                              val howToStart: String,
                              val paidRequired: Boolean,
                              val endDate: Long?,
                              val today: Boolean) {
    /**
     * Declared outside the constructor, so copy() resets it to false and the generated component
     * functions omit it.
     */
    var expanded: Boolean = false

    /**
     * Compares position, hint, howToStart, paidRequired and endDate only; two titles differing
     * just in today or expanded are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as StoryTitleUIEntity

        if (position != other.position) return false
        if (hint != other.hint) return false
        if (howToStart != other.howToStart) return false
        if (paidRequired != other.paidRequired) return false
        if (endDate != other.endDate) return false

        return true
    }

    /**
     * Hashes the same five fields equals compares, so equal titles always share a hash code.
     */
    override fun hashCode(): Int {
        var result = position
        result = 31 * result + hint.hashCode()
        result = 31 * result + howToStart.hashCode()
        result = 31 * result + paidRequired.hashCode()
        // A null endDate contributes 0.
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoryTitleUIEntity(position=$position, expanded=$expanded, hint=$hint, howToStart=$howToStart, " +
                "paidRequired=$paidRequired, endDate=$endDate, today=$today)"
    }
}
