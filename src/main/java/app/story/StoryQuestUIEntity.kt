/*
 * Holds a quest hint as lazily built styled text, its raw text, an optional warning and a reward
 * image.
 */
package app.story

import android.text.Spannable

import reward.RewardImage

data class StoryQuestUIEntity(val hint: Lazy<Spannable>,
                              val hintOrigin: String,
                              val warning: String?,
                              val reward: RewardImage)
