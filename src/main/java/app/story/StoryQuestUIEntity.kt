package app.story

import android.text.Spannable

import d8.RewardImage

import ji.LazyHolder

/**
 * Only warning is optional; hint, hintOrigin and reward are always set.
 */
data class StoryQuestUIEntity(val hint: LazyHolder<Spannable>,
                              val hintOrigin: String,
                              val warning: String?,
                              val reward: RewardImage)
