/*
 * Wraps HolderStoryRewards12Binding.inflate as a function of inflater, optional parent and attach
 * flag, so it can be passed wherever a binding factory is expected.
 */
package app.story2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.HolderStoryRewards12Binding
import kotlin.jvm.functions.Function3

object StoryRewardsInflater : Function3<LayoutInflater, ViewGroup?, Boolean, HolderStoryRewards12Binding> {

  override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): HolderStoryRewards12Binding {
    return HolderStoryRewards12Binding.inflate(p0, p1, p2)
  }
}
