/*
 * Shows the social ad row: a title, an arrow, and one or two icons keyed by locale. On each bind
 * it sets a SocialAdClickListener that reads socialIntent and analytics back from this holder. The
 * root is inflated as DailyArrowBinding and also bound as DailyMonstersBinding.
 */
package app.dailylist

import app.analytics.AnalyticsHolder
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.lornetec.pocketquest.R
import app.daily.DailyUiEntity
import app.ui.binding.DailyMonstersBinding
import app.ui.binding.DailyArrowBinding
import app.util.FileNameBuilder
import com.bumptech.glide.signature.ObjectKey
import java.util.Locale
import app.list.BindingViewHolder
import app.util3.CommonUtils

internal class SocialAdViewHolder(
    parent: ViewGroup,
    val analytics: Lazy<AnalyticsHolder>,
    private val requestManager: RequestManager
) : BindingViewHolder<DailyArrowBinding, DailyUiEntity>(parent, SocialAdBindingInflater) {

    private object SocialAdBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DailyArrowBinding {

        override operator fun invoke(
                inflater: LayoutInflater,
                root: ViewGroup?,
                attachToRoot: Boolean
        ) = DailyArrowBinding.inflate(inflater, root, attachToRoot)

    }

    /**
     * Looked up once per holder from its context. It decides whether the second icon shows and
     * which click path runs.
     */
    val socialIntent: Intent? = CommonUtils.getSecondSocialIntent(context)
    /**
     * Captured at construction, so a locale change reaches only holders created afterwards.
     */
    val locale: Locale = Locale.getDefault()

    /**
     * Binds on first access and reuses the result, so bind runs at most once per holder.
     */
    private val includeBindingLazy: Lazy<DailyMonstersBinding> = lazy {
        DailyMonstersBinding.bind(binding.root)
    }

    val includeBinding: DailyMonstersBinding
        get() = includeBindingLazy.value

    override fun setEntity(entity: DailyUiEntity) {
        this.entity = entity
        includeBinding.titleItemTextView.setText(R.string.daily_list_item_ad)
        binding.arrowImageView.setVisibility(View.VISIBLE)

        includeBinding.monster1ImageView.setVisibility(View.VISIBLE)

        // The signature adds a key built from country, language and icon name to Glide's cache
        // key, so an image cached under one locale is not reused for another.
        requestManager.load(R.drawable.ic_ui_social_first).signature(
                ObjectKey(FileNameBuilder.buildFileName(locale.country, locale.language, "ic_ui_social_first"))
        ).into(includeBinding.monster1ImageView)
        // Without a second intent, the second icon's visibility is left as it was rather than
        // hidden here.
        if (socialIntent != null) {
            includeBinding.monster2ImageView.setVisibility(View.VISIBLE)

            requestManager.load(R.drawable.ic_ui_social_second).signature(
                    ObjectKey(FileNameBuilder.buildFileName(locale.country, locale.language, "ic_ui_social_second"))
            ).into(includeBinding.monster2ImageView)
        }
        // Each bind sets a new listener, replacing the previous one.
        itemView.setOnClickListener(SocialAdClickListener(this))
    }

}
