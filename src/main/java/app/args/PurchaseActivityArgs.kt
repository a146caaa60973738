/*
 * Carries the changeTheme flag for the purchase screen, which is written and read under the same
 * "changeTheme" key.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class PurchaseActivityArgs(
    val changeTheme: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        val output = Bundle()
        output.putBoolean("changeTheme", changeTheme)
        return output
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseActivityArgs {
            bundle.classLoader = PurchaseActivityArgs::class.java.classLoader
            // An absent key yields false, so an empty bundle and one built from the no-argument
            // constructor both parse to the default.
            return PurchaseActivityArgs(
                changeTheme = if (bundle.containsKey("changeTheme"))
                    bundle.getBoolean("changeTheme")
                else false
            )
        }
    }

}
