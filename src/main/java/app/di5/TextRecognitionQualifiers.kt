/*
 * Holds the Koin qualifiers that recognizer definitions and their lookups both reference, so a
 * definition and its get call share one object instead of retyped strings. @JvmField exposes each
 * one as a static field to Java code.
 */
package app.di5

import org.koin.core.qualifier.named

/**
 * These qualifiers tell apart recognizer definitions that may share one type. named() compares by
 * string value, so a duplicated string here would put two definitions under one key, and one would
 * clash with or replace the other.
 */
object TextRecognitionQualifiers {
    /**
     * Every string is rec_ plus the field name in snake case, e.g. textGoRocketQualifier gives
     * rec_text_go_rocket_qualifier; keeping that pattern keeps the strings distinct as long as the
     * field names are distinct.
     */
    @JvmField val pixelDailyQualifier = named("rec_pixel_daily_qualifier")
    @JvmField val pixelStoryQualifier = named("rec_pixel_story_qualifier")
    @JvmField val textAnySiteQualifier = named("rec_text_any_site_qualifier")
    @JvmField val textDailyQualifier = named("rec_text_daily_qualifier")
    @JvmField val textEggQualifier = named("rec_text_egg_qualifier")
    @JvmField val textTodayQualifier = named("rec_text_today_qualifier")
    @JvmField val textPvpQualifier = named("rec_text_pvp_qualifier")
    @JvmField val textSplashQualifier = named("rec_text_splash_qualifier")
    @JvmField val textMenuQualifier = named("rec_text_menu_qualifier")
    @JvmField val textGoRocketQualifier = named("rec_text_go_rocket_qualifier")
    @JvmField val textMonsterQualifier = named("rec_text_monster_qualifier")
    @JvmField val textBattleMonstersQualifier = named("rec_text_battle_monsters_qualifier")
    @JvmField val textBagMonstersQualifier = named("rec_text_bag_monsters_qualifier")
    @JvmField val textMyAppQualifier = named("rec_text_my_app_qualifier")
    @JvmField val textPokestopOrGymQualifier = named("rec_text_pokestop_or_gym_qualifier")
    @JvmField val textProfileFriendQualifier = named("rec_text_profile_friend_qualifier")
    @JvmField val textProfileMyQualifier = named("rec_text_profile_my_qualifier")
    @JvmField val textStoryQualifier = named("rec_text_story_qualifier")
    @JvmField val textStoryVersionQualifier = named("rec_text_story_version_qualifier")
    @JvmField val textWeeklyQualifier = named("rec_text_weekly_qualifier")
}
