/*
 * Matches recognized text blocks from a daily-tasks screenshot against a list of daily entries and
 * builds the matched pairs for a DAILY scan. collectDailies walks every text block and tries each
 * eligible entry's values by prefix or exact text. For long texts it also tries matchRule, and it
 * records each hit as a DailyAndPointDomainEntity. matchRule joins a block with the block after
 * it, cleans the joined text through a locale-dependent replacement chain and hands it to the
 * supplied match function. On a miss it tries again with the next block also appended, when the
 * pattern is over 40 characters. LogTask logs which joined text was tried, skipping repeats.
 */
package app.daily2

import app.log.Logger
import jl.TextNormalizer
import tracing.TraceFactory
import scanning.ScanSite
import app.ocr2.SuspendConsumer
import app.textblock.TextBlock
import recognition.RecognitionInput
import app.domain.DailyAndPointDomainEntity
import app.domain.DailyAndPointListDomainEntity
import app.domain.DailyDomainEntity
import java.util.Locale

abstract class DailyScanner<T : Any> constructor(
    consumer: SuspendConsumer<T>?,
    performance: TraceFactory,
    tag: String,
    analytics: Logger
) : BaseRecognizerChain<T>(
    null,
    consumer,
    null,
    analytics,
    tag,
    null,
    performance) {
    /**
     * Keeps the logger reachable as a property, because the nested LogTask has no outer instance
     * and reads it through the scanner it is given.
     */
    val analytics2 = analytics

    /**
     * Returns it when the pattern s matches the block at index joined with the blocks after it,
     * otherwise null. matchFunction receives the cleaned text first and s second.
     */
    fun matchRule(
        index: Int,
        optimizationText: String,
        textBlockList: List<TextBlock>,
        it: DailyDomainEntity,
        s: String,
        matchFunction: (String, String) -> Boolean
    ): DailyDomainEntity? {
        val length = s.length
        // Both the block text and the pattern must exceed 20 characters, otherwise null is
        // returned without calling matchFunction; a 15-character block never matches here.
        if (optimizationText.length > 20 && length > 20) {
            val nextText = textBlockList.getOrNull(index + 1)?.normalizedText ?: ""
            // The second following block is added only for patterns over 40 characters. With a
            // 30-character pattern nextNextText stays empty, so textForLong equals textWithNext
            // and the retry runs on the same text.
            val nextNextText = if (length > 40) {
                val nextNextTextBlock = textBlockList.getOrNull(index + 2)
                nextNextTextBlock?.normalizedText ?: ""
            } else {
                ""
            }
            val textWithNext = optimizationText + nextText
            val textForLong = textWithNext + nextNextText
            // The lowercased language and uppercased country select the replacements below and in
            // the prepare functions.
            val locale = Locale.getDefault()
            val language = locale.language.lowercase(locale)
            val country = locale.country.uppercase(locale)
            val preparedLongPattern =
                textWithNext.replace(Regex(""), "").replace(Regex(""), "").lowercase(locale)
                    .replace(Regex(""), "").replace(Regex("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]"), "")
                    .replace(Regex(""), "").replace(Regex(""), "").replace(Regex(""), "")
                    .replace(Regex(""), "")
            // Localized form of "monster" for the device language
            val monster = when (language.hashCode()) {
                // Any language outside the listed hash cases, and any case whose inner check
                // fails, falls back to "monster".
                3201 -> if (language == "") "monster" else "monster"
                3246 -> if (language == "") "monstruo" else "monster"
                3276 -> if (language == "") "monstre" else "monster"
                3371 -> if (language == "") "mostro" else "monster"
                3588 -> if (language == "" && locale.country.uppercase(locale) == "") "monstro" else "monster"
                3651 -> if (language == "") "" else "monster"
                3700 -> if (language == "") "" else "monster"
                else -> "monster"
            }
            val preparedLong = prepareLongExtended(preparedLongPattern, monster, language, country)
            val matchLong = matchFunction(TextNormalizer.normalize(preparedLong).trim().replace('\u2753', '?'), s)
            // The log text is wrapped in a LogTask, together with the outcome of the first
            // attempt.
            analytics2.withCustomKeys(LogTask(matchLong, textWithNext, textForLong, this))
            // A first-attempt match returns it at once; only a miss leads to the second attempt on
            // textForLong.
            if (!matchLong) {
                val localeForShort = Locale.getDefault()
                val languageForShort = localeForShort.language.lowercase(localeForShort)
                val countryForShort = localeForShort.country.uppercase(localeForShort)
                val preparedShortPattern =
                    textForLong.replace(Regex(""), "").replace(Regex(""), "").lowercase(localeForShort)
                        .replace(Regex(""), "").replace(Regex("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]"), "")
                        .replace(Regex(""), "").replace(Regex(""), "").replace(Regex(""), "")
                        .replace(Regex(""), "")
                val monsterShort = when (languageForShort.hashCode()) {
                    3201 -> if (languageForShort == "") "monster" else "monster"
                    3246 -> if (languageForShort == "") "monstruo" else "monster"
                    3276 -> if (languageForShort == "") "monstre" else "monster"
                    3371 -> if (languageForShort == "") "mostro" else "monster"
                    3588 -> if (languageForShort == "" &&
                        localeForShort.country.uppercase(localeForShort) == ""
                    ) "monstro" else "monster"
                    3651 -> if (languageForShort == "") "" else "monster"
                    3700 -> if (languageForShort == "") "" else "monster"
                    else -> "monster"
                }
                // prepareShortExtended runs the same replacement chain as prepareLongExtended, so
                // the two attempts differ only in their input text.
                val preparedShortExtended =
                    prepareShortExtended(preparedShortPattern, monsterShort, languageForShort, countryForShort)
                val matchShort = matchFunction(TextNormalizer.normalize(preparedShortExtended).trim().replace('\u2753', '?'), s)

                // The second attempt decides alone: its match returns it, a miss returns null.
                return if (matchShort) {
                    it
                } else {
                    null
                }
            }
            return it
        }
        return null
    }

    // Normalizes the prepared text before the fuzzy match
    private fun prepareLongExtended(
        preparedLongPattern: String,
        monster: String,
        languageForLong: String,
        countryForLong: String
    ): String {
        // Replacements run in a fixed order and each sees the output of the previous one, so
        // reordering the chain changes the result; monster and the digits 3 and 6 are inserted
        // where their patterns hit.
        val preparedLongExtended = preparedLongPattern.replace(Regex(""), monster)
            .replace(Regex(""), "")
            .replace(Regex("[\u0e02\u0e03\u0e06\u0e0a\u0e0b\u0e19\u0e1a\u0e21]+"), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex("[\u0e01\u0e04\u0e28\u0e05\u0e16\u0e17]+"), "")
            .replace(Regex(""), "")
            .replace(Regex("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]+"), "")
            .replace(Regex(""), "").replace(Regex(""), "").replace(Regex(""), "")
            .replace(Regex(""), "").replace(Regex(""), "").replace(Regex(""), "")
            .replace(Regex(""), "").replace(Regex(""), "").replace(Regex(""), "")
            .replace(Regex(""), "").replace(Regex(""), "").replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "3")
            .replace(Regex(""), "6")
            .replace(Regex(""), "")
        // The language hash picks a case and the string check inside it decides on one more
        // replacement; every other language gets the chain's output unchanged.
        return when (languageForLong.hashCode()) {
            3383 -> if (languageForLong == "") preparedLongExtended.replace("", "") else preparedLongExtended
            3428 -> if (languageForLong == "") preparedLongExtended.replace("", "") else preparedLongExtended
            3700 -> if (languageForLong == "") preparedLongExtended.replace("", "") else preparedLongExtended
            3886 -> if (languageForLong == "" && (countryForLong == "" || countryForLong == "")) {
                preparedLongExtended.replace("", "")
            } else {
                preparedLongExtended
            }

            else -> preparedLongExtended
        }
    }

    /**
     * Same steps as prepareLongExtended, used for matchRule's second attempt; changing only one of
     * the two makes the attempts clean text differently.
     */
    private fun prepareShortExtended(
        preparedShortPattern: String,
        monster: String,
        languageForShort: String,
        countryForShort: String
    ): String {
        val preparedShortExtended = preparedShortPattern.replace(Regex(""), monster)
            .replace(Regex(""), "")
            .replace(Regex("[\u0e02\u0e03\u0e06\u0e0a\u0e0b\u0e19\u0e1a\u0e21]+"), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex("[\u0e01\u0e04\u0e28\u0e05\u0e16\u0e17]+"), "")
            .replace(Regex(""), "")
            .replace(Regex("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]+"), "")
            .replace(Regex(""), "").replace(Regex(""), "").replace(Regex(""), "")
            .replace(Regex(""), "").replace(Regex(""), "").replace(Regex(""), "")
            .replace(Regex(""), "").replace(Regex(""), "").replace(Regex(""), "")
            .replace(Regex(""), "").replace(Regex(""), "").replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "3")
            .replace(Regex(""), "6")
            .replace(Regex(""), "")
        return when (languageForShort.hashCode()) {
            3383 -> if (languageForShort == "") preparedShortExtended.replace("", "") else preparedShortExtended
            3428 -> if (languageForShort == "") preparedShortExtended.replace("", "") else preparedShortExtended
            3700 -> if (languageForShort == "") preparedShortExtended.replace("", "") else preparedShortExtended
            3886 -> if (languageForShort == "" && (countryForShort == "" || countryForShort == "")) {
                preparedShortExtended.replace("", "")
            } else {
                preparedShortExtended
            }

            else -> preparedShortExtended
        }
    }

    /**
     * Compares each text block with the eligible dailies in list order and stores every hit as a
     * block-entity pair. A block whose search ends without an early stop falls back to the
     * position-0 daily.
     */
    fun collectDailies(
        scanEntity: RecognitionInput,
        list: List<DailyDomainEntity>
    ): DailyAndPointListDomainEntity {
        // It only enables the suffix test for entries with id 10000000.
        val languageMatches = Locale.getDefault().language == ""
        // The sequence is lazy, so the filter reruns for each block. It drops the position-0 entry
        // and any entry with an empty value, which keeps last() below from failing on an empty
        // string.
        val other = list.asSequence().filter(NonEmptyTextPredicate)
        // Throws NoSuchElementException when list has no entry at position 0.
        val first = list.first {
            it.position == 0
        }
        val collectedDailies = mutableListOf<DailyAndPointDomainEntity>()
        val textBlockList = scanEntity.textBlocks
        textBlockList.forEachIndexed { index, it ->
            var counter = 0
            // Set when the search over the dailies stops early
            var success = false
            for (data in other) {
                // The fold keeps the first non-null result; once acc is set, later values are
                // passed over without calling matchRule.
                val based = data
                    .valueList
                    .fold(null) { acc: DailyDomainEntity?,
                                  optimizationText: String ->
                        if (acc != null) {
                            acc
                        } else {
                            // A trailing '$' marks a value that must equal the block text after
                            // the '$' is cut off, e.g. "abc$" compares with "abc"; otherwise
                            // matchRule with StringEqualityFunction decides.
                            val isLong = when (optimizationText.last()) {
                                '$' -> true
                                else -> false
                            }
                            if (isLong) {
                                val prefix = optimizationText.substring(0, optimizationText.lastIndex)
                                if (it.normalizedText != prefix) {
                                    matchRule(
                                        index,
                                        it.normalizedText,
                                        textBlockList,
                                        data,
                                        prefix,
                                        StringEqualityFunction
                                    )
                                } else {
                                    data
                                }
                            } else {
                                if (data.id != 10000000) {
                                    if (!it.normalizedText.startsWith(optimizationText)) {
                                        matchRule(
                                            index,
                                            it.normalizedText,
                                            textBlockList,
                                            data,
                                            optimizationText,
                                            StringPairFunction
                                        )
                                    } else {
                                        data
                                    }
                                } else {
                                    // && binds tighter than ||, so a prefix match is enough in any
                                    // language, while a suffix match counts only when
                                    // languageMatches is true.
                                    if (languageMatches && it.normalizedText.endsWith(optimizationText) ||
                                            it.normalizedText.startsWith(optimizationText)
                                    ) {
                                        data.copy(hint = it.originalText)
                                    } else {
                                        null
                                    }
                                }
                            }
                        }
                    }
                when {
                    based != null -> {
                        collectedDailies.add(
                            DailyAndPointDomainEntity(
                                it,
                                based
                            )
                        )
                        // Hits on ordinary entries are counted; a hit on the id 10000000 entry
                        // stops the search for this block at once.
                        if (based.id != 10000000) {
                            counter += 1
                        } else {
                            success = true
                            break
                        }
                    }

                    // After one hit, a miss sets counter to -1 and the search goes on; a miss with
                    // counter at -1 or 2 and above stops it. Trace: hit, hit, miss gives 1, 2,
                    // stop; hit, miss, miss gives 1, -1, stop; hit, miss, hit, miss gives 1, -1,
                    // 0, and the search continues.
                    counter == 1 -> {
                        counter = -1
                    }

                    counter != 0 -> {
                        success = true
                        break
                    }
                }
            }
            // Runs whenever the loop ends without a break, even after hits, so a block can get
            // both those pairs and the fallback pair.
            if (!success) {
                val foundedDaily = first.valueList.any { value ->
                    it.normalizedText.startsWith(value)
                }
                // added is the Boolean from add or null, and null alone marks a block with no
                // fallback match.
                val added = if (foundedDaily) {
                    val daily = first.copy(
                        hint = "CLAIM REWARD!"
                    )
                    collectedDailies.add(
                        DailyAndPointDomainEntity(
                            it,
                            daily
                        )
                    )
                } else {
                    null
                }
                if (added == null) {
                    analytics2.logObject(this, "Daily not found: $it")
                }
            }
        }
        return DailyAndPointListDomainEntity(
            dailyAndPointList = collectedDailies,
            screenshot = scanEntity.bitmap,
            scanType = ScanSite.DAILY
        )
    }

    /**
     * Passes entries after position 0 whose values are all non-empty; an entry with no values also
     * passes, and its fold then yields null.
     */
    private object NonEmptyTextPredicate :
        Function1<DailyDomainEntity, Boolean> {
        override fun invoke(data: DailyDomainEntity): Boolean {
            return if (data.position > 0) {
                data.valueList.isEmpty() || data.valueList.all {
                    it.isNotEmpty()
                }
            } else {
                false
            }
        }
    }

    /**
     * Logs textWithNext after a first-attempt match, otherwise textForLong, prefixed with "long -
     * ".
     */
    private class LogTask(
        private val matchLong: Boolean,
        private val textWithNext: String,
        private val textForLong: String,
        private val it: DailyScanner<*>,
    ) : Function0<Unit> {
        override fun invoke() {
            val currentText = "long - ${if (matchLong) {
                textWithNext
            } else {
                textForLong
            }}"
            val lastText = it.analytics2.getLog()
            // Skips writing when the text equals what getLog returns, so identical consecutive
            // attempts add no repeated entries.
            if (lastText != currentText) {
                it.analytics2.logObject(it, currentText)
            }
        }
    }
}
