/*
 * Decides which story profile a recognized text block names, returning that profile paired with
 * the block, or null. It tests the block's normalized text against each profile's values. If that
 * fails, it tests a cleaned-up string built from this block joined with the next one. The cleanup
 * chains many regex replacements, plus extra ones picked by the default locale's language and
 * country. When the joined text produced the match, the returned block carries that joined text as
 * its originalText. StoryTextRecognizerChain uses it as its indexed mapping step and shares its
 * analytics logger with it.
 */
package app.text.chain

import recognition.RecognitionInput
import app.textblock.TextBlock
import java.util.Locale
import story.entity.StoryDomainEntity

internal class StoryBlockMatcher(
  private val recognizer: StoryTextRecognizerChain,
  private val input: RecognitionInput,
  private val entities:List<StoryDomainEntity>,
  ):(Int, TextBlock) -> Pair<StoryDomainEntity, TextBlock>? {

  override fun invoke(idx: Int, block:TextBlock): Pair<StoryDomainEntity, TextBlock>? {
    recognizer.analytics.logObject(recognizer, "block - ${block.normalizedText}")

    // text of this block joined with the following one, cleaned up for matching
    val nextBlock = input.textBlocks.getOrNull(idx + 1)?.normalizedText?.run {
      // The locale is read from the default at each call, so both the case folding and the
      // language branches follow whatever the current default is.
      val locale = Locale.getDefault()
      val language = locale.language.lowercase(locale)
      val country = locale.country.uppercase(locale)

      var text = (block.normalizedText + this)
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .lowercase(locale)
        .replace("".toRegex(), "")
        .replace("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        // localized word for "monster"
        .replace("".toRegex(), when (language) {
          "" -> "monster"
          "" -> "monstruo"
          "" -> "monstre"
          "" -> "mostro"
          "" -> if (country == "") "monstro" else "monster"
          "" -> ""
          "" -> ""
          else -> "monster"
        })
        .replace("".toRegex(), "")
        .replace("[\u0e02\u0e03\u0e06\u0e0a\u0e0b\u0e19\u0e1a\u0e21]+".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("[\u0e01\u0e04\u0e28\u0e05\u0e16\u0e17]+".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]+".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "3")
        .replace("".toRegex(), "6")
        .replace("".toRegex(), "")

      // After the shared chain, some languages get one more plain-string replacement, one of them
      // only for two particular countries.
      when (language) {
        "" -> {
          if (country == "" || country == "") {
            text = text.replace("", "")
          }
        }
        "" -> text = text.replace("", "")
        "" -> text = text.replace("", "")
        "" -> text = text.replace("", "")
      }

      // trimIndent and trim strip surrounding whitespace, and one character is swapped for '?'.
      text.trimIndent().trim().replace('\u2753', '?')
    } ?: ""

    // Starts as the block itself and is replaced only in the branches that match on the joined
    // text. Because firstOrNull stops at the first true, it is written at most once per call.
    var resultBlock = block
    // Profiles are tried in list order, and each profile's values in order, so an earlier profile
    // wins when several could match.
    val entity: StoryDomainEntity? = entities.firstOrNull { hint ->
      hint.valueList.any { value ->
        // a trailing '$' asks for an exact match, otherwise a prefix match is enough
        if (value.last() == '$') {
          // Drops the trailing marker, so the value "abc$" is compared as "abc".
          val shortedValue = value.substring(0, value.lastIndex)
          when {
            // The block on its own is checked first, so the joined text is used only when the
            // block alone does not match.
            block.normalizedText == shortedValue -> true

            nextBlock == shortedValue -> {
              // Only originalText is replaced; normalizedText stays the block's own.
              resultBlock = block.copy(originalText = nextBlock)
              true
            }

            else -> false
          }
        } else {
          when {
            // Under the prefix rule, the value "abc" matches the block text "abcd 2" or any joined
            // text starting with "abc".
            block.normalizedText.startsWith(value) -> true

            nextBlock.startsWith(value) -> {
              resultBlock = block.copy(originalText = nextBlock)
              true
            }

            else -> false
          }
        }
      }
    }

    // Null means no profile matched; the chain drops such results with filterNotNull.
    return entity?.run {
      Pair(this, resultBlock)
    }
  }

}
