package quest

import app.icon.ButtonColorStyle
import app.purchase.PurchasedMarker
import com.lornetec.pocketquest.R

/**
 * Main menu button style: the quest icon, shown when no other style is saved or unlocked. It is
 * tinted with the chosen color, and owned without a purchase.
 */
class QuestButtonIcon : ButtonColorStyle(
    normalResId = R.drawable.ic_button_main_quest,
    normalAccessibilityId = "button_quest",
    pressedAccessibilityId = "button_quest",
    shouldUseColorFilter = true,
    startPaddingRes = R.dimen.button_quest_padding,
    endPaddingRes = R.dimen.button_quest_padding,
    topPaddingRes = R.dimen.button_quest_padding,
    bottomPaddingRes = R.dimen.button_quest_padding
), PurchasedMarker
