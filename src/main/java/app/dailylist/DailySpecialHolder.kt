/*
 * Binds a fixed "special" row that stores the entity but does not use its content. It sets a fixed
 * title, shows the arrow and the first monster slot, and loads a fixed drawable under a constant
 * Glide signature. A click on the row reports to analytics. Its nested inflater fixes the row
 * layout, so the constructor takes no layout resource.
 */
package app.dailylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.lornetec.pocketquest.R
import app.analytics.TranslatorAnalytics
import com.bumptech.glide.signature.ObjectKey
import app.daily.DailyUiEntity
import androidx.appcompat.app.ActionBar as HostActivity
import app.list.BindingViewHolder
import app.ui.binding.DailyHolderBinding
import app.ui.binding.IncludeDailyBinding

internal class DailySpecialHolder(
    viewGroup: ViewGroup,
    val analytics: Lazy<TranslatorAnalytics>,
    val requestManager: RequestManager,
    val navController: HostActivity,
) : BindingViewHolder<DailyHolderBinding, DailyUiEntity>(viewGroup, RowInflater) {
    /**
     * Lazy, so the included views are looked up once, and the title, visibility and image steps
     * all share this one binding.
     */
    private val binding3: Lazy<IncludeDailyBinding> = lazy {
        IncludeDailyBinding.bind(binding.root)
    }

    fun getIncludeBinding(): IncludeDailyBinding {
        return binding3.value
    }

    override fun setEntity(value: DailyUiEntity) {
        entity = value
        getIncludeBinding().titleItemTextView.setText(R.string.daily_list_item_special)
        binding.run {
            arrowImageView.visibility = View.VISIBLE
        }
        getIncludeBinding().run {
            monster1ImageView.visibility = View.VISIBLE
        }
        // The signature is a constant, so this image keeps one fixed cache key for every row and
        // every bind.
        requestManager.load(R.drawable.ic_ui_professor).signature(
            ObjectKey(1656795232859L)
        ).into(getIncludeBinding().monster1ImageView)
        binding.run {
            // Replaces any listener from a previous bind. The click is reported as a screen view.
            root.setOnClickListener {
                // Reading analytics.value only here means the analytics object is first needed
                // when a click happens.
                analytics.value.logScreenView()
            }
        }
    }

    /**
     * Passed to the superclass constructor, so every DailySpecialHolder inflates this same layout.
     */
    object RowInflater : Inflater<DailyHolderBinding> {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            attachToParent: Boolean
        ): DailyHolderBinding {
            return DailyHolderBinding.inflate(layoutInflater, parent, attachToParent)
        }
    }

}
