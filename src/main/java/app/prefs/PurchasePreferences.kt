/*
 * Keeps purchased product ids as a string set in a private "purchase" file and answers unlock
 * checks against it. A button check passes when the set holds that button's id or the all-buttons
 * id. Ad access passes for the no-ads purchase, or when a video ad was marked as shown on the
 * current day. Every check reads the stored set again, so a call to updatePurchaseList takes
 * effect on the next query.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import preferences.PurchaseRepository
import app.time.toEpochMillisUtc
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

internal class PurchasePreferences(context: Context) : PurchaseRepository {

    private val preferencesLazy = lazy { context.getSharedPreferences("purchase", Context.MODE_PRIVATE) }

    /**
     * For example, the set {"button_icons_all"} unlocks every button, while {"button_fire"}
     * unlocks only fire.
     */
    override fun isSpiderUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_spider")

    override fun isSantaUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_santa")

    override fun isRabbitUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_rabbit")

    override fun isGhostUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_ghost")

    override fun isFightingUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_fighting")

    override fun isDarkUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_dark")

    override fun isGrassUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_grass")

    override fun isOxUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_ox")

    override fun isWaterUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_water")

    override fun isFairyUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_fairy")

    override fun isFlyingUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_flying")

    /**
     * Unlike the button checks, the all-buttons id does not count here, so only the no-ads id
     * returns true.
     */
    override fun isAdsPurchased(): Boolean = purchaseSet.contains(NO_ADS)

    override fun isPoisonUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_poison")

    override fun isIceUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_ice")

    override fun isGroundUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_ground")

    override fun isElectricUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_electric")

    override fun hasAllButtons(): Boolean = purchaseSet.contains(ALL_BUTTONS)

    override fun isDragonUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_dragon")

    override fun isGoRocketUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_go_rocket")

    override fun isRockUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_rock")

    override fun isDevilOfLoveUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_devil_of_love")

    override fun isPsychicUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_psychic")

    override fun isBugUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_bug")

    override fun isSteelUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_steel")

    override fun isPumpkinUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_pumpkin")

    override fun isFireUnlocked(): Boolean = hasAllButtons() || purchaseSet.contains("button_fire")

    override fun updatePurchaseList(purchaseList: List<String>) {
        // This replaces the whole stored set, so an id left out of the new list stops counting. An
        // empty list locks everything, and duplicate ids collapse into one.
        preferences.edit {
            putStringSet(PURCHASE_LIST, purchaseList.toSet())
        }
    }

    /**
     * The stored default of 0 means that if no ad has ever been shown, this reads false except on
     * day 0.
     */
    override val isVideoAdShownToday: Boolean
        get() = preferences.getLong(
            SHOW_VIDEO_AD_DAY,
            0
        ) == utcDays

    /**
     * KeyboardPreferences.isSeenToday relies on this, so showing a video ad also counts the
     * keyboard as seen for that day.
     */
    override val hasAdsAccess: Boolean
        get() = purchaseSet.contains(NO_ADS) || isVideoAdShownToday

    override fun markVideoAdShown() {
        preferences.edit {
            putLong(SHOW_VIDEO_AD_DAY, utcDays)
        }
    }

    /**
     * These are whole days from the millis given by toEpochMillisUtc, truncated. Both the write
     * and the read use this value, so they agree on what "today" is.
     */
    private val utcDays: Long
        get() = TimeUnit.MILLISECONDS.toDays(LocalDateTime.now().toEpochMillisUtc())

    val preferences: SharedPreferences
        get() = preferencesLazy.value

    /**
     * A missing key or a null result yields an empty set, which makes every check false.
     */
    val purchaseSet: Set<String>
        get() = preferences.getStringSet(PURCHASE_LIST, emptySet()) ?: emptySet()

    private companion object {

        // NO_ADS and ALL_BUTTONS are product ids looked up inside the purchase set, while
        // PURCHASE_LIST and SHOW_VIDEO_AD_DAY are preference keys.
        const val NO_ADS = "ads"
        const val ALL_BUTTONS = "button_icons_all"
        const val PURCHASE_LIST = "PURCHASE_LIST"
        const val SHOW_VIDEO_AD_DAY = "SHOW_VIDEO_AD_DAY"
    }
}
