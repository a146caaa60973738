/*
 * Turns a matched profile and block into a story-and-point entity. It reads a one-digit stage
 * number near the end of the block's normalized text. When the stage filter preference is on, it
 * keeps only the profile's stages at or above that number. It reads preferences and logs through
 * the StoryTextRecognizerChain it is given, and returns null when the filter leaves no stages.
 */
package app.text.chain

import app.textblock.TextBlock
import story.entity.StoryAndPointDomainEntity
import story.entity.StoryDomainEntity

internal class StoryEntityMapper(private val recognizer: StoryTextRecognizerChain) : (Pair<StoryDomainEntity, TextBlock>) -> StoryAndPointDomainEntity? {
  override fun invoke(entityAndBlock: Pair<StoryDomainEntity, TextBlock>): StoryAndPointDomainEntity? {
    val (entity, block) = entityAndBlock

    val text = block.normalizedText.replace("".toRegex(), "")

    // stage number is read from the second to last character
    val lastIdx: Int? = when {
      text.getOrNull(text.lastIndex - 2)?.isDigit() == true -> null
      text.getOrNull(text.lastIndex - 3)?.isDigit() == true -> null
      text.getOrNull(text.lastIndex - 1)?.isDigit() == true -> text[text.lastIndex - 1].toString().toInt()
      entity.stageList.size == 1 -> 1
      else -> null
    }

    val hintEntity = with(entity) {
      if (lastIdx != null &&
          recognizer.storyPreferences.isStoryStageFilterEnabled() &&
          stageList.size >= lastIdx) {
        // If no stage remains, ifEmpty gives null and the whole mapping returns null, which the
        // chain then drops.
        stageList.filter { it.stage >= lastIdx }.ifEmpty { null }?.let { copy(stageList = it) }
      } else {
        this
      }
    }

    recognizer.analytics.logObject(recognizer, "lastIndex - ${text.lastIndex}; stage - $lastIdx; entity - ${entity.hint}")

    if (hintEntity == null) {
      recognizer.analytics.logObject(recognizer, "OMG NULL\n- block $block")
      recognizer.analytics.logObject(recognizer, "- entity $entity", 2)
    }

    recognizer.analytics.logObject(recognizer, "resultEntity - $hintEntity")

    return hintEntity?.run {
      // The points come from the block, and the stage comes from lastIdx, which may be null.
      StoryAndPointDomainEntity(block.pointArr, this, lastIdx)
    }
  }

}
