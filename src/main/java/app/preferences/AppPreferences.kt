/*
 * Declares read and write pairs over one settings store: most values have a setter and a getter,
 * while a few are one-way marks (markGdprInitialized, markTessRemoved) or accumulators
 * (addScanningDuration). Callers depend only on this interface, not on the store behind it.
 */
package app.preferences

import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import app.icon.ButtonColorStyle

/**
 * The app's own settings file: consent, display metrics, service state, button position, colors
 * and icon. AppSettings implements it.
 */
interface AppPreferences {
    fun isGdprInitialized(): Boolean
    fun markGdprInitialized()
    /**
     * Returns a listener object; keep it, because unregisterPreferenceListener takes that same
     * object to stop the callbacks.
     */
    fun registerPreferenceListener(listener: (Boolean) -> Unit): SharedPreferences.OnSharedPreferenceChangeListener
    fun unregisterPreferenceListener(preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener)
    fun getDisplayWidth(resources: Resources?): Int
    fun getDisplayHeight(resources: Resources?): Int
    fun getRealWidth(resources: Resources?): Int
    fun getRealDensity(): Float
    fun getRealDensityDpi(): Int
    fun saveDisplayMetrics(displayRect: Rect, realRect: Rect)
    fun setServiceAlive(value: Boolean)
    fun isServiceAlive(): Boolean
    fun setNeedUpdate(value: Boolean)
    fun isNeedUpdate(): Boolean
    fun setImageVersionCode()
    fun getImageVersionCode(): Long
    fun setMotionEventMove(value: Boolean)
    fun isMotionEventMove(): Boolean
    fun markTessRemoved()
    fun isTessRemoved(): Boolean
    /**
     * The screenshot permission is a nullable Boolean, so callers have to handle three states:
     * true, false and null.
     */
    fun setScreenshotPermission(value: Boolean?)
    fun getScreenshotPermission(): Boolean?
    fun getPosition(): Point
    fun setPosition(point: Point)
    fun getLandscapePosition(): Point
    fun setLandscapePosition(point: Point)
    /**
     * addScanningDuration adds to a running total, which getScanningDuration reads back.
     */
    fun addScanningDuration(duration: Long)
    fun getScanningDuration(): Long
    fun recordRetentionDay(): String?
    fun getRetentionDays(): Long
    fun setAccentButtonColor(value: Int)
    fun getAccentButtonColor(): Int
    fun setShadowButtonColor(value: Int)
    fun getShadowButtonColor(): Int
    fun setButtonBackgroundColor(value: Int)
    fun getButtonBackgroundColor(): Int
    fun getButtonSize(): Float
    fun setButtonIcon(value: ButtonColorStyle)
    fun getButtonIcon(): ButtonColorStyle
}
