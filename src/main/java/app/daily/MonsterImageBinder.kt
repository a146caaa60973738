/*
 * Loads a reward image into an ImageView with Glide. The request is built from the drawable value,
 * then the image's options and transformation are applied, and it is loaded at the holder's
 * dimensions.
 */
package app.daily

import android.widget.ImageView
import com.bumptech.glide.RequestManager
import reward.RewardImage
import app.util3.CommonUtils

/**
 * Since it is a function type, an instance can be passed wherever an (ImageView, RewardImage)
 * callback is expected.
 */
class MonsterImageBinder(
  private val requestManager: RequestManager
) : (ImageView, RewardImage) -> Unit {

  override fun invoke(
    view: ImageView,
    monsterEntity: RewardImage
  ) {
    // transformation supplies both the transformation and the width and height that
    // loadSizedImage uses.
    val options = requestManager.load(monsterEntity.drawable.value).apply(
      monsterEntity.requestOptions
    ).transform(monsterEntity.transformation)
    CommonUtils.loadSizedImage(
      options,
      view,
      monsterEntity.transformation.holder.imageWidth,
      monsterEntity.transformation.holder.imageHeight
    )
  }
}
