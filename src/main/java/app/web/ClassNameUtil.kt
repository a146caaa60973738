/*
 * Turns a class name or a link into an Intent and starts it. createViewIntent asks the package
 * manager whether some activity accepts the link before returning the intent, and resolveActivity
 * builds on that check. openUrl skips the query and relies on catching the failure to start
 * instead.
 */
package app.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.reflect.KClass

/**
 * Class names and links turned into intents, and links opened in whatever app views them.
 */
object ClassNameUtil {

    /** The JVM name of [kClass], as the system lists it for services and activities. */
    @JvmStatic
    fun className(kClass: KClass<*>): String = kClass.java.name

    /** An intent for the class named [className], or null when no such class exists. */
    @JvmStatic
    fun resolveByClassName(context: Context, className: String): Intent? =
        try {
            // Class.forName also runs the class's static initializer. Only ClassNotFoundException
            // is caught, so other loading errors propagate to the caller.
            Intent(context, Class.forName(className))
        } catch (e: ClassNotFoundException) {
            null
        }

    /** A VIEW intent for [link], or null when no installed activity handles it. */
    @JvmStatic
    fun createViewIntent(context: Context, link: String): Intent? =
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).takeIf {
            // Flag 0 lists every matching activity. On Android 11 and later the result depends on
            // the app's package visibility declarations, so an empty list can mean the handler is
            // hidden rather than absent.
            context.packageManager.queryIntentActivities(it, 0).isNotEmpty()
        }

    /** Opens [link] when an activity handles it; returns the intent started, else null. */
    @JvmStatic
    fun resolveActivity(context: Context, link: String): Intent? =
        createViewIntent(context, link)?.also { context.startActivity(it) }

    /** Opens [url] in a viewer; nothing happens when none is installed. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        // No query happens first here; a missing handler surfaces as ActivityNotFoundException at
        // startActivity.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // A service or application context has no task to start the viewer in.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no app can show the link
        }
    }
}
