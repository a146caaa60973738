/*
 * Describes one numbered stage of a story with hints, warnings, two reward lists and a list of
 * lists of warnings.
 */
package story.entity

import reward.QuestReward

data class StoryStageDomainEntity(
    val stage: Int,
    val hintList: List<String>,
    val warningList: List<String>,
    val questRewardList: List<QuestReward>,
    val rewardList: List<QuestReward>,
    val stageWarningListList: List<List<StoryStageWarningDomainEntity>>
)
