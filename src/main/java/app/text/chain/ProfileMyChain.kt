/*
 * Recognizes the user's own profile screen as one link of a BaseRecognizerChain. performChain
 * builds an expected label from the scan type's profileMyList keywords. It rewrites that label
 * through a long series of regex replacements, some chosen by the default locale, and then
 * normalizes it. A text block that starts with any keyword or contains the label counts as a
 * match, which runs callback and throws a RetryableException carrying the PROFILE_MY message.
 * Otherwise fallback is called.
 */
package app.text.chain

import jl.TextNormalizer
import logging.EventLogger
import app.log.Logger
import tracing.TraceFactory
import scanning.ScanSite
import app.ocr2.SuspendConsumer
import app.daily2.BaseRecognizerChain
import app.error2.RetryableException
import recognition.RecognitionInput
import app.preferences.AppPreferences
import java.util.Locale

class ProfileMyChain(appPreferences: AppPreferences, nextRecognizerChain: SuspendConsumer<RecognitionInput>, clickAnalytics: EventLogger, analytics: Logger, performance: TraceFactory) :
    BaseRecognizerChain<RecognitionInput>(
        appPreferences,
        nextRecognizerChain,
        clickAnalytics,
        analytics,
        "Chain_ProfileMy",
        ScanSite.PROFILE_MY,
        performance
    ) {
    override suspend fun performChain(input: RecognitionInput, fallback: suspend () -> Unit, callback: () -> Unit) {
        val ri = input as RecognitionInput
        // Concatenates the list's first and last entries, e.g. ["ab","cd","ef"] gives "abef"; a
        // one-entry list repeats that entry, and an empty list makes first() throw.
        val member = "${ri.scanType.profileMyList.first()}${ri.scanType.profileMyList.last()}"
        val locale = Locale.getDefault()
        // Case is folded with the same default locale whose language and country later select the
        // substitution branches.
        val ll = locale.language.lowercase(locale)
        val cc = locale.country.uppercase(locale)
        // Normalize the keyword text before turning it into the expected screen text
        val normalized = member
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .lowercase(locale)
            .replace(Regex(""), "")
            .replace(Regex("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]"), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
        // This is a var because the locale pass below may replace it; the when picks the keyword
        // substitution by language, and one branch also checks the country.
        var resolved = normalized
            .replace(
                Regex(""),
                when (ll) {
                    "" -> "monster"
                    "" -> "monstruo"
                    "" -> "monstre"
                    "" -> "mostro"
                    "" -> if (locale.country.uppercase(locale) == "") "monstro" else "monster"
                    "" -> ""
                    "" -> ""
                    else -> "monster"
                }
            )
            .replace(Regex(""), "")
            .replace(Regex("[\u0e02\u0e03\u0e06\u0e0a\u0e0b\u0e19\u0e1a\u0e21]+"), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex("[\u0e01\u0e04\u0e28\u0e05\u0e16\u0e17]+"), "")
            .replace(Regex(""), "")
            .replace(Regex("[\u0444o\u043e\u00f3\u00f5\u00f2\u00f6]+"), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "")
            .replace(Regex(""), "3")
            .replace(Regex(""), "6")
            .replace(Regex(""), "")
        // Second locale-dependent pass; a language without a branch keeps resolved unchanged.
        resolved = when (ll) {
            "" -> resolved.replace("", "")
            "" -> resolved.replace("", "")
            "" -> resolved.replace("", "")
            "" -> if (cc == "" || cc == "") resolved.replace("", "") else resolved
            else -> resolved
        }
        val text = TextNormalizer.normalize(resolved).trim().replace('\u2753', '?')
        // The user's own profile is recognized: report it and stop the chain
        val detected = ri.textBlocks.any { t -> ri.scanType.profileMyList.any { t.normalizedText.startsWith(it) } } ||
            ri.textBlocks.any { it.normalizedText.contains(text) }
        if (detected) {
            // callback runs before the throw, and throwing instead of returning keeps fallback
            // from being reached when a block matched.
            callback()
            throw RetryableException(ScanSite.PROFILE_MY.messageRes, false)
        }
        // Reached only when no text block matched either test.
        fallback()
    }
}
