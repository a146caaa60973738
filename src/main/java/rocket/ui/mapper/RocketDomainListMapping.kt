/*
 * Turns rocket domain entities into one flat list of UI entities. It first prepares a themed
 * context, an image size and a shadow drawable, and then shares these across the mapping of every
 * entity.
 */
package rocket.ui.mapper

import app.rocket.RocketUIEntity
import app.rocket.domain.RocketDomainEntity
import app.splitinstall.DialogFactory
import app.transformation.HolderTransformationResources
import app.util3.CommonUtils
import com.lornetec.pocketquest.R

class RocketDomainListMapping(
    private val mapperDeps: MapperDependencies,
    private val entities: List<RocketDomainEntity>,
    private val hasHints: Boolean
) {
    suspend operator fun invoke(): List<RocketUIEntity> {
        val resultList = mutableListOf<RocketUIEntity>()

        // The context is built from the theme preferences and is passed to every per-entity
        // mapping below.
        val context = DialogFactory.createThemedContext(
            mapperDeps.context,
            mapperDeps.themePreferences
        )

        val imageSize = HolderTransformationResources(
            context,
            mapperDeps.resources.getDimensionPixelSize(R.dimen.gr_image_width),
            mapperDeps.resources.getDimensionPixelSize(R.dimen.gr_image_height)
        )

        val drawable = CommonUtils.getDrawableCompat(context, R.drawable.ic_background_shadow)

        // Each entity adds its male-list entry and then its female-list entry, so the output is
        // twice the input size, and empty input gives an empty list.
        entities.forEach { obj ->
            val pair = mapperDeps.mapper.toUIModelWithHints(context, obj, imageSize, drawable, hasHints)
            resultList.add(pair.first)
            resultList.add(pair.second)
        }

        return resultList
    }
}
