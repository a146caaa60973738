package app.di5

import org.koin.core.qualifier.named

/**
 * These qualifiers tell apart recognizer definitions that may share one type. named() compares by
 * string value, so a duplicated string here would put two definitions under one key, and one would
 * clash with or replace the other.
 */
object RecognizerQualifiers {
    val pixelDailyQualifier = named("rec_pixel_daily_qualifier")
    val pixelStoryQualifier = named("rec_pixel_story_qualifier")
    val textAnySiteQualifier = named("rec_text_any_site_qualifier")
    val textDailyQualifier = named("rec_text_daily_qualifier")
    val textEggQualifier = named("rec_text_egg_qualifier")
    val textTodayQualifier = named("rec_text_today_qualifier")
    val textPvpQualifier = named("rec_text_pvp_qualifier")
    val textSplashQualifier = named("rec_text_splash_qualifier")
    val textMenuQualifier = named("rec_text_menu_qualifier")
    val textGoRocketQualifier = named("rec_text_go_rocket_qualifier")
    val textMonsterQualifier = named("rec_text_monster_qualifier")
    val textBattleMonstersQualifier = named("rec_text_battle_monsters_qualifier")
    val textBagMonstersQualifier = named("rec_text_bag_monsters_qualifier")
    val textMyAppQualifier = named("rec_text_my_app_qualifier")
    val textPokestopOrGymQualifier = named("rec_text_pokestop_or_gym_qualifier")
    val textProfileFriendQualifier = named("rec_text_profile_friend_qualifier")
    val textProfileMyQualifier = named("rec_text_profile_my_qualifier")
    val textStoryQualifier = named("rec_text_story_qualifier")
    val textStoryVersionQualifier = named("rec_text_story_version_qualifier")
    val textWeeklyQualifier = named("rec_text_weekly_qualifier")
}
