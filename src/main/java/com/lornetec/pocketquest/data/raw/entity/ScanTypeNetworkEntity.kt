/*
 * Models a JSON document whose sixteen keys each map to a list of strings, a single string, or,
 * for rocket, a list of RocketFileNetworkEntity. The companion's decode turns raw text into it
 * using whichever Json configuration the caller supplies.
 */
package com.lornetec.pocketquest.data.raw.entity

import com.lornetec.pocketquest.data.raw.entity.rocket.RocketFileNetworkEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * No property has a default, so every key must appear in the input or decoding throws;
 * monster_screen and monsters_screen are separate keys.
 */
@Serializable
data class ScanTypeNetworkEntity(
    @SerialName("daily")
    val dailyList: List<String>,

    @SerialName("weekly")
    val weekly: String,

    @SerialName("today")
    val todayList: List<String>,

    @SerialName("rocket")
    val rocketList: List<RocketFileNetworkEntity>,

    @SerialName("team_rocket_welcome")
    val teamRocketWelcomeList: List<String>,

    @SerialName("monster_screen")
    val monsterScreenList: List<String>,

    @SerialName("monsters_screen")
    val monstersScreenList: List<String>,

    @SerialName("egg_screen")
    val eggScreenList: List<String>,

    @SerialName("pokestop_or_gym_resources")
    val pokestopOrGymList: List<String>,

    @SerialName("my_app")
    val myApp: String,

    @SerialName("profile_friend")
    val profileFriendList: List<String>,

    @SerialName("profile_my")
    val profileMyList: List<String>,

    @SerialName("any_site")
    val anySiteList: List<String>,

    @SerialName("pvp")
    val pvpList: List<String>,

    @SerialName("splash")
    val splashList: List<String>,

    @SerialName("menu")
    val menuList: List<String>,
) {

    companion object {

        /**
         * Malformed text or a missing key throws a SerializationException instead of returning
         * null, and the passed Json decides how unknown keys are handled.
         */
        fun decode(json: Json, text: String): ScanTypeNetworkEntity {
            return json.decodeFromString(
                deserializer = serializer(),
                string = text,
            )
        }
    }
}
