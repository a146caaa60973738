package reward

import android.graphics.drawable.Drawable
import app.ad.creator.ItemTransformation
import b8.MonsterTypeUIEntity
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.Key

/**
 * One reward picture: the transformation that draws it with its name, number and marks, the
 * drawable it starts from, the cache key of the drawn result (Glide's or the app's ObjectKey), and the types of its monster
 * (empty when there is none).
 */
data class RewardImage(
    val transformation: ItemTransformation,
    @JvmField val drawable: Lazy<Drawable?>,
    val objectKey: Key,
    val types: List<MonsterTypeUIEntity>
) {
    /** Glide options signed with objectKey, so each drawn look is cached under its own key. */
    val requestOptions: RequestOptions
        get() = RequestOptions.signatureOf(objectKey)

    /** objectKey, under the name the rewards card reads it. */
    val signature: Key
        get() = objectKey

    /** transformation, under the name the rewards card reads it. */
    val option: ItemTransformation
        get() = transformation
}
