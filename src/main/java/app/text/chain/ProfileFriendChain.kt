/*
 * Checks recognized text blocks for a three-part name and stops the recognition chain when that
 * name appears near the block that starts with its first part. performChain finds that anchor
 * block and gathers the texts of up to nine nearby blocks, once whole and once split into words.
 * It then tests them for the middle and last parts, or for a normalized form of the joined name. A
 * match runs the callback and throws a RetryableException; no match calls fallback so the chain
 * goes on.
 */
package app.text.chain

import app.daily2.BaseRecognizerChain
import app.error2.RetryableException
import app.log.Logger
import app.preferences.AppPreferences
import java.util.Locale
import logging.EventLogger
import recognition.RecognitionInput
import scanning.ScanSite
import tracing.TraceFactory

/**
 * Aborts the chain when the normalized name is found in the text blocks around the
 * block that starts with the first name.
 */
class ProfileFriendChain(
    appPreferences: AppPreferences,
    clickAnalytics: EventLogger,
    analytics: Logger,
    performance: TraceFactory,
) : BaseRecognizerChain<RecognitionInput>(appPreferences, null, clickAnalytics, analytics, "Chain_ProfileFriend", ScanSite.PROFILE_FRIEND, performance) {
    /**
     * profileFriendList must hold at least two entries: with none, first() throws, and with one,
     * [1] throws. With exactly two, middleName and lastName are the same entry.
     */
    override suspend fun performChain(
        recognitionInput: RecognitionInput,
        fallback: suspend () -> Unit,
        callback: () -> Unit
    ) {
        with(recognitionInput) {
            val blocks = textBlocks
            val firstName = scanType.profileFriendList.first()
            val middleName = scanType.profileFriendList[1]
            val lastName = scanType.profileFriendList.last()
            val fileName = getFileName(firstName, middleName, lastName)

            // The three parts are joined and normalized here, so the later contains test can match
            // the name even when the text shows it as one run.
            val textWithQuestionMarks = fileName.getTextWithReplacements()
            // indexOfFirst gives -1 when no block starts with firstName. The offsets below then
            // still read blocks 0 to 3. With indexOfBlock = 0, offsets -4 to -1 give null and
            // listOfNotNull drops them, so only blocks 0 to 4 add text.
            val indexOfBlock = blocks.indexOfFirst { it.normalizedText.startsWith(firstName) }

            // Texts of the surrounding blocks, once whole and once split into words
            val linesContentList = listOfNotNull(
                listOfNotNull(
                    blocks.getOrNull(indexOfBlock + 1)?.normalizedText,
                    blocks.getOrNull(indexOfBlock + 2)?.normalizedText,
                    blocks.getOrNull(indexOfBlock + 3)?.normalizedText,
                    blocks.getOrNull(indexOfBlock + 4)?.normalizedText,
                    blocks.getOrNull(indexOfBlock)?.normalizedText,
                    blocks.getOrNull(indexOfBlock - 4)?.normalizedText,
                    blocks.getOrNull(indexOfBlock - 3)?.normalizedText,
                    blocks.getOrNull(indexOfBlock - 2)?.normalizedText,
                    blocks.getOrNull(indexOfBlock - 1)?.normalizedText,
                ),
                blocks.getOrNull(indexOfBlock + 1)?.normalizedText?.splitWords(),
                blocks.getOrNull(indexOfBlock + 2)?.normalizedText?.splitWords(),
                blocks.getOrNull(indexOfBlock + 3)?.normalizedText?.splitWords(),
                blocks.getOrNull(indexOfBlock + 4)?.normalizedText?.splitWords(),
                blocks.getOrNull(indexOfBlock)?.normalizedText?.splitWords(),
                blocks.getOrNull(indexOfBlock - 4)?.normalizedText?.splitWords(),
                blocks.getOrNull(indexOfBlock - 3)?.normalizedText?.splitWords(),
                blocks.getOrNull(indexOfBlock - 2)?.normalizedText?.splitWords(),
                blocks.getOrNull(indexOfBlock - 1)?.normalizedText?.splitWords(),
            ).flatten()

            // The indexOfBlock >= 0 guard keeps the blocks read after a -1 index from counting as
            // a match. The middle and last parts may match different entries, e.g. one word
            // starting with middleName and another starting with lastName.
            val isFriend = indexOfBlock >= 0 &&
                    ((linesContentList.any { it.startsWith(middleName) } &&
                            linesContentList.any { it.startsWith(lastName) }) ||
                            linesContentList.any { it.contains(textWithQuestionMarks) })

            if (isFriend) {
                // Abort!
                callback()
                // callback runs before the throw, so it still fires on this path even though the
                // exception then ends the chain here.
                throw RetryableException(ScanSite.PROFILE_FRIEND.messageRes, false)
            } else {
                // It's ok, continue
                fallback()
            }
        }
    }

    /**
     * Lowercases the text in the default locale and runs a fixed sequence of regex replacements.
     * It inserts a word chosen from the locale's language and country, then applies a few
     * language-specific replacements at the end.
     */
    private fun String.getTextWithReplacements(): String {
        // The locale is read on each call, so the same name can normalize differently on devices
        // with other default locales. Language is lowercased and country uppercased before they
        // are compared.
        val locale = Locale.getDefault()
        val language = locale.language.lowercase(locale)
        val country = locale.country.uppercase(locale)
        val text = replace("".toRegex(), "")
            .replace("".toRegex(), "").lowercase(locale)
            .replace("".toRegex(), "")
            .replace("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]".toRegex(), "")
            .replace("".toRegex(), "")
            .replace("".toRegex(), "")
            .replace("".toRegex(), "")
            .replace("".toRegex(), "")
        // A language that no branch matches falls to else and gets "monster".
        val replacement = when (language) {
            "" -> "monster"
            "" -> "monstruo"
            "" -> "monstre"
            "" -> "mostro"
            "" -> if (country == "") "monstro" else "monster"
            "" -> ""
            "" -> ""
            else -> "monster"
        }
        // The replacement word goes in first, so every later replacement in this chain also runs
        // over it; changing the order of steps changes the output.
        var result = text.replace("".toRegex(), replacement)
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
        // A language with no branch here leaves result unchanged.
        when (language) {
            "" -> result = result.replace("", "")
            "" -> result = result.replace("", "")
            "" -> result = result.replace("", "")
            "" -> if (country == "" || country == "") result = result.replace("", "")
        }
        // Characters that could not be recognized are matched as "?"
        return result.trimIndent().trim().replace('\u2753', '?')
    }

    /**
     * The parts are joined with no separator, e.g. "Ann", "Lee", "Ray" gives "AnnLeeRay".
     */
    private fun getFileName(firstName: String, middleName: String, lastName: String): String {
        return StringBuilder().apply {
            append(firstName)
            append(middleName)
            append(lastName)
        }.toString()
    }

    /**
     * The word lists this returns are flattened into linesContentList together with the whole
     * block texts.
     */
    private fun String.splitWords() = split(*charArrayOf())
}
