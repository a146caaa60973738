/*
 * Holds twelve optional reward image slots. StoryUIEntity checks slots 10, 7, 4 and 1 in that
 * order to pick its state, so the highest filled slot among those decides it and other slots never
 * affect it.
 */
package app.story

import reward.RewardImage

data class StoryRewardsUIEntity(val reward1: RewardImage?,
                                val reward2: RewardImage?,
                                val reward3: RewardImage?,
                                val reward4: RewardImage?,
                                val reward5: RewardImage?,
                                val reward6: RewardImage?,
                                val reward7: RewardImage?,
                                val reward8: RewardImage?,
                                val reward9: RewardImage?,
                                val reward10: RewardImage?,
                                val reward11: RewardImage?,
                                val reward12: RewardImage?)
