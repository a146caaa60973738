/*
 * Late startup step that applies feature flags to MapIcons, then clears Glide's disk cache when
 * the built-in image version exceeds the stored one.
 */
package app.ui2

import app.di5.Qualifiers
import app.map.MapIcons
import app.preferences.AppPreferences
import com.bumptech.glide.Glide
import com.lornetec.pocketquest.Application
import org.koin.android.ext.android.get

fun Application.applicationLateInit() {
    // Destructuring is positional, so the component order of getFeatureFlags decides each flag.
    val (
        freehandFeature,
        mapIconFeature,
        buttonFeature
    ) = getFeatureFlags()

    MapIcons.freehandFeatureFlag = freehandFeature
    MapIcons.mapIconFeatureFlag = mapIconFeature

    MapIcons.applyButtonFeature(this, buttonFeature)
    val preferences = get<AppPreferences>(qualifier = Qualifiers.localDataQualifier)
    // Timestamp in milliseconds; the disk cache is cleared while the stored value is older.
    1656795232859L.let {
        // With a stored code of 0, 1656795232859 > 0 and the cache is cleared.
        if (it > preferences.getImageVersionCode()) {
            Glide.get(this).clearDiskCache()

            preferences.setImageVersionCode()
        }
    }
}
