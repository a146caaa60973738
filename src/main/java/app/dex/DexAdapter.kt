/*
 * List adapter that shows monster entities as dex rows, loading each monster's image through the
 * given Glide request manager. Each row shows a zero-padded dex number with the name, the image
 * after ImageTransformation, and a shiny marker for caught monsters.
 */
package app.dex

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageTransformation
import app.list.BaseListAdapter
import app.list.BindingViewHolder
import com.bumptech.glide.RequestManager
import com.lornetec.pocketquest.R
import app.ui.binding.DexHolderBinding
import java.text.DecimalFormat
import monster.model.SimpleMonsterEntity

/**
 * The lambda compares only the dex number, availability and favorite flag, so a change in the
 * name, the image or isCaught alone can never make it return false.
 */
class DexAdapter(val requestManager: RequestManager): BaseListAdapter<SimpleMonsterEntity>({ it1: SimpleMonsterEntity, it2: SimpleMonsterEntity ->
    it1.dexNumber == it2.dexNumber &&
        it1.isAvailable == it2.isAvailable &&
        it1.isFavorite == it2.isFavorite
}) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets the same holder, because viewType is ignored.
        return DexViewHolder(viewGroup)
    }

    inner class DexViewHolder(view: ViewGroup): BindingViewHolder<DexHolderBinding, SimpleMonsterEntity>(view, DexHolderBinding::inflate) {

        override fun setEntity(entity: SimpleMonsterEntity) {
            val monster = entity as SimpleMonsterEntity
            super.setEntity(monster)
            val dexBinding = binding as DexHolderBinding
            // The shiny image shows only for caught monsters and is GONE otherwise, so it takes no
            // layout space.
            dexBinding.shinyImageView.visibility = if (monster.isCaught) View.VISIBLE else View.GONE
            val drawable = monster.image.getDrawable(context).value as Drawable
            // Glide loads the already built drawable, applies ImageTransformation, and places the
            // result in the item image view.
            requestManager.load(drawable).transform(ImageTransformation()).into(dexBinding.dexItemImageView)
            // Pads the number to at least three digits: 7 becomes "007", 25 becomes "025", and
            // 1234 stays "1234".
            val dexNumber = DecimalFormat("000").format(monster.dexNumber)
            dexBinding.titleTextView.text = resources.getString(R.string.dex_name_pattern, dexNumber, monster.name)
        }
    }
}
