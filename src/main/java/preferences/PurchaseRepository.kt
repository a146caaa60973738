package preferences

/**
 * The stored purchases: one check per button set, the no-ads purchase and the daily video ad.
 * PurchasePreferences implements it.
 */
interface PurchaseRepository {
    fun isSpiderUnlocked(): Boolean
    fun isSantaUnlocked(): Boolean
    fun isRabbitUnlocked(): Boolean
    fun isGhostUnlocked(): Boolean
    fun isFightingUnlocked(): Boolean
    fun isDarkUnlocked(): Boolean
    fun isGrassUnlocked(): Boolean
    fun isOxUnlocked(): Boolean
    fun isWaterUnlocked(): Boolean
    fun isFairyUnlocked(): Boolean
    fun isFlyingUnlocked(): Boolean
    fun isAdsPurchased(): Boolean
    fun isPoisonUnlocked(): Boolean
    fun isIceUnlocked(): Boolean
    fun isGroundUnlocked(): Boolean
    fun isElectricUnlocked(): Boolean
    fun hasAllButtons(): Boolean
    fun isDragonUnlocked(): Boolean
    fun isGoRocketUnlocked(): Boolean
    fun isRockUnlocked(): Boolean
    fun isDevilOfLoveUnlocked(): Boolean
    fun isPsychicUnlocked(): Boolean
    fun isBugUnlocked(): Boolean
    fun isSteelUnlocked(): Boolean
    fun isPumpkinUnlocked(): Boolean
    fun isFireUnlocked(): Boolean
    fun updatePurchaseList(purchaseList: List<String>)
    val isVideoAdShownToday: Boolean
    val hasAdsAccess: Boolean
    fun markVideoAdShown()

    /** No ads are shown: ad removal was bought, or a video ad was watched today. */
    fun isAdFree(): Boolean = hasAdsAccess
}
