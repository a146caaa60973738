package app.daily

import android.widget.ImageView
import com.bumptech.glide.i_2
import app.entity.RewardImage
import app.util3.CommonUtils

class MonsterImageBinder(
  private val requestManager: i_2
) : (ImageView, RewardImage) -> Unit {

  override fun invoke(
    view: ImageView,
    monsterEntity: RewardImage
  ) {
    // holderTransformation supplies both the transformation and the width and height that
    // loadSizedImage uses.
    val options = requestManager.d(monsterEntity.iconUrl.value).m(
      monsterEntity.requestOptions
    ).p(monsterEntity.holderTransformation, true)
    CommonUtils.loadSizedImage(
      options,
      view,
      monsterEntity.holderTransformation.resources.imageWidth,
      monsterEntity.holderTransformation.resources.imageHeight
    )
  }
}
