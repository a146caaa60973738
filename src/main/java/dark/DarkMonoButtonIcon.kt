package dark

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: dark mono for any variant but 1, night ghost for 1.
 */
class DarkMonoButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_dark_mono else R.drawable.ic_button_main_night_ghost,
    normalAccessibilityId = if (variant != 1) "button_dark_mono" else "button_night_ghost",
    pressedAccessibilityId = if (variant != 1) "button_dark" else "button_ghost",
    shouldUseColorFilter = variant != 1,
    startPaddingRes = if (variant != 1) R.dimen.button_dark_padding else R.dimen.button_ghost_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_dark_padding else R.dimen.button_ghost_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_dark_padding else R.dimen.button_ghost_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_dark_padding else R.dimen.button_ghost_padding
)
