/*
 * Click listeners on the shop's main page, each opening one destination in the fragment's
 * navigation graph.
 */
package keyboard

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseMainFragment

/** The shop's "button icons" entry opens the icon pages. */
class IconsClickHandler(private val fragment: PurchaseMainFragment, private val mode: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored; the destination is always the button icon page.
     */
    override fun onClick(view: View) {
        fragment.findNavController().navigate(R.id.purchaseButtonIconFragment)
    }
}

/** The shop's "button form" entry opens the form page. */
class FormClickHandler(private val fragment: PurchaseMainFragment, private val mode: Int) : View.OnClickListener {
    /**
     * Looks up the fragment's NavController on each click and opens the button form page; the
     * clicked view is ignored.
     */
    override fun onClick(view: View) {
        fragment.findNavController().navigate(R.id.purchaseButtonFormFragment)
    }
}
