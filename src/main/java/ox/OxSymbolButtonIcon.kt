package ox

import app.icon.ButtonColorStyle
import com.lornetec.pocketquest.R

/**
 * Main menu button style: ox symbol for any variant but 1, psychic for 1.
 */
class OxSymbolButtonIcon(variant: Int) : ButtonColorStyle(
    normalResId = if (variant != 1) R.drawable.ic_button_main_ox_symbol else R.drawable.ic_button_main_psychic,
    normalAccessibilityId = if (variant != 1) "button_ox_symbol" else "button_psychic",
    pressedAccessibilityId = if (variant != 1) "button_ox" else "button_psychic",
    shouldUseColorFilter = false,
    startPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_psychic_padding,
    endPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_psychic_padding,
    topPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_psychic_padding,
    bottomPaddingRes = if (variant != 1) R.dimen.button_ox_padding else R.dimen.button_psychic_padding
)
