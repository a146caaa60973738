/*
 * Enumerates the screens or sites a scan can concern, each pairing a string resource for an error
 * message with a key that is appended to logged event names. logScanFail and logScanSuccess build
 * an event name from a prefix and the key, send it to an EventLogger with a flag derived from
 * isInfo, then log the device language. BLACK_SCREEN sends no event, and ROCKET_MONSTERS is the
 * only site that passes a null flag.
 */
package scanning

import util.AppUtils
import com.lornetec.pocketquest.R
import java.util.Locale
import logging.EventLogger

/**
 * Site enum to denote an event or site that is used to provide context to an analytics message.
 *
 * @property messageRes The android string resource to be used when the site is relevant to a message.
 * @property key The string key appended to the logged event names.
 */
enum class ScanSite constructor(
    val messageRes: Int,
    val key: String,
) {
    /**
     * BLACK_SCREEN is skipped by the when blocks of both log methods, so its key never reaches an
     * event name.
     */
    BLACK_SCREEN(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "",
    ),
    DAILY(
        R.string.scanning_error_snackbar_message_daily_not_found,
        "Daily",
    ),
    WEEKLY(
        R.string.scanning_error_snackbar_message_weekly_not_found,
        "Weekly",
    ),
    STORY(
        R.string.scanning_error_snackbar_message_story_not_found,
        "Story",
    ),
    STORY_LEVEL(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "Story_Level",
    ),
    ROCKET(
        R.string.scanning_error_snackbar_message_rocket_not_found,
        "Rocket",
    ),
    ROCKET_MONSTER(
        R.string._empty,
        "Rocket_monster",
    ),
    /**
     * The key differs from the entry name: ROCKET_MONSTERS logs as F_Rocket_repeat or
     * S_Rocket_repeat.
     */
    ROCKET_MONSTERS(
        R.string.scanning_error_snackbar_message_rocket_not_found,
        "Rocket_repeat",
    ),
    EGG(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "Egg",
    ),
    TODAY(
        R.string.scanning_error_snackbar_message_today_not_found,
        "Today",
    ),
    PVP(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "PvP",
    ),
    SPLASH(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "Splash",
    ),
    MENU(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "Menu",
    ),
    MONSTER(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "Monster",
    ),
    BATTLE_MONSTERS(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "Battle_Monsters",
    ),
    BAG_MONSTERS(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "Bag_Monsters",
    ),
    MY_APP(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "My_App",
    ),
    POKESTOP(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "Pokestop",
    ),
    PROFILE_FRIEND(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "Profile_Fiend",
    ),
    PROFILE_MY(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "Profile_My",
    ),
    ANY_SITE(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "Any_Site",
    ),
    NONE(
        R.string.scanning_error_snackbar_message_screen_unsupported,
        "Ignore",
    );

    fun logScanFail(analytics: EventLogger, isInfo: Boolean) {
        when (this) {
            BLACK_SCREEN -> Unit
            // Every site except BLACK_SCREEN and ROCKET_MONSTERS ends here; for example, DAILY
            // with isInfo false logs F_Daily with flag true.
            DAILY,
            WEEKLY,
            STORY,
            STORY_LEVEL,
            ROCKET,
            ROCKET_MONSTER,
            EGG,
            TODAY,
            PVP,
            SPLASH,
            MENU,
            MONSTER,
            BATTLE_MONSTERS,
            BAG_MONSTERS,
            MY_APP,
            POKESTOP,
            PROFILE_FRIEND,
            PROFILE_MY,
            ANY_SITE,
            NONE,
            -> analytics.logEventWithFlag("F_$key", isInfo.not())

            // ROCKET_MONSTERS passes null instead of a boolean, so isInfo has no effect for it.
            ROCKET_MONSTERS -> analytics.logEventWithFlag("F_$key", null)
        }
        // The language logged after the event falls back to English when
        // AppUtils.isSupportedLanguage rejects the default locale, so an unsupported default
        // yields en.
        val localeDefault = Locale.getDefault()
        val locale =
            (if (!AppUtils.isSupportedLanguage(localeDefault)) Locale.ENGLISH else localeDefault).language
        analytics.logMessage(locale)
    }

    fun logScanSuccess(analytics: EventLogger, isInfo: Boolean) {
        // Same site split as logScanFail, but with the S_ prefix and EventLogger.logEvent.
        when (this) {
            BLACK_SCREEN -> Unit
            DAILY,
            WEEKLY,
            STORY,
            STORY_LEVEL,
            ROCKET,
            ROCKET_MONSTER,
            EGG,
            TODAY,
            PVP,
            SPLASH,
            MENU,
            MONSTER,
            BATTLE_MONSTERS,
            BAG_MONSTERS,
            MY_APP,
            POKESTOP,
            PROFILE_FRIEND,
            PROFILE_MY,
            ANY_SITE,
            NONE,
            -> analytics.logEvent("S_$key", isInfo.not())
            ROCKET_MONSTERS -> analytics.logEvent("S_$key", null)
        }
        // Unlike logScanFail, no English fallback applies: the raw default language goes to
        // logError, and nothing is logged when it is empty.
        val locale =
            Locale.getDefault().language.ifEmpty { null }
                ?.let { analytics.logError(it) }
    }
}
