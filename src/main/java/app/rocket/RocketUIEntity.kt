/*
 * Fills a grid of reward image views from rewardLists and reveals them. bindViews first resets
 * every image view in the three column lists, then loads each reward image through Glide, tags the
 * view with its reward and attaches one shared RocketClickListener built from this entity.
 * Invisible text views are revealed along with the rewards, image views left without a reward are
 * hidden, and the row lists beyond maxRow collapse to GONE.
 */
package app.rocket

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.animation.showRevealAll
import app.log.Logger
import app.picker.RocketClickListener
import app.util3.loadSizedImage
import app.preferences.ClipboardPreferences
import com.bumptech.glide.RequestManager
import com.lornetec.pocketquest.data.type.RocketType
import kotlinx.coroutines.CoroutineScope
import b8.MonsterTypeUIEntity
import overlay.SuspendPredicate
import app.rocket.RocketSuccessResult
import reward.RewardImage

/**
 * The logger is kept only to be handed to the click listener; as a data class property it also
 * takes part in the generated equals and hashCode.
 */
data class RocketUIEntity(
    private val logAnalytics: Logger,
    val name: String,
    val male: Boolean,
    val rocketType: RocketType,
    val monsterTypeList: List<MonsterTypeUIEntity>,
    val clipboard: String?,
    val hintList: List<String>,
    val rewardLists: List<List<RewardImage>>,
    val maxRow: Int
) {
    val isMale: Boolean
        get() = male

    fun bindViews(
        scope: CoroutineScope,
        clipboardPreferences: ClipboardPreferences,
        animate: Boolean,
        requestManager: RequestManager,
        textViewList: List<TextView>,
        column1List: List<ImageView>,
        column2List: List<ImageView>,
        column3List: List<ImageView>,
        row2List: List<ImageView>,
        row3List: List<ImageView>,
        successViewHandler: SuspendPredicate<RocketSuccessResult>,
        onDismiss: (() -> Unit)?
    ) {
        // Collects every view to be shown: filled image views first, then the invisible text
        // views.
        val reveal = mutableListOf<View>()
        val revealColumns = listOf(column1List, column2List, column3List)
        // Resetting first keeps a view reused from an earlier bind from keeping an old image,
        // color filter or listener when the new rewards leave it empty.
        revealColumns.forEach { columns ->
            columns.forEach { imageView ->
                imageView.clearColorFilter()
                imageView.setImageDrawable(null)
                imageView.setOnClickListener(null)
                imageView.isClickable = false
            }
        }
        // One listener serves every filled view and receives this whole entity.
        val clickListener = RocketClickListener(
            scope = scope,
            clipboardPreferences = clipboardPreferences,
            requestManager = requestManager,
            logAnalytics = logAnalytics,
            rocketEntity = this,
            successViewHandler = successViewHandler,
            onDismiss = onDismiss
        )
        rewardLists.forEachIndexed { row, rewards ->
            rewards.forEachIndexed { column, reward ->
                val imageView = revealColumns[row][column]
                // Falls back to the view's existing description when the transformation name is
                // empty.
                val contentDescription = reward.transformation.name.value.takeIf { it.isNotEmpty() } ?: imageView.contentDescription
                requestManager.load(reward.drawable.value)
                    .apply(reward.requestOptions)
                    .transform(reward.transformation)
                    .loadSizedImage(
                        view = imageView,
                        imageWidth = reward.transformation.holder.imageWidth,
                        imageHeight = reward.transformation.holder.imageHeight
                    )
                reveal.add(imageView)
                imageView.tag = reward
                imageView.setOnClickListener(clickListener)
                val monsterList = reward.types.joinToString {
                    it.entity.name
                }
                // For a description A, type names p and q, row 0 and column 1, this gives "A p, q
                // 0 1".
                imageView.contentDescription = "$contentDescription $monsterList $row $column"
            }
        }
        // hidden text views are revealed together with the rewards
        val emptySlots = textViewList.filter { textView -> textView.visibility == View.INVISIBLE }
        reveal.addAll(emptySlots)
        // Animation runs only on the main thread; off it, visibility is set directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // on the main thread the reveal may be animated
            val revealAll = ArrayList(reveal)
            if (animate) {
                revealAll.showRevealAll(800L, 0f, {})
            } else {
                revealAll.forEach { item -> item.visibility = View.VISIBLE }
                // Image views that got no reward are hidden; the animated branch leaves their
                // visibility unchanged.
                revealColumns.flatten().minus(revealAll).forEach { item -> item.visibility = View.INVISIBLE }
            }
        } else {
            reveal.forEach { item -> item.visibility = View.VISIBLE }
            revealColumns.flatten().minus(reveal).forEach { item -> item.visibility = View.INVISIBLE }
        }
        // maxRow 1 hides both row3List and row2List, maxRow 2 hides only row3List, and 3 or more
        // hides neither.
        if (maxRow < 3) {
            row3List.forEach { item -> item.visibility = View.GONE }
        }
        if (maxRow < 2) {
            row2List.forEach { item -> item.visibility = View.GONE }
        }
    }
}
