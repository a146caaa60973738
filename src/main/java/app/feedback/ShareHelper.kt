package app.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import app.bundle.StringConcat
import com.lornetec.pocketquest.R
import java.io.File
import java.util.Locale

/**
 * The share and bug-report members of the former ShareHelper.java; the library internals merged
 * into that class stand unchanged in ShareHelperInternals.java, left out of the build.
 */
object ShareHelper {

    /**
     * Builds the bug-report intent. The text is the trimmed input, a blank line, then a
     * device line with build, brand, model, device, product, release, SDK level, point and
     * language. The cached screenshot is attached when a URI is obtained.
     */
    @JvmStatic
    fun createShareIntent(context: Context, point: Point, text: String): Intent {
        val locale = Locale.getDefault()
        val shareTitle = context.getString(R.string.main_menu_share)
        val shareText = text.trim()
        // A millisecond timestamp keeps the subjects of separate reports distinct.
        val bugReportSubject = "Bug report " + System.currentTimeMillis()
        val recipients = arrayOf("bugreports@mail.example")
        val builder = StringConcat.joinStrings("4.407_(2022.07.02)", " ", Build.BRAND, " ", Build.MODEL)
        builder.append(" ").append(Build.DEVICE).append(" ").append(Build.PRODUCT)
        val fullText = shareText + "\n\n" + builder.append(" Android ").append(Build.VERSION.RELEASE).append(" ").append(Build.VERSION.SDK_INT).append(" x=").append(point.x).append("; y={").append(point.y).append("} ").append(locale.language).toString()
        // The mkdirs result is ignored; it is false when the directory already exists.
        val screenshotsDir = File(context.cacheDir, "screenshots")
        screenshotsDir.mkdirs()
        val lastScreenshotFile = File(screenshotsDir, "last_screenshot.jpg")
        val imageUri: Uri? = FileProvider.getUriForFile(context, "com.example.app.provider", lastScreenshotFile)
        // Uses SENDTO without an attachment and SEND with one.
        val emailIntent = Intent(if (imageUri == null) "android.intent.action.SENDTO" else "android.intent.action.SEND")
        val intent = emailIntent.putExtra("android.intent.extra.EMAIL", recipients).putExtra("android.intent.extra.SUBJECT", bugReportSubject).putExtra("android.intent.extra.TEXT", fullText).setPackage("com.google.android.gm")
        if (imageUri != null) {
            intent.type = "image/*"
            intent.putExtra("android.intent.extra.STREAM", imageUri)
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the receiving app can read the cached
            // screenshot.
            intent.addFlags(1)
        }
        val resultIntent: Intent
        // When an activity resolves it, the pinned mail intent is offered through a chooser titled
        // with the share string. Otherwise a separate share intent is built.
        if (context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()) {
            resultIntent = Intent.createChooser(intent, shareTitle)
        } else if (context is Activity) {
            // Recipients and the image are put on the share intent, not on the pinned intent.
            resultIntent = ShareCompat.IntentBuilder(context).setType("text/plain").setChooserTitle(shareTitle).setText(fullText).setSubject(bugReportSubject).intent.putExtra("android.intent.extra.EMAIL", recipients)
            if (imageUri != null) {
                resultIntent.type = "image/*"
                resultIntent.putExtra("android.intent.extra.STREAM", imageUri)
                resultIntent.addFlags(1)
            }
        } else {
            // Without an Activity, the intent is built by hand: the calling package goes under
            // both extra keys, flag 524288 is FLAG_ACTIVITY_NEW_DOCUMENT, and the type is
            // plain text.
            resultIntent = Intent("android.intent.action.SEND").putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.packageName).putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.packageName).addFlags(524288)
            resultIntent.type = "text/plain"
            resultIntent.putExtra("android.intent.extra.SUBJECT", bugReportSubject)
            resultIntent.putExtra("android.intent.extra.TEXT", fullText as CharSequence)
            if (resultIntent.action == "android.intent.action.SEND_MULTIPLE") {
                resultIntent.action = "android.intent.action.SEND"
                resultIntent.removeExtra("android.intent.extra.STREAM")
            }
            // When a screenshot is attached, the image type replaces text/plain.
            if (imageUri != null) {
                resultIntent.type = "image/*"
                resultIntent.putExtra("android.intent.extra.STREAM", imageUri)
                resultIntent.addFlags(1)
            }
        }
        return resultIntent
    }

    /**
     * Example: from 5 and until 5 give "Random range is empty: [5, 5).".
     */
    @JvmStatic
    fun emptyRangeMessage(from: Any, until: Any): String {
        return "Random range is empty: [$from, $until)."
    }

    /**
     * Keeps only the size and drops the position; an inverted rect gives negative values.
     */
    @JvmStatic
    fun toPointSize(rect: Rect): Point {
        return Point(rect.width(), rect.height())
    }

    /**
     * Builds the intent, starts an activity with it, and returns that same intent.
     */
    @JvmStatic
    fun shareText(context: Context, point: Point, str: String): Intent {
        val createShareIntent = createShareIntent(context, point, str)
        context.startActivity(createShareIntent)
        return createShareIntent
    }
}
