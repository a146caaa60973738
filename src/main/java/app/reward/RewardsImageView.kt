/*
 * An image view that reads its spacing and side padding from dimension resources at construction
 * and applies the padding straight away.
 */
package app.reward

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lornetec.pocketquest.R

/**
 * Shows a daily quest's rewards as one strip of pictures, with a gap between two pictures and a
 * padding on each side.
 */
class RewardsImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** Gap between two reward pictures in the strip, in pixels. */
    val itemSpacing: Int = resources.getDimensionPixelSize(R.dimen.reward_item_spacing)

    /** Padding on the left and on the right of the strip, in pixels. */
    val horizontalPadding: Int = resources.getDimensionPixelSize(R.dimen.reward_horizontal_padding)

    /**
     * This runs after the two property initializers because it is declared below them, so
     * horizontalPadding is already set. Any top or bottom padding from XML is replaced by zero.
     */
    init {
        setPaddingRelative(horizontalPadding, 0, horizontalPadding, 0)
    }
}
