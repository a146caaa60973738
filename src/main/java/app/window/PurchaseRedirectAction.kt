/*
 * Callback that, only when given true, starts PurchaseActivity from the owner's context with
 * PurchaseActivityArgs(false) as extras.
 */
package app.window

import android.content.Intent
import app.args.PurchaseActivityArgs
import com.lornetec.pocketquest.view.activity.PurchaseActivity

class PurchaseRedirectAction(
    private val owner: StoryWindowHandler
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it)
            owner.context.startActivity(Intent(owner.context, PurchaseActivity::class.java).putExtras(PurchaseActivityArgs(false).toBundle()))
    }
}
