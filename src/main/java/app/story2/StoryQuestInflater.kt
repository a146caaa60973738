package app.story2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.HolderStoryQuestBinding
import kotlin.jvm.functions.Function3

object StoryQuestInflater : Function3<LayoutInflater, ViewGroup?, Boolean, HolderStoryQuestBinding> {

  override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): HolderStoryQuestBinding {
    // Same shape as StoryRewardsInflater; BaseRewardsHolder receives this object to build its
    // binding.
    return HolderStoryQuestBinding.inflate(p0, p1, p2)
  }
}
