/*
 * Carries the screen index a guide activity opens on, storing it in a Bundle under "firstScreen"
 * so that toBundle and fromBundle round-trip the same value.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class GuideActivityArgs(
    val firstScreen: Int = 0
) : NavArgs {

    fun toBundle(): Bundle {
        val output = Bundle()
        output.putInt("firstScreen", firstScreen)
        return output
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GuideActivityArgs {
            bundle.classLoader = GuideActivityArgs::class.java.classLoader
            // If the key is missing, the value falls back to 0, which matches the constructor
            // default.
            return GuideActivityArgs(
                firstScreen = if (bundle.containsKey("firstScreen"))
                    bundle.getInt("firstScreen")
                else 0
            )
        }
    }

}
