/*
 * Turns lists of daily domain entities into UI entities. Once per call it builds three image
 * holders, sized from dimension resources, and a shadow drawable. It then hands them to
 * DailyEntryMapper.buildEntry for every element, keeping list order. invokeDailyAndPoint also
 * turns each entity's points into new Point objects kept alongside the built entry. invoke moves
 * the work to Dispatchers.Default and builds everything from one themed context. The holders are
 * reused across the whole list, so they are built only once however long it is.
 */
package app.berry

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import app.daily.DailyAndPointUIEntity
import app.daily.DailyGroupUIEntity
import app.daily.DailyUiEntity
import app.domain.DailyAndPointDomainEntity
import app.domain.DailyDomainEntity
import app.prefs.ThemePreferences
import app.splitinstall.DialogFactory
import app.transformation.HolderTransformationResources
import app.util3.CommonUtils
import com.lornetec.pocketquest.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only invoke reads the context property. Inside invokeDailyAndPoint the parameter of the same
 * name shadows it. In both methods, resources supplies the holder sizes.
 */
class DailyDomainListToUIMapper(
    val context: Context,
    val resources: Resources,
    val mapper: DailyEntryMapper,
    val themePreferences: ThemePreferences
) {

    /**
     * Runs on the caller's dispatcher. Each holder gets its own themed context, but the shadow and
     * every buildEntry call use the passed context as it is. Each group entity is made with no
     * resources argument. An empty list returns an empty list after the holders are built.
     */
    suspend fun invokeDailyAndPoint(
        context: Context,
        list: List<DailyAndPointDomainEntity>,
        isSmall: Boolean
    ): List<DailyAndPointUIEntity> {
        // buildEntry uses this holder for one or two monsters, holder3 for the first of exactly
        // three monsters, and holder6 in every other case.
        val holder2 = HolderTransformationResources(
            DialogFactory.createThemedContext(context, themePreferences),
            resources.getDimensionPixelSize(R.dimen.daily_image_2_width),
            resources.getDimensionPixelSize(R.dimen.daily_image_2_height)
        )
        val holder3 = HolderTransformationResources(
            DialogFactory.createThemedContext(context, themePreferences),
            resources.getDimensionPixelSize(R.dimen.daily_image_3_width),
            resources.getDimensionPixelSize(R.dimen.daily_image_3_height)
        )
        val holder6 = HolderTransformationResources(
            DialogFactory.createThemedContext(context, themePreferences),
            resources.getDimensionPixelSize(R.dimen.daily_image_6_width),
            resources.getDimensionPixelSize(R.dimen.daily_image_6_height)
        )
        val shadow = CommonUtils.getDrawableCompat(context, R.drawable.ic_background_shadow)

        return list.map { entity ->
            val mapPoints = entity.points.map { point -> Point(point) }

            val uiEntity = mapper.buildEntry(
                context = context,
                dailyDomainEntity = entity.daily,
                dailyGroupUIEntity = DailyGroupUIEntity(),
                holder2 = holder2,
                holder3 = holder3,
                holder6 = holder6,
                shadow = shadow,
                isSmall = isSmall
            )

            DailyAndPointUIEntity(
                pointList = mapPoints,
                dailyEntity = uiEntity
            )
        }
    }

    suspend operator fun invoke(
        rtnList: List<DailyDomainEntity>,
        isSmall: Boolean
    ): List<DailyUiEntity> = withContext(Dispatchers.Default) {
        // All holders and the shadow share one themed context.
        val themedContext = DialogFactory.createThemedContext(context, themePreferences)
        val holder2 = HolderTransformationResources(
            themedContext,
            resources.getDimensionPixelSize(R.dimen.daily_image_2_width),
            resources.getDimensionPixelSize(R.dimen.daily_image_2_height)
        )
        val holder3 = HolderTransformationResources(
            themedContext,
            resources.getDimensionPixelSize(R.dimen.daily_image_3_width),
            resources.getDimensionPixelSize(R.dimen.daily_image_3_height)
        )
        val holder6 = HolderTransformationResources(
            themedContext,
            resources.getDimensionPixelSize(R.dimen.daily_image_6_width),
            resources.getDimensionPixelSize(R.dimen.daily_image_6_height)
        )
        // Unlike invokeDailyAndPoint, the shadow is loaded through the themed context. Each
        // element below also gets a fresh group entity built with resources.
        val shadow = CommonUtils.getDrawableCompat(themedContext, R.drawable.ic_background_shadow)
        rtnList.map { dailyDomainEntity ->
            mapper.buildEntry(
                context = themedContext,
                dailyDomainEntity = dailyDomainEntity,
                dailyGroupUIEntity = DailyGroupUIEntity(resources = resources),
                holder2 = holder2,
                holder3 = holder3,
                holder6 = holder6,
                shadow = shadow,
                isSmall = isSmall
            )
        }
    }
}
