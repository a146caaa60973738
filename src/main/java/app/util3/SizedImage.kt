package app.util3

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

/**
 * Loads this request into view as CommonUtils.loadSizedImage does, with the size used off the
 * main thread.
 */
fun RequestBuilder<*>.loadSizedImage(view: ImageView, imageWidth: Int, imageHeight: Int) =
    CommonUtils.loadSizedImage(this, view, imageWidth, imageHeight)
