package app.domain

import app.rocket.domain.RocketFileDomainEntity

/**
 * Keywords that tell the scanned screens apart, one list (or text) per screen.
 */
data class ScanTypeDomainEntity(
    val dailyList: List<String>,
    val weekly: String,
    val todayList: List<String>,
    val rocketList: List<RocketFileDomainEntity>,
    val teamRocketWelcomeList: List<String>,
    val monsterScreenList: List<String>,
    val monstersScreenList: List<String>,
    val eggScreenList: List<String>,
    val pokestopOrGymList: List<String>,
    val myApp: String,
    val profileFriendList: List<String>,
    val profileMyList: List<String>,
    val anySiteList: List<String>,
    val pvpList: List<String>,
    val splashList: List<String>,
    val menuList: List<String>,
)
