/*
 * Shows rocket entries as list rows. Each row binds an entity's two monster type icons, its name
 * and its gender icon. A three-column grid of text and image views goes to the entity's own
 * bindViews, along with the click callback. Every row uses RocketHolder: the holder's init looks
 * up the included grid views once, and setEntity fills them each time an item is bound.
 * RocketContentsComparator is handed to BaseListAdapter to decide whether two entities match.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.ImageView
import app.list.BaseListAdapter
import app.list.BindingViewHolder
import app.rocket.RocketUIEntity
import app.util3.CommonUtils.bindMonsterIcons
import com.bumptech.glide.RequestManager
import com.lornetec.pocketquest.R
import app.ui.binding.RocketUiBinding
import app.ui.binding.RocketIncludeBinding
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import app.preferences.ClipboardPreferences
import app.rocket.RocketSuccessResult

class RocketAdapter(
    private val scope: CoroutineScope,
    private val clipboardPreferences: ClipboardPreferences,
    val glideManager: RequestManager,
    private val onItemClick: (RocketSuccessResult) -> Unit
)
    : BaseListAdapter<RocketUIEntity>(
    RocketAdapter.RocketContentsComparator
) {

    /**
     * The row's maxRow value is reported as its view type, but onCreateViewHolder ignores
     * viewType, so every type gets the same holder and layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).maxRow
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) =
        RocketHolder(viewGroup)

    inner class RocketHolder(view: ViewGroup)
        : BindingViewHolder<RocketUiBinding, RocketUIEntity>(view, RocketUiBinding::inflate) {

        val textViews: List<MaterialTextView>
        val firstIcons: List<ImageView>
        val secondIcons: List<ImageView>
        val thirdIcons: List<ImageView>
        val fourthIcons: List<ImageView>
        val fifthIcons: List<ImageView>
        val uiMode: Int

        init {
            // The included grid is reached by binding the row root again, so these view lookups
            // run once per holder rather than on every bind.
            val composite = RocketIncludeBinding.bind(binding!!.root)
            textViews = listOf(composite.trColumn1TextView, composite.trColumn2TextView,
                composite.trColumn3TextView)
            // firstIcons to thirdIcons are the three columns, each listed top to bottom.
            // fourthIcons and fifthIcons are rows 2 and 3, listed left to right, so those image
            // views sit in two lists at once; for example, trColumn1Row2ImageView is in both
            // firstIcons and fourthIcons.
            firstIcons = listOf(composite.trColumn1Row1ImageView, composite.trColumn1Row2ImageView,
                composite.trColumn1Row3ImageView)
            secondIcons = listOf(composite.trColumn2Row1ImageView, composite.trColumn2Row2ImageView,
                composite.trColumn2Row3ImageView)
            thirdIcons = listOf(composite.trColumn3Row1ImageView, composite.trColumn3Row2ImageView,
                composite.trColumn3Row3ImageView)
            fourthIcons = listOf(composite.trColumn1Row2ImageView, composite.trColumn2Row2ImageView,
                composite.trColumn3Row2ImageView)
            fifthIcons = listOf(composite.trColumn1Row3ImageView, composite.trColumn2Row3ImageView,
                composite.trColumn3Row3ImageView)
            // uiMode is read once when the holder is created and is reused by bindMonsterIcons on
            // every later bind.
            uiMode = itemView.resources.configuration.uiMode
        }

        override fun setEntity(item: RocketUIEntity) {
            entity = item
            itemView.setTag(null)
            val type1 = binding!!.type1ImageView
            val type2 = binding!!.type2ImageView
            bindMonsterIcons(Pair(type1, type2),
                context, glideManager, item!!.monsterTypeList, uiMode)
            // runBlocking makes setEntity wait until bindViews has finished. The lambda forwards
            // the clicked result to onItemClick and returns true.
            runBlocking {
                item.bindViews(scope, clipboardPreferences, false,
                    glideManager, textViews, firstIcons, secondIcons,
                    thirdIcons, fourthIcons, fifthIcons,
                    { item -> onItemClick(item); return@bindViews true }, null)
            }
            binding!!.nameTextView.text = item.name
            val draw = glideManager
                .load(if (item.male) R.drawable.ic_ui_gender_male
                else R.drawable.ic_ui_gender_female)
            draw.into(binding!!.genderImageView)
        }
    }

    /**
     * Two entities match on hintList and male alone; name and monster types are not compared.
     */
    private object RocketContentsComparator : (RocketUIEntity, RocketUIEntity) -> Boolean {
        override fun invoke(p1: RocketUIEntity, p2: RocketUIEntity) =
            p1.hintList == p2.hintList && p1.male == p2.male
    }
}
