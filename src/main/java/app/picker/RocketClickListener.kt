/*
 * Handles clicks on a type image inside a card, toggling between showing the clicked image's types
 * and restoring the rocket entity's own types. The card's tag holds the currently selected
 * ImageView, or null when none is selected. The clicked view's tag holds its RewardImage. Either
 * way, the shown types are copied through ClipboardInteractor in a coroutine. A non-null copy
 * result is passed to successViewHandler, and on the selection path onDismiss is invoked first.
 */
package app.picker

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.lornetec.pocketquest.R
import app.animation.launchDefault
import app.clipboard.ClipboardInteractor
import app.preferences.ClipboardPreferences
import app.log.Logger
import reward.RewardImage
import app.rocket.RocketUIEntity
import app.rocket.RocketSuccessResult
import app.util3.CommonUtils
import kotlinx.coroutines.CoroutineScope
import overlay.SuspendPredicate

class RocketClickListener(
    private val scope: CoroutineScope,
    private val clipboardPreferences: ClipboardPreferences,
    private val requestManager: RequestManager,
    private val logAnalytics: Logger,
    private val rocketEntity: RocketUIEntity,
    private val successViewHandler: SuspendPredicate<RocketSuccessResult>,
    private val onDismiss: (() -> Unit)?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The clicked view's direct parent must be the card; otherwise this cast throws.
        val card = view.parent as View
        val typeImage1 = card.findViewById<ImageView>(R.id.type1ImageView)
        val typeImage2 = card.findViewById<ImageView>(R.id.type2ImageView)
        val selected = card.tag as ImageView?
        val ad = view.tag as RewardImage? ?: return

        val hash = rocketEntity.clipboard

        // Clears the previous highlight before branching, so at most one image stays tinted.
        selected?.clearColorFilter()

        // Clicking the already selected image deselects it.
        if (selected == view) {
            // The selected image was clicked again: restore the entity's own types and copy them
            rocketEntity.run {
                val type1 = monsterTypeList
                val name = name

                // Restores the entity's own type icons but keeps the clicked ad's text colour.
                CommonUtils.bindMonsterIcons(Pair(typeImage1, typeImage2), view.context, requestManager, type1, ad.transformation.holder.textColor)

                // With the tag cleared, the next click on any image takes the selection branch.
                card.tag = null

                scope.launchDefault {
                    ClipboardInteractor(
                        context = card.context,
                        logAnalytics = logAnalytics,
                    )
                        .copy(
                            context = card.context,
                            clipboardPreferencesRepository = clipboardPreferences,
                            entityList = type1,
                            name = name,
                            effective = hash,
                        )?.also { successViewHandler.test(it) }
                }
            }
        } else {
            // Another image was clicked: show its types, mark it as selected and copy them
            val originalType1 = ad.types.firstOrNull()
            val originalType2 = ad.types.getOrNull(1)
            // Builds tags such as "type3" for ordinal 3; a missing second type yields "typenull".
            val originalTag1 = "type${originalType1?.entity?.type?.ordinal?.toString()}"
            val originalTag2 = "type${originalType2?.entity?.type?.ordinal?.toString()}"

            CommonUtils.loadImage(typeImage1, requestManager, originalType1?.entity?.drawable?.value, originalTag1, ad.transformation.holder.textColor)
            CommonUtils.loadImage(typeImage2, requestManager, originalType2?.entity?.drawable?.value, originalTag2, ad.transformation.holder.textColor)

            typeImage1.contentDescription = originalType1?.entity?.name ?: ""
            // Uses the last type, so a single-type list labels both images with that one name.
            typeImage2.contentDescription = ad.types.lastOrNull()?.entity?.name ?: ""

            // Records this view as selected, so clicking it again takes the restore branch.
            card.tag = view

            view.apply {
                val outPaint = CommonUtils.getColorCompat(context, R.color.colorAccent)
                // Casts the clicked view to ImageView so it can be tinted with the accent colour.
                this as ImageView
                this.setColorFilter(outPaint, PorterDuff.Mode.SRC_IN)
            }

            scope.launchDefault {
                ClipboardInteractor(
                    context = card.context,
                    logAnalytics = logAnalytics,
                )
                    .copy(
                        context = card.context,
                        clipboardPreferencesRepository = clipboardPreferences,
                        entityList = ad.types,
                        name = ad.transformation.name.value,
                        effective = hash,
                    )?.also {
                        // Only this branch dismisses, and it does so before the success handler
                        // runs.
                        onDismiss?.invoke()
                        successViewHandler.test(it)
                    }
            }
        }
    }
}
