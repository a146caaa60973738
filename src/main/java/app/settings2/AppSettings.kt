/*
 * Stores app-wide settings in a private SharedPreferences file named "app" and exposes them
 * through the AppPreferences interface. Each getter reads one key and falls back to a default, and
 * each setter writes that key. Some setters use the asynchronous apply that the core-ktx edit
 * block uses by default, and others pass commit = true to write synchronously. Screen sizes are
 * saved in portrait form and swapped when read in landscape. The preferences file and the
 * resource-based defaults are created lazily on first use. The button icon is rebuilt from a
 * stored key, checked against the unlock state in the purchase repository.
 */
package app.settings2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import androidx.core.content.edit
import basic.BlueButtonIcon
import basic.RedButtonIcon
import basic.YellowButtonIcon
import app.ui.buttonicon.BugButtonIcon
import app.ui.buttonicon.NightBugButtonIcon
import com.lornetec.pocketquest.R
import dark.DarkButtonIcon
import dark.DarkMonoButtonIcon
import dark.DarkNightButtonIcon
import dark.YellowNightButtonIcon
import app.mainmenu.buttons.PumpkinSmileButtonSpec as DragonButtonIcon
import app.mainmenu.buttons.DragonMonoButtonSpec as DragonMonoButtonIcon
import app.mainmenu.buttons.DragonNightButtonSpec as DragonNightButtonIcon
import app.mainmenu.buttons.DragonRedButtonSpec as DragonRedButtonIcon
import electric.ElectricButtonIcon
import app.log.Logger
import love.DevilOfLoveButtonIcon
import love.DevilOfLoveGreenButtonIcon
import love.DevilOfLoveMonoButtonIcon
import ox.OxAngryButtonIcon
import ox.OxButtonIcon
import ox.OxMonoButtonIcon
import ox.OxSymbolButtonIcon
import ox.SantaAngryButtonIcon
import ox.SantaButtonIcon
import ox.SantaClausButtonIcon
import ox.SantaMonoButtonIcon
import pumpkin.PumpkinAngryButtonIcon
import pumpkin.PumpkinButtonIcon
import pumpkin.PumpkinMonoButtonIcon
import quest.QuestButtonIcon
import rabbit.RabbitButtonIcon
import rabbit.RabbitEggButtonIcon
import rabbit.RabbitEggsButtonIcon
import rabbit.RabbitMonoButtonIcon
import app.preferences.AppPreferences
import preferences.PurchaseRepository
import app.icon.ButtonColorStyle
import app.util3.CommonUtils
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The context is used only inside the lazy initializers below, so nothing is read from it until a
 * property is first accessed.
 */
class AppSettings(
    context: Context,
    private val resources: Resources,
    private val logAnalytics: Logger,
    private val purchasePreferences: PurchaseRepository
) : AppPreferences {
    /**
     * The file is opened on first access. Every key in the companion object lives in this single
     * file.
     */
    private val preferences by lazy {
        context.getSharedPreferences("app", Context.MODE_PRIVATE)
    }
    /**
     * These are default colours for the button getters further down. They are resolved once and
     * reused, so a theme change after first use does not alter the fallback.
     */
    private val accentColor by lazy {
        CommonUtils.getColorCompat(context, R.color.colorAccentThemeLight)
    }
    private val shadowColor by lazy {
        CommonUtils.getColorCompat(context, R.color.buttonBackgroundShadowLight)
    }
    private val backgroundColor by lazy {
        CommonUtils.getColorCompat(context, R.color.buttonBackgroundLight)
    }
    /**
     * This is the default Y offset that getPosition and getLandscapePosition return when no
     * position has been saved.
     */
    private val rectHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.rect_height)
    }
    /**
     * This is the fallback for getButtonSize. No setter for SIZE_BUTTON_F appears in this class.
     */
    private val defaultButtonSize by lazy {
        resources.getDimension(R.dimen.button_size)
    }

    /**
     * The flag is one-way here: markGdprInitialized sets it to true, and nothing in this class
     * clears it.
     */
    override fun isGdprInitialized(): Boolean {
        return preferences.getBoolean(GDPR_INIT, false)
    }

    override fun markGdprInitialized() {
        preferences.edit {
            putBoolean(GDPR_INIT, true)
        }
    }

    /**
     * The lambda is wrapped together with this settings object and registered. The wrapper is
     * returned because it is the handle that unregisterPreferenceListener needs. The caller must
     * keep a reference to it, because SharedPreferences holds registered listeners only weakly.
     */
    override fun registerPreferenceListener(listener: (Boolean) -> Unit): SharedPreferences.OnSharedPreferenceChangeListener {
        val preferenceListener = PreferenceChangeListener(listener, this)
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        return preferenceListener
    }

    override fun unregisterPreferenceListener(preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener) {
        return preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * In portrait, or when resources is null, this returns the stored short side. In landscape it
     * returns the stored long side. For example, with 1080 by 2400 stored, landscape gives a width
     * of 2400.
     */
    override fun getDisplayWidth(resources: Resources?): Int {
        val isPortrait = resources == null || CommonUtils.isPortrait(resources)
        return if (isPortrait) {
            preferences.getInt(DISPLAY_WIDTH, 0)
        } else {
            // Passing null makes getDisplayHeight take its portrait branch, so the two methods
            // cannot call each other in an endless loop.
            getDisplayHeight(null)
        }
    }

    /**
     * This mirrors getDisplayWidth: the stored long side in portrait, and the short side in
     * landscape through getDisplayWidth(null).
     */
    override fun getDisplayHeight(resources: Resources?): Int {
        val isPortrait = resources == null || CommonUtils.isPortrait(resources)
        return if (isPortrait) {
            preferences.getInt(DISPLAY_HEIGHT, 0)
        } else {
            getDisplayWidth(null)
        }
    }

    /**
     * Returns the stored long side of the real screen, or 0 before saveDisplayMetrics has run. It
     * does not depend on orientation.
     */
    fun getRealHeight(): Int {
        return preferences.getInt(REAL_HEIGHT, 0)
    }

    /**
     * In landscape this returns the long side through getRealHeight. Otherwise it returns the
     * stored short side.
     */
    override fun getRealWidth(resources: Resources?): Int {
        val isPortrait = resources == null || CommonUtils.isPortrait(resources)
        return if (isPortrait) {
            preferences.getInt(REAL_WIDTH, 0)
        } else {
            getRealHeight()
        }
    }

    /**
     * Defaults to 1.0 until saveDisplayMetrics has run.
     */
    override fun getRealDensity(): Float {
        return preferences.getFloat(REAL_DENSITY, 1.toFloat())
    }

    override fun getRealDensityDpi(): Int {
        return preferences.getInt(REAL_DENSITY_DPI, 0)
    }

    // Sizes are stored in portrait orientation: width is the shorter side
    override fun saveDisplayMetrics(displayRect: Rect, realRect: Rect) {
        // The commit is synchronous, so readers that run right after this call already see the new
        // sizes.
        preferences.edit(commit = true) {
            val realWidth = realRect.width()
            val realHeight = realRect.height()
            // If both sides are equal, the else branch runs; the pair has the same values either
            // way.
            val (realShort, realLong) = if (realHeight > realWidth) {
                realWidth to realHeight
            } else {
                realHeight to realWidth
            }
            val displayWidth = displayRect.width()
            val displayHeight = displayRect.height()
            val (displayShort, displayLong) = if (displayHeight > displayWidth) {
                displayWidth to displayHeight
            } else {
                displayHeight to displayWidth
            }
            // Density is dots per inch divided by the 160 dpi baseline. For example, 480 dpi is
            // stored as 3.0.
            val densityDpi = resources.configuration.densityDpi
            putFloat(REAL_DENSITY, densityDpi / 160.0f)
            putInt(REAL_DENSITY_DPI, densityDpi)
            putInt(REAL_WIDTH, realShort)
            putInt(REAL_HEIGHT, realLong)
            putInt(DISPLAY_WIDTH, displayShort)
            putInt(DISPLAY_HEIGHT, displayLong)
        }
    }

    override fun setServiceAlive(value: Boolean) {
        preferences.edit {
            putBoolean(SERVICE_IS_ALIVE, value)
        }
    }

    override fun isServiceAlive(): Boolean {
        return preferences.getBoolean(SERVICE_IS_ALIVE, false)
    }

    /**
     * Unlike most flags here, this write is committed synchronously before the method returns.
     */
    override fun setNeedUpdate(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(NEED_UPDATE, value).commit()
    }

    override fun isNeedUpdate(): Boolean {
        return preferences.getBoolean(NEED_UPDATE, false)
    }

    /**
     * This always stores the same fixed value. getImageVersionCode returns 0 until this has been
     * called once.
     */
    override fun setImageVersionCode() {
        preferences.edit {
            putLong(IMAGE_VERSION_CODE, 1656795232859)
        }
    }

    override fun getImageVersionCode(): Long {
        return preferences.getLong(IMAGE_VERSION_CODE, 0)
    }

    override fun setMotionEventMove(value: Boolean) {
        preferences.edit {
            putBoolean(MOTION_EVENT_MOVE, value)
        }
    }

    override fun isMotionEventMove(): Boolean {
        return preferences.getBoolean(MOTION_EVENT_MOVE, false)
    }

    override fun markTessRemoved() {
        preferences.edit {
            putBoolean(TESS_REMOVED, true)
        }
    }

    override fun isTessRemoved(): Boolean {
        return preferences.getBoolean(TESS_REMOVED, false)
    }

    /**
     * Passing null removes the key, so the stored value has three states: granted, denied, or
     * unset.
     */
    override fun setScreenshotPermission(value: Boolean?) {
        preferences.edit {
            if (value == null) {
                remove(SCREENSHOT_PERMISSION)
            } else {
                putBoolean(SCREENSHOT_PERMISSION, value)
            }
        }
    }

    /**
     * contains is checked first so that an unset key is reported as null instead of the false
     * default.
     */
    override fun getScreenshotPermission(): Boolean? {
        return if (preferences.contains(SCREENSHOT_PERMISSION)) {
            preferences.getBoolean(SCREENSHOT_PERMISSION, false)
        } else {
            null
        }
    }

    /**
     * Until a position is saved, this returns x = -1 and y = rectHeight.
     */
    override fun getPosition(): Point {
        return Point(preferences.getInt(POSITION_X, -1), preferences.getInt(POSITION_Y, rectHeight))
    }

    override fun setPosition(point: Point) {
        preferences.edit {
            putInt(POSITION_X, point.x)
            putInt(POSITION_Y, point.y)
        }
    }

    /**
     * This keeps a separate position for landscape with the same defaults as the portrait one.
     */
    override fun getLandscapePosition(): Point {
        return Point(preferences.getInt(LANDSCAPE_X, -1), preferences.getInt(LANDSCAPE_Y, rectHeight))
    }

    override fun setLandscapePosition(point: Point) {
        preferences.edit {
            putInt(LANDSCAPE_X, point.x)
            putInt(LANDSCAPE_Y, point.y)
        }
    }

    // Keeps a short space-separated history of durations, newest first, each capped at 10 seconds
    override fun addScanningDuration(duration: Long) {
        // The lambda's receiver is an editor, and that editor is the this passed to logObject
        // below. The list itself is saved by the inner edit.
        preferences.edit(commit = true) {
            val durations = (preferences.getString(SCANNING_DURATION, "") ?: "")
                .split(" ")
                .filter { it.isNotEmpty() }
                .toMutableList()
            // The oldest entry is dropped only when more than five are stored, so the list settles
            // at six entries. It grows from 5 to 6, then each add trims it back to 5 before adding
            // again.
            if (durations.size > 5) {
                durations.removeAt(durations.lastIndex)
            }
            // The newest value goes to the front, capped. For example, 15000 is stored as "10000",
            // while 4200 is stored unchanged.
            durations.add(0, min(duration, 10000L).toString())
            preferences.edit(commit = true) {
                putString(SCANNING_DURATION, durations.joinToString(" "))
            }
            // The log receives the raw duration, before the 10-second cap.
            logAnalytics.logObject(this, duration.toString())
        }
    }

    // Average of the stored durations, never shorter than the medium animation time
    override fun getScanningDuration(): Long {
        // Empty pieces are filtered out, so an unset key or the default empty string gives an
        // empty list.
        val durations = (preferences.getString(SCANNING_DURATION, "") ?: "")
            .split(" ")
            .filter { it.isNotEmpty() }
        // For an empty list, average() is NaN, and NaN.toLong() is 0. In that case the max below
        // falls back to the animation time. For "3000 1000", the average is 2000.
        val average = durations.map { it.toLong() }.average().toLong()
        logAnalytics.logObject(this, "$average - ${durations.joinToString()}")
        // The entries are parsed with toLong, which relies on addScanningDuration being the only
        // writer of this key.
        return max(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(), average)
    }

    /**
     * Counts distinct days on which this is called. It returns the new total as a string, or null
     * if a call on the same day was already counted.
     */
    override fun recordRetentionDay(): String? {
        var retentionDays: String? = null
        // Whole days since the epoch, taken from UTC milliseconds, so the day boundary is at UTC
        // midnight rather than local midnight.
        val currentDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
        val lastDay = preferences.getLong(USER_RETENTION_LAST_DAY, 0)
        // abs means a clock moved backwards by a day or more also counts as a new day. On the
        // first call, lastDay is 0, so any current date counts.
        val deltaDays = abs(currentDays - lastDay)
        // The last-day marker is written before the counter, and each write is committed
        // separately.
        if (deltaDays > 0) {
            preferences.edit(commit = true) {
                putLong(USER_RETENTION_LAST_DAY, currentDays)
            }
            val addDays = 1
            // Adds one to the stored total. For example, a stored value of 4 becomes 5, which is
            // saved and returned as "5".
            retentionDays = (getRetentionDays() + addDays).also {
                preferences.edit(commit = true) {
                    putLong(USER_RETENTION_DAYS, it)
                }
            }.toString()
        }
        return retentionDays
    }

    override fun getRetentionDays(): Long {
        return preferences.getLong(USER_RETENTION_DAYS, 0)
    }

    /**
     * The colour setters commit synchronously. The matching getters fall back to the lazily
     * resolved theme colours.
     */
    override fun setAccentButtonColor(value: Int) {
        preferences.edit(commit = true) {
            putInt(COLOR_ACCENT_BUTTON, value)
        }
    }

    override fun getAccentButtonColor(): Int {
        return preferences.getInt(COLOR_ACCENT_BUTTON, accentColor)
    }

    override fun setShadowButtonColor(value: Int) {
        preferences.edit(commit = true) {
            putInt(COLOR_SHADOW_BUTTON, value)
        }
    }

    override fun getShadowButtonColor(): Int {
        return preferences.getInt(COLOR_SHADOW_BUTTON, shadowColor)
    }

    override fun setButtonBackgroundColor(value: Int) {
        preferences.edit(commit = true) {
            putInt(COLOR_BACKGROUND_BUTTON, value)
        }
    }

    override fun getButtonBackgroundColor(): Int {
        return preferences.getInt(COLOR_BACKGROUND_BUTTON, backgroundColor)
    }

    /**
     * Returns the resource dimension when nothing is stored. It is a Float in pixels, taken from
     * getDimension.
     */
    override fun getButtonSize(): Float {
        return preferences.getFloat(SIZE_BUTTON_F, defaultButtonSize)
    }

    /**
     * The stored key must match one of the strings in getButtonIcon. Otherwise reading it back
     * yields QuestButtonIcon.
     */
    override fun setButtonIcon(value: ButtonColorStyle) {
        preferences.edit(commit = true) {
            putString(ICON_BUTTON, value.iconKey)
        }
    }

    /**
     * A missing key is treated as "button_quest". Keys are compared as exact strings.
     */
    override fun getButtonIcon(): ButtonColorStyle {
        val iconKey = preferences.getString(ICON_BUTTON, null)
            ?: "button_quest"
        // The first matching branch wins. Each branch needs both its key and its unlock flag. A
        // locked or unknown key falls to QuestButtonIcon without changing the stored key, so the
        // choice returns once the unlock check passes.
        return when {
            iconKey == "button_quest" -> QuestButtonIcon()
            // The integer argument chosen for each key is passed straight to the icon class.
            // Several keys share one class and differ only in this argument.
            iconKey == "button_yellow" && purchasePreferences.hasAllButtons() -> YellowButtonIcon(0)
            iconKey == "button_red" && purchasePreferences.hasAllButtons() -> RedButtonIcon(0)
            iconKey == "button_blue" && purchasePreferences.hasAllButtons() -> BlueButtonIcon(0)
            iconKey == "button_rabbit" && purchasePreferences.isRabbitUnlocked() -> RabbitButtonIcon(0)
            iconKey == "button_rabbit_egg" && purchasePreferences.isRabbitUnlocked() -> RabbitEggButtonIcon(0)
            iconKey == "button_rabbit_mono" && purchasePreferences.isRabbitUnlocked() -> RabbitMonoButtonIcon(0)
            iconKey == "button_rabbit_eggs" && purchasePreferences.isRabbitUnlocked() -> RabbitEggsButtonIcon(0)
            iconKey == "button_pumpkin" && purchasePreferences.isPumpkinUnlocked() -> PumpkinButtonIcon(0)
            // DragonButtonIcon and the other Dragon names are import aliases, so this branch
            // builds PumpkinSmileButtonSpec with no argument. The "button_dragon" branch builds
            // the same class with 0.
            iconKey == "button_pumpkin_smile" && purchasePreferences.isPumpkinUnlocked() -> DragonButtonIcon()
            iconKey == "button_pumpkin_mono" && purchasePreferences.isPumpkinUnlocked() -> PumpkinMonoButtonIcon()
            iconKey == "button_pumpkin_angry" && purchasePreferences.isPumpkinUnlocked() -> PumpkinAngryButtonIcon(0)
            iconKey == "button_ox" && purchasePreferences.isOxUnlocked() -> OxButtonIcon(0)
            iconKey == "button_ox_symbol" && purchasePreferences.isOxUnlocked() -> OxSymbolButtonIcon(0)
            iconKey == "button_ox_mono" && purchasePreferences.isOxUnlocked() -> OxMonoButtonIcon(0)
            iconKey == "button_ox_angry" && purchasePreferences.isOxUnlocked() -> OxAngryButtonIcon(0)
            iconKey == "button_santa" && purchasePreferences.isSantaUnlocked() -> SantaButtonIcon(0)
            iconKey == "button_santa_mono" && purchasePreferences.isSantaUnlocked() -> SantaMonoButtonIcon(0)
            iconKey == "button_santa_claus" && purchasePreferences.isSantaUnlocked() -> SantaClausButtonIcon(0)
            iconKey == "button_santa_angry" && purchasePreferences.isSantaUnlocked() -> SantaAngryButtonIcon(0)
            iconKey == "button_bug" && purchasePreferences.isBugUnlocked() -> BugButtonIcon(0)
            iconKey == "button_bug_night" && purchasePreferences.isBugUnlocked() -> NightBugButtonIcon(0)
            // These keys reuse icon classes from other groups, such as Rabbit and Santa, with
            // argument 1 under their own unlock flag.
            iconKey == "button_spider_red" && purchasePreferences.isSpiderUnlocked() -> RabbitEggsButtonIcon(1)
            iconKey == "button_spider_green" && purchasePreferences.isSpiderUnlocked() -> RabbitEggButtonIcon(1)
            iconKey == "button_spider_blue" && purchasePreferences.isSpiderUnlocked() -> SantaMonoButtonIcon(1)
            iconKey == "button_dark" && purchasePreferences.isDarkUnlocked() -> DarkButtonIcon(0)
            iconKey == "button_yellow_night" && purchasePreferences.isDarkUnlocked() -> YellowNightButtonIcon(0)
            iconKey == "button_dark_night" && purchasePreferences.isDarkUnlocked() -> DarkNightButtonIcon(0)
            iconKey == "button_dark_mono" && purchasePreferences.isDarkUnlocked() -> DarkMonoButtonIcon(0)
            iconKey == "button_devil_of_love" && purchasePreferences.isDevilOfLoveUnlocked() -> DevilOfLoveButtonIcon(0)
            iconKey == "button_devil_of_love_green" && purchasePreferences.isDevilOfLoveUnlocked() -> DevilOfLoveGreenButtonIcon(0)
            iconKey == "button_devil_of_love_mono" && purchasePreferences.isDevilOfLoveUnlocked() -> DevilOfLoveMonoButtonIcon(0)
            iconKey == "button_dragon" && purchasePreferences.isDragonUnlocked() -> DragonButtonIcon(0)
            iconKey == "button_dragon_red" && purchasePreferences.isDragonUnlocked() -> DragonRedButtonIcon(0)
            iconKey == "button_dragon_night" && purchasePreferences.isDragonUnlocked() -> DragonNightButtonIcon(0)
            iconKey == "button_dragon_mono" && purchasePreferences.isDragonUnlocked() -> DragonMonoButtonIcon(0)
            iconKey == "button_electric" && purchasePreferences.isElectricUnlocked() -> ElectricButtonIcon(0)
            // For these keys, RedButtonIcon and BlueButtonIcon are built both with no argument and
            // with 1. Only the unlock flag differs from the "button_red" and "button_blue"
            // branches.
            iconKey == "button_fairy" && purchasePreferences.isFairyUnlocked() -> RedButtonIcon()
            iconKey == "button_night_fairy" && purchasePreferences.isFairyUnlocked() -> RedButtonIcon(1)
            iconKey == "button_black_fairy" && purchasePreferences.isFairyUnlocked() -> BlueButtonIcon()
            iconKey == "button_mono_fairy" && purchasePreferences.isFairyUnlocked() -> BlueButtonIcon(1)
            iconKey == "button_fighting" && purchasePreferences.isFightingUnlocked() -> YellowButtonIcon(1)
            iconKey == "button_fire" && purchasePreferences.isFireUnlocked() -> BugButtonIcon(1)
            iconKey == "button_flying" && purchasePreferences.isFlyingUnlocked() -> NightBugButtonIcon(1)
            iconKey == "button_ghost" && purchasePreferences.isGhostUnlocked() -> DarkButtonIcon(1)
            iconKey == "button_night_ghost" && purchasePreferences.isGhostUnlocked() -> DarkMonoButtonIcon(1)
            iconKey == "button_go_rocket" && purchasePreferences.isGoRocketUnlocked() -> SantaButtonIcon(1)
            iconKey == "button_grass" && purchasePreferences.isGrassUnlocked() -> YellowNightButtonIcon(1)
            iconKey == "button_grass_center" && purchasePreferences.isGrassUnlocked() -> DarkNightButtonIcon(1)
            iconKey == "button_grass_mono" && purchasePreferences.isGrassUnlocked() -> DevilOfLoveGreenButtonIcon(1)
            iconKey == "button_grass_stroke" && purchasePreferences.isGrassUnlocked() -> DevilOfLoveButtonIcon(1)
            iconKey == "button_ground" && purchasePreferences.isGroundUnlocked() -> DevilOfLoveMonoButtonIcon(1)
            iconKey == "button_ice" && purchasePreferences.isIceUnlocked() -> DragonNightButtonIcon(1)
            iconKey == "button_ice_light" && purchasePreferences.isIceUnlocked() -> DragonMonoButtonIcon(1)
            iconKey == "button_ice_colored" && purchasePreferences.isIceUnlocked() -> DragonButtonIcon(1)
            iconKey == "button_ice_mono" && purchasePreferences.isIceUnlocked() -> DragonRedButtonIcon(1)
            iconKey == "button_poison" && purchasePreferences.isPoisonUnlocked() -> ElectricButtonIcon(1)
            iconKey == "button_poison_night" && purchasePreferences.isPoisonUnlocked() -> OxButtonIcon(1)
            iconKey == "button_poison_rocket" && purchasePreferences.isPoisonUnlocked() -> OxMonoButtonIcon(1)
            iconKey == "button_poison_mono" && purchasePreferences.isPoisonUnlocked() -> OxAngryButtonIcon(1)
            iconKey == "button_psychic" && purchasePreferences.isPsychicUnlocked() -> OxSymbolButtonIcon(1)
            iconKey == "button_rock" && purchasePreferences.isRockUnlocked() -> SantaAngryButtonIcon(1)
            iconKey == "button_rocks" && purchasePreferences.isRockUnlocked() -> SantaClausButtonIcon(1)
            iconKey == "button_steel" && purchasePreferences.isSteelUnlocked() -> RabbitMonoButtonIcon(1)
            iconKey == "button_steel_light" && purchasePreferences.isSteelUnlocked() -> RabbitButtonIcon(1)
            iconKey == "button_water" && purchasePreferences.isWaterUnlocked() -> PumpkinButtonIcon(1)
            iconKey == "button_water_faucet" && purchasePreferences.isWaterUnlocked() -> PumpkinAngryButtonIcon(1)
            else -> QuestButtonIcon()
        }
    }

    /**
     * These strings are the stored key names, so renaming one leaves previously saved values
     * unread. POSITION_X and POSITION_Y map to the short keys "X" and "Y".
     */
    private companion object {
        const val GDPR_INIT = "GDPR_INIT_20_08_2021"
        const val DISPLAY_WIDTH = "DISPLAY_WIDTH"
        const val DISPLAY_HEIGHT = "DISPLAY_HEIGHT"
        const val REAL_WIDTH = "REAL_WIDTH"
        const val REAL_HEIGHT = "REAL_HEIGHT"
        const val REAL_DENSITY = "REAL_DENSITY"
        const val REAL_DENSITY_DPI = "REAL_DENSITY_DPI"
        const val SERVICE_IS_ALIVE = "SERVICE_IS_ALIVE"
        const val NEED_UPDATE = "NEED_UPDATE"
        const val IMAGE_VERSION_CODE = "IMAGE_VERSION_CODE"
        const val MOTION_EVENT_MOVE = "MOTION_EVENT_MOVE"
        const val TESS_REMOVED = "TESS_REMOVED"
        const val SCREENSHOT_PERMISSION = "SCREENSHOT_PERMISSION"
        const val POSITION_X = "X"
        const val POSITION_Y = "Y"
        const val LANDSCAPE_X = "LANDSCAPE_X"
        const val LANDSCAPE_Y = "LANDSCAPE_Y"
        const val SCANNING_DURATION = "SCANNING_DURATION"
        const val USER_RETENTION_LAST_DAY = "USER_RETENTION_LAST_DAY"
        const val USER_RETENTION_DAYS = "USER_RETENTION_DAYS"
        const val COLOR_ACCENT_BUTTON = "COLOR_ACCENT_BUTTON"
        const val COLOR_SHADOW_BUTTON = "COLOR_SHADOW_BUTTON"
        const val COLOR_BACKGROUND_BUTTON = "COLOR_BACKGROUND_BUTTON"
        const val SIZE_BUTTON_F = "SIZE_BUTTON_F"
        const val ICON_BUTTON = "ICON_BUTTON"
    }
}
