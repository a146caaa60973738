/*
 * Acts as a boolean callback for a story activity: true navigates to the purchase destination with
 * no arguments or navigation options, and false does nothing.
 */
package app.args

import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.StoryActivity

internal class NavigatePurchaseAction(
    private val activity: StoryActivity,
) : Function1<Boolean, Unit> {

    override fun invoke(changeTheme: Boolean) {
        if (changeTheme) {
            activity.getNavController().navigate(
                R.id.purchaseActivity,
                null,
                null
            )
        }
    }
}
