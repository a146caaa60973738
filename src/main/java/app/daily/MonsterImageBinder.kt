package app.daily

import android.widget.ImageView
import com.bumptech.glide.RequestManager
import app.entity.RewardImage
import app.util3.CommonUtils

class MonsterImageBinder(
  private val requestManager: RequestManager
) : (ImageView, RewardImage) -> Unit {

  override fun invoke(
    view: ImageView,
    monsterEntity: RewardImage
  ) {
    // holderTransformation supplies both the transformation and the width and height that
    // loadSizedImage uses.
    val options = requestManager.load(monsterEntity.iconUrl.value).apply(
      monsterEntity.requestOptions
    ).transform(monsterEntity.holderTransformation)
    CommonUtils.loadSizedImage(
      options,
      view,
      monsterEntity.holderTransformation.resources.imageWidth,
      monsterEntity.holderTransformation.resources.imageHeight
    )
  }
}
