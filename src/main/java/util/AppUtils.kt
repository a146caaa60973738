package util

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.util.ByteBufferUtil
import com.lornetec.pocketquest.view.service.BattleModeService
import app.feedback.ShareHelper
import app.web.ClassNameUtil
import timber.log.Timber
/* Imports of the library internal commented out below (its classes are not in the app):
import settings.SettingsRegistry
import settings.SettingsSource
import support.RemoteConfig
*/
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale

object AppUtils : Encoder<Any> {
    /**
     * Builds a view intent limited to the Telegram app. point and text are used only by the
     * fallback intent.
     */
    @JvmStatic
    fun createTelegramIntent(context: Context, point: Point, text: String): Intent {
        val uri = Uri.parse("https://t.me/ExampleChannel")
        val intent: Intent? = Intent(Intent.ACTION_VIEW, uri)
            .setPackage("org.telegram.messenger")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ?.takeIf { context.packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty() }

        // fall back to a generic intent when the Telegram app can't handle the link
        return intent ?: ShareHelper.createShareIntent(context, point, text)
    }

    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        return try {
            val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            var allEnabled = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                ?: emptyList()

            val found = if (allEnabled.isNotEmpty()) {
                allEnabled.any { info ->
                    val pkg = info?.packageNames?.firstOrNull()
                    pkg == "com.example.pocketquest"
                }
            } else {
                false
            }

            if (found) {
                true
            } else {
                // The fallback checks the secure setting, a colon-separated list of
                // "package/class" entries.
                val serviceName = "com.example.pocketquest/" + ClassNameUtil.className(BattleModeService::class)
                val enabledServices = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                val serviceList = enabledServices.split(":")
                serviceList.isNotEmpty() && serviceList.contains(serviceName)
            }
        } catch (e: Throwable) {
            false
        }
    }

    fun isPortugueseBrazil(locale: Locale): Boolean {
        // True for "pt" only when the country is not BR, which is the exact complement of the
        // "pt" case in isSupportedLanguage.
        return locale.language == "pt" && locale.country.uppercase(locale) != "BR"
    }

    fun isServiceRunning(context: Context): Boolean {
        return try {
            val serviceClassName = ClassNameUtil.className(BattleModeService::class)
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only the first five running services returned are checked. Any failure is logged and
            // reported as not running.
            val listeners = am.getRunningServices(5)

            if (listeners.isNotEmpty()) {
                listeners.any { it.service.className == serviceClassName }
            } else {
                false
            }
        } catch (e: Throwable) {
            Timber.e(e)
            false
        }
    }

    fun isSupportedLanguage(locale: Locale): Boolean {
        // Only the listed language codes qualify, with "pt" depending on the country matcher. The
        // region is ignored for the others.
        return when (locale.language) {
            "de", "es", "fr", "it", "ru", "th" -> true
            "pt" -> locale.country.uppercase(locale) == "BR"
            else -> false
        }
    }

    override fun encode(data: Any, file: File, options: Options): Boolean {
        // A non-ByteBuffer input throws ClassCastException here, outside the try.
        val buffer = data as ByteBuffer
        return try {
            ByteBufferUtil.toFile(buffer, file)
            true
        } catch (e: IOException) {
            false
        }
    }

    /* A library's settings flag provider merged into this object, called by nothing in the app:
    override fun provideSettings(): Any {
        SettingsRegistry.current
        return RemoteConfig.shared.get().value()
    }
    */

    fun isAsianLanguage(locale: Locale): Boolean {
        // True only for ja, ko, ru and zh. The region is ignored.
        return when (locale.language) {
            "ja", "ko", "ru", "zh" -> true
            else -> false
        }
    }

    @JvmStatic
    fun launchTelegram(context: Context, point: Point): Intent {
        // The intent is built with empty text and returned after an activity is started with it.
        val telegramIntent = createTelegramIntent(context, point, "")
        context.startActivity(telegramIntent)
        return telegramIntent
    }
}
