package dark

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: dark for any variant but 1, ghost for 1.
 */
class DarkButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_dark else R.drawable.ic_button_main_ghost,
    normalAccessibilityId = if (variant != 1) "button_dark" else "button_ghost",
    pressedAccessibilityId = if (variant != 1) "button_dark" else "button_ghost",
    shouldUseColorFilter = false,
    startPaddingRes = if (variant != 1) R.dimen.button_dark_padding else R.dimen.button_ghost_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_dark_padding else R.dimen.button_ghost_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_dark_padding else R.dimen.button_ghost_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_dark_padding else R.dimen.button_ghost_padding
)
