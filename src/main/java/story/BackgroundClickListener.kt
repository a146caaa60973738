package story

import android.view.View
import app.purchase3.PurchaseButtonFormViewModel
import app.util3.CommonUtils
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseButtonFormFragment
import kotlin.jvm.internal.Ref

/**
 * The button form's dark background swatch (the light one is ViewClickListener's kind 1).
 */
class BackgroundClickListener(private val fragment: PurchaseButtonFormFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val backgroundColor = Ref.ObjectRef<Int>()
        backgroundColor.element = CommonUtils.getColorCompat(fragment.requireContext(), R.color.buttonBackgroundDark)
        fragment.viewModel.loadColorBackgroundButton(backgroundColor)
    }
}
