// Stand-in for the HMS ML Kit recognized text (HMS ML Kit is not served here): blocks of lines,
// each with its text and its bounds in the image.
package com.huawei.hms.mlsdk.text

import android.graphics.Rect

class MLText(val blocks: List<Block>) {

    class Block(val contents: List<TextLine>)

    class TextLine(val stringValue: String, val border: Rect)
}
