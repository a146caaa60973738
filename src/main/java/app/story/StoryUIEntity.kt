/*
 * Combines a title with optional stage, quest and reward parts and derives a state from which
 * parts are present. The filter keeps entries that pass a caller condition and the visibility
 * rule, which reads the mutable expanded flags on the title and stage.
 */
package app.story

data class StoryUIEntity(val titleEntity: StoryTitleUIEntity,
                         val stageEntity: StoryStageUIEntity? = null,
                         val storyQuestEntity: StoryQuestUIEntity? = null,
                         val rewardsEntity: StoryRewardsUIEntity? = null) {

    enum class State {
        PLAIN_PENDING,
        PENDING,
        PLAIN,
        QUEST,
        REWARD1,
        REWARD4,
        REWARD7,
        REWARD10
    }

    class StoryFilter {
        /**
         * Builds a new list in input order and leaves the input unchanged.
         */
        fun filter(list: List<StoryUIEntity>, condition: Function1<StoryUIEntity, Boolean>): List<StoryUIEntity> {
            val l = mutableListOf<StoryUIEntity>()
            list.forEach {
                // Pending entries always pass; others need an expanded title, and quest or reward entries also an expanded stage
                if (condition.invoke(it) && (it.isPending() || it.titleEntity.expanded && (it.isPlain() || (it.stageEntity?.expanded == true && (it.state == State.QUEST || it.isInProgress()))))) {
                    l.add(it)
                }
            }
            return l
        }
    }

    companion object {
        val filter: StoryFilter = StoryFilter()
    }

    /**
     * Computed once at construction. Example: a stage present, no quest, reward4 and reward1 set
     * gives REWARD4. A missing stage gives PLAIN_PENDING when the title has no endDate, else
     * PENDING.
     */
    val state = when {
        stageEntity == null && titleEntity.endDate == null -> State.PLAIN_PENDING
        stageEntity == null -> State.PENDING
        storyQuestEntity != null -> State.QUEST
        rewardsEntity?.reward10 != null -> State.REWARD10
        rewardsEntity?.reward7 != null -> State.REWARD7
        rewardsEntity?.reward4 != null -> State.REWARD4
        rewardsEntity?.reward1 != null -> State.REWARD1
        else -> State.PLAIN
    }

    /**
     * True for the four reward states only.
     */
    fun isInProgress(): Boolean = when (state) {
        State.REWARD1 -> true
        State.REWARD4 -> true
        State.REWARD7 -> true
        State.REWARD10 -> true
        else -> false
    }

    fun isPlain(): Boolean = when (state) {
        State.PLAIN -> true
        else -> false
    }

    /**
     * True for both pending states, which need no stage.
     */
    fun isPending(): Boolean = when (state) {
        State.PENDING -> true
        State.PLAIN_PENDING -> true
        else -> false
    }
}
