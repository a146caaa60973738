package util

import common.SettingsRegistry
import common.SettingsSource
import support.RemoteConfig

/**
 * A library's settings flag provider that had been merged into util.AppUtils, called by nothing in
 * the app. Moved here unchanged so that AppUtils builds; this file is left out of the build.
 */
object AppUtilsSettingsInternals : SettingsSource {
    override fun provide(): Any {
        SettingsRegistry.defaultValue
        return RemoteConfig.shared.get().value()
    }
}
