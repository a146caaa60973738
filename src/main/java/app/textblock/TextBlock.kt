/*
 * Holds a recognized text block as an array of points plus its original text, and derives a
 * normalized text once at construction. The init block lowercases the text with the default
 * locale, runs ordered regex replacements, substitutes a language-dependent word, then normalizes
 * and trims the result.
 */
package app.textblock

import android.graphics.Point
import jl.TextNormalizer
import java.util.Arrays
import java.util.Locale

data class TextBlock(val pointArr: Array<Point>, val originalText: String) {

  /**
   * Computed once from the locale in effect at construction, so a later locale change never
   * updates it.
   */
  val normalizedText: String

  // Builds the normalized text from the original text, depending on the device locale
  init {
    val locale = Locale.getDefault()
    // Language is lowercased and country uppercased, giving the string comparisons below a fixed
    // case.
    val language = locale.language.lowercase(locale)
    val country = locale.country.uppercase(locale)
    val cleanedText = originalText
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .lowercase(locale)
        .replace("".toRegex(), "")
        .replace("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
        .replace("".toRegex(), "")
    val pattern = "".toRegex()
    // Branches are tested in order and the first match wins; any unmatched language yields
    // "monster".
    val monsterWord = when (language) {
      "" -> "monster"
      "" -> "monstruo"
      "" -> "monstre"
      "" -> "mostro"
      "" -> if (locale.country.uppercase(locale) == "") "monstro" else "monster"
      "" -> ""
      "" -> ""
      else -> "monster"
    }
    // Matches of pattern become the chosen word before the remaining replacements run in order.
    var text = cleanedText.replace(pattern, monsterWord)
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
    // Only the branch matching the language runs; the last also requires one of two country
    // values.
    when (language) {
      "" -> text = text.replace("", "")
      "" -> text = text.replace("", "")
      "" -> text = text.replace("", "")
      "" -> if (country == "" || country == "") text = text.replace("", "")
    }
    normalizedText = TextNormalizer.normalize(text).trim().replace('\u2753', '?')
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || TextBlock::class.java != other.javaClass) return false
    val textBlockEntity = other as TextBlock
    // Compares array contents, since the generated data-class equals compares array references.
    if (!Arrays.equals(pointArr, textBlockEntity.pointArr)) return false
    if (originalText != textBlockEntity.originalText) return false
    return true
  }

  /**
   * Matches equals by hashing point contents and text; normalizedText is left out.
   */
  override fun hashCode(): Int {
    var result = Arrays.hashCode(pointArr)
    result = 31 * result + originalText.hashCode()
    return result
  }

  override fun toString(): String = "TextBlockEntity(pointArr=${Arrays.toString(pointArr)}, originalText=$originalText)"
}
