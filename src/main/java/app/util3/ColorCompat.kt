package app.util3

import android.content.Context
import androidx.annotation.ColorRes

/** The colour of a resource in this context's theme, as CommonUtils.getColorCompat gives it. */
fun Context.getColorCompat(@ColorRes id: Int): Int = CommonUtils.getColorCompat(this, id)
