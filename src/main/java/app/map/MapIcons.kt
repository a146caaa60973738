package app.map

import android.content.Context

/**
 * Feature switches that the Application's late init sets, once per process, from the stored
 * consent flags.
 */
object MapIcons {
    @Volatile
    var freehandFeatureFlag: Boolean = false

    @Volatile
    var mapIconFeatureFlag: Boolean = false

    @Volatile
    var buttonFeatureFlag: Boolean = false
        private set

    fun applyButtonFeature(context: Context, enabled: Boolean) {
        buttonFeatureFlag = enabled
    }
}
