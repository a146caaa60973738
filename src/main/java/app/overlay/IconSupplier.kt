/*
 * Supplies the ic_ui_quest drawable from the held context each time it is invoked.
 */
package app.overlay

import android.content.Context
import android.graphics.drawable.Drawable
import app.util3.CommonUtils
import com.lornetec.pocketquest.R

class IconSupplier(
    private val context: Context
) : () -> Drawable? {

    override fun invoke(): Drawable? = CommonUtils.getDrawableCompat(context, R.drawable.ic_ui_quest)

}
