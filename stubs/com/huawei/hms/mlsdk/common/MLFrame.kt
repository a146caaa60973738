// Stand-in for the HMS ML Kit image frame (HMS ML Kit is not served here): holds the bitmap.
package com.huawei.hms.mlsdk.common

import android.graphics.Bitmap

class MLFrame private constructor(internal val bitmap: Bitmap) {

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap): MLFrame = MLFrame(bitmap)
    }
}
