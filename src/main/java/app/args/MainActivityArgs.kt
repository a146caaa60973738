/*
 * Reads one boolean launch flag from a Bundle and defaults it to false when the key is absent;
 * unlike the other argument classes it only parses and has no toBundle.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class MainActivityArgs(
    val needOpenXiaomiSettings: Boolean = false
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MainActivityArgs {
            bundle.classLoader = MainActivityArgs::class.java.classLoader
            return MainActivityArgs(
                needOpenXiaomiSettings = if (bundle.containsKey("needOpenXiaomiSettings"))
                    bundle.getBoolean("needOpenXiaomiSettings")
                else
                    false
            )
        }
    }
}
