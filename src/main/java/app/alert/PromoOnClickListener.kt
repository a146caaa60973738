/*
 * Dialog button listener that starts the purchase screen from the given context with
 * PurchaseActivityArgs at their defaults as extras, whichever button of the dialog it is attached
 * to.
 */
package app.alert

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import app.args.PurchaseActivityArgs
import com.lornetec.pocketquest.view.activity.PurchaseActivity

/** "Buy" on a limited offer: opens the purchase screen. */
class PromoOnClickListener(private val context: Context, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        context.startActivity(Intent(context, PurchaseActivity::class.java).putExtras(PurchaseActivityArgs().toBundle()))
    }
}
