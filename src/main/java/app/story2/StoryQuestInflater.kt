/*
 * Wraps StoryQuestBinding.inflate as a three-argument function, which StoryQuestHolder passes to
 * its base class as its binding factory.
 */
package app.story2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.StoryQuestBinding
import kotlin.jvm.functions.Function3

object StoryQuestInflater : Function3<LayoutInflater, ViewGroup?, Boolean, StoryQuestBinding> {

  override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): StoryQuestBinding {
    return StoryQuestBinding.inflate(p0, p1, p2)
  }
}
