/*
 * Builds a text description of monster types from a list of entities, copies it to the system
 * clipboard, and returns a result that carries a message for the user. Six clipboard preference
 * flags decide which of six lazy sequences are filled; each sequence flattens one property across
 * all entities, removes duplicates, filters and maps the items to styled text. Some filters are
 * handed another sequence, so building one group depends on another. The groups are then joined
 * with separators and assembled in a fixed order. `copy` writes the result with `ClipboardManager`
 * and returns an error result, a success result or null.
 */
package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableStringBuilder
import app.keyboard.KeyboardDialog
import app.log.Logger
import b8.BangMentionNameMapperA
import b8.BangMentionNameMapperB
import b8.BlackDominanceFilter
import b8.BlackEffectiveFilter
import b8.DominanceFilter
import b8.DrawableMapperA
import b8.DrawableMapperB
import b8.DrawableMapperC
import b8.DrawableMapperD
import app.monster.ExcludeBlackDominanceFilter
import app.monster.ExcludeBlackEffectiveFilter
import app.monster.ExcludeDominanceFilter
import app.monster.ExcludeNoEffectiveFilter
import b8.MentionNameMapperA
import b8.MonsterTypeUIEntity
import b8.NameBuilderMapperA
import b8.NameBuilderMapperB
import b8.NoEffectiveFilter
import app.monster.NoEffectiveNameMapper
import b8.NonEliteFilterA
import b8.NonEliteFilterB
import b8.NonEliteFilterC
import b8.NonEliteFilterD
import b8.NonEliteFilterE
import b8.NonEliteFilterF
import b8.TypeGetterA
import b8.TypeGetterB
import b8.TypeGetterC
import b8.TypeGetterD
import b8.TypeGetterE
import b8.TypeGetterF
import app.preferences.ClipboardPreferences
import app.rocket.RocketSuccessResult as ResultRocket
import com.lornetec.pocketquest.R

/**
 * Holds the clipboard service and an analytics logger, and is used through its single method,
 * `copy`.
 */
internal class ClipboardInteractor(
  context: Context,
  private val logAnalytics: Logger
) {
  /**
   * Looked up once, at construction, from the context passed to the constructor rather than from
   * the context given to each `copy` call.
   */
  private val clipboardManager: ClipboardManager =
    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

  /**
   * Returns an error result when no text could be built, a success result with a details action
   * once the clip is set, and null if anything in the clipboard step throws.
   */
  fun copy(
    context: Context,
    clipboardPreferencesRepository: ClipboardPreferences,
    entityList: List<MonsterTypeUIEntity>,
    name: String,
    effective: String?
  ): ResultRocket? {
    val imageDimension = context.resources.getDimensionPixelSize(R.dimen.type_image_text)
    val includeElite = clipboardPreferencesRepository.isEffective()
    val includeNormal = clipboardPreferencesRepository.isNoEffective()
    val includeMedium = clipboardPreferencesRepository.isBlackEffective()
    val typePxOfVulnerability = clipboardPreferencesRepository.isAttackVulnerability()
    val includeUndead = clipboardPreferencesRepository.isDominance()
    val includeDemon = clipboardPreferencesRepository.isBlackDominance()
    // Items in these sequences are pairs, and only `first` is used for the clipboard text. When
    // `includeElite` is off, the sequence is empty, and the later filters that receive it get
    // nothing to compare against.
    val effectiveList: Sequence<Pair<CharSequence, *>> = if (includeElite) {
      val noEffectiveTypes = if (includeNormal) {
        entityList.flatMap { it.noEffective }.asSequence()
          .mapNotNull(DrawableMapperD)
          .distinct()
      } else {
        // `sequence<Nothing> { }` yields no elements, and it can stand wherever a sequence of any
        // element type is expected.
        sequence<Nothing> { }
      }
      val blackEffectiveTypes = if (includeMedium) {
        entityList.flatMap { it.blackEffective }.asSequence()
          .mapNotNull(DrawableMapperB)
          .distinct()
      } else {
        sequence<Nothing> { }
      }
      // Effective types from every entity are merged, de-duplicated by the `TypeGetterE` key, and
      // then checked against the no-effective and black-effective sequences built just above.
      entityList.flatMap { it.effective }.asSequence()
        .distinctBy(TypeGetterE)
        .filter(NonEliteFilterE)
        .filter(ExcludeNoEffectiveFilter(noEffectiveTypes))
        .filter(ExcludeBlackEffectiveFilter(blackEffectiveTypes))
        .map(MentionNameMapperA(context, imageDimension))
    } else {
      sequence { }
    }
    // Mirrors the effective branch, using dominance and black-dominance types as the sequences
    // passed to the exclusion filters.
    val vulnerabilityList: Sequence<Pair<CharSequence, *>> = if (typePxOfVulnerability) {
      val dominanceTypes = if (includeUndead) {
        entityList.flatMap { it.dominance }.asSequence()
          .mapNotNull(DrawableMapperC)
          .distinct()
      } else {
        sequence<Nothing> { }
      }
      val blackDominanceTypes = if (includeDemon) {
        entityList.flatMap { it.blackDominance }.asSequence()
          .mapNotNull(DrawableMapperA)
          .distinct()
      } else {
        sequence<Nothing> { }
      }
      entityList.flatMap { it.vulnerability }.asSequence()
        .distinctBy(TypeGetterA)
        .filter(NonEliteFilterA)
        .filter(ExcludeDominanceFilter(dominanceTypes))
        .filter(ExcludeBlackDominanceFilter(blackDominanceTypes))
        .map(NameBuilderMapperB(context, imageDimension))
    } else {
      sequence { }
    }
    // `effectiveList` is a lazy sequence, so every pass over it reruns its whole pipeline,
    // including the mapping to styled text.
    val noEffectiveList: Sequence<SpannableStringBuilder> = if (includeNormal) {
      entityList.flatMap { it.noEffective }.asSequence()
        .distinctBy(TypeGetterF)
        .filter(NonEliteFilterF)
        .filter(NoEffectiveFilter(effectiveList))
        .map(NoEffectiveNameMapper(context, imageDimension))
    } else {
      sequence { }
    }
    val blackEffectiveList: Sequence<SpannableStringBuilder> = if (includeMedium) {
      entityList.flatMap { it.blackEffective }.asSequence()
        .distinctBy(TypeGetterC)
        .filter(NonEliteFilterC)
        .filter(BlackEffectiveFilter(effectiveList))
        .map(NameBuilderMapperA(context, imageDimension))
    } else {
      sequence { }
    }
    // The dominance groups are filtered against `vulnerabilityList`, just as the no-effective
    // groups are filtered against `effectiveList`.
    val dominanceList: Sequence<SpannableStringBuilder> = if (includeUndead) {
      entityList.flatMap { it.dominance }.asSequence()
        .distinctBy(TypeGetterD)
        .filter(NonEliteFilterD)
        .filter(DominanceFilter(vulnerabilityList))
        .map(BangMentionNameMapperB(context, imageDimension))
    } else {
      sequence { }
    }
    val blackDominanceList: Sequence<SpannableStringBuilder> = if (includeDemon) {
      entityList.flatMap { it.blackDominance }.asSequence()
        .distinctBy(TypeGetterB)
        .filter(NonEliteFilterB)
        .filter(BlackDominanceFilter(vulnerabilityList))
        .map(BangMentionNameMapperA(context, imageDimension))
    } else {
      sequence { }
    }

    // A separator goes in only once the builder holds text, so it never leads the result. For
    // example, three effective entries A, B and C become "A&B&C". The effective and both dominance
    // groups use '&', and the other three groups use ','.
    val effectiveBuilder = SpannableStringBuilder()
    effectiveList.forEach {
      if (effectiveBuilder.isNotEmpty()) {
        effectiveBuilder.append('&')
      }
      effectiveBuilder.append(it.first)
    }
    val dominanceBuilder = SpannableStringBuilder()
    dominanceList.forEach {
      if (dominanceBuilder.isNotEmpty()) {
        dominanceBuilder.append('&')
      }
      dominanceBuilder.append(it)
    }
    val blackDominanceBuilder = SpannableStringBuilder()
    blackDominanceList.forEach {
      if (blackDominanceBuilder.isNotEmpty()) {
        blackDominanceBuilder.append('&')
      }
      blackDominanceBuilder.append(it)
    }
    val vulnerabilityBuilder = SpannableStringBuilder()
    vulnerabilityList.forEach {
      if (vulnerabilityBuilder.isNotEmpty()) {
        vulnerabilityBuilder.append(',')
      }
      vulnerabilityBuilder.append(it.first)
    }
    val noEffectiveBuilder = SpannableStringBuilder()
    noEffectiveList.forEach {
      if (noEffectiveBuilder.isNotEmpty()) {
        noEffectiveBuilder.append(',')
      }
      noEffectiveBuilder.append(it)
    }
    val blackEffectiveBuilder = SpannableStringBuilder()
    blackEffectiveList.forEach {
      if (blackEffectiveBuilder.isNotEmpty()) {
        blackEffectiveBuilder.append(',')
      }
      blackEffectiveBuilder.append(it)
    }
    // The success message begins with the given name put into the string resource pattern.
    val clipboardBangMessage = context.getString(R.string.clipboard_success_pattern, name)
    // first: text for the clipboard, second: message shown to the user
    val resultPair = if (effectiveBuilder.isEmpty() &&
      vulnerabilityBuilder.isEmpty() && dominanceBuilder.isEmpty() &&
      blackDominanceBuilder.isEmpty() && noEffectiveBuilder.isEmpty() &&
      blackEffectiveBuilder.isEmpty()
    ) {
      // When every group is empty, the supplied `effective` string is used as the clipboard text,
      // or "" if it is null. The user message is the success message with that same string
      // appended.
      logAnalytics.logObject(this, "elite", 4)
      (effective ?: "") to clipboardBangMessage + (effective ?: "")
    } else {
      // Groups go in this order: vulnerability, no-effective, black-effective, dominance,
      // black-dominance, effective. The clipboard text puts ',' before the first three groups and
      // '&' before the last three, while the message puts a blank line between groups. For
      // example, vulnerability "X,Y" with effective "Z" gives "X,Y&Z" and message+"X,Y\n\nZ".
      val str = SpannableStringBuilder()
      val mdStr = SpannableStringBuilder(clipboardBangMessage)
      if (vulnerabilityBuilder.isNotEmpty()) {
        str.append(vulnerabilityBuilder)
        mdStr.append(vulnerabilityBuilder)
      }
      if (noEffectiveBuilder.isNotEmpty()) {
        if (str.isNotEmpty()) {
          str.append(',')
          mdStr.append("\n\n")
        }
        str.append(noEffectiveBuilder)
        mdStr.append(noEffectiveBuilder)
      }
      if (blackEffectiveBuilder.isNotEmpty()) {
        if (str.isNotEmpty()) {
          str.append(',')
          mdStr.append("\n\n")
        }
        str.append(blackEffectiveBuilder)
        mdStr.append(blackEffectiveBuilder)
      }
      if (dominanceBuilder.isNotEmpty()) {
        if (str.isNotEmpty()) {
          str.append('&')
          mdStr.append("\n\n")
        }
        str.append(dominanceBuilder)
        mdStr.append(dominanceBuilder)
      }
      if (blackDominanceBuilder.isNotEmpty()) {
        if (str.isNotEmpty()) {
          str.append('&')
          mdStr.append("\n\n")
        }
        str.append(blackDominanceBuilder)
        mdStr.append(blackDominanceBuilder)
      }
      if (effectiveBuilder.isNotEmpty()) {
        if (str.isNotEmpty()) {
          str.append('&')
          mdStr.append("\n\n")
        }
        str.append(effectiveBuilder)
        mdStr.append(effectiveBuilder)
      }
      // The assembled clipboard text is logged under the same level used for the fallback branch.
      logAnalytics.logObject(this, str.toString(), 4)
      str to mdStr
    }
    // Empty text can arise only in the fallback branch, when `effective` is null or empty. The
    // input is then logged and an error message is returned.
    return if (resultPair.first.isEmpty()) {
      logAnalytics.logObject(this, "$effective\n${entityList.joinToString()}")
      ResultRocket(context.getString(R.string.clipboard_error))
    } else {
      try {
        // The styled `SpannableStringBuilder` is passed as the clip text, which `newPlainText`
        // accepts as a CharSequence.
        clipboardManager.setPrimaryClip(
          ClipData.newPlainText("Go Rocket", resultPair.first)
        )
        // The success result carries the user message, the details string resource and `show`,
        // bound to a newly created `KeyboardDialog`.
        ResultRocket(resultPair.second, R.string.details, KeyboardDialog()::show)
      } catch (throwable: Throwable) {
        // Any throwable here, from setting the clip or from building the result, ends in null
        // rather than the error result.
        null
      }
    }
  }
}
