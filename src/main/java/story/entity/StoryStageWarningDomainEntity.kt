/*
 * Pairs a step number with a list of sub-step numbers.
 */
package story.entity

data class StoryStageWarningDomainEntity(
    val step: Int,
    val subStepList: List<Int>
)
