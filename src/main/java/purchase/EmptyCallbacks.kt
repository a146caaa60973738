package purchase

import android.content.Context

/**
 * The OK button of the purchase dialog for a product that can't be bought: it only closes.
 */
object EmptyCallbacks : (Context) -> Unit {
    override fun invoke(context: Context) = Unit
}
