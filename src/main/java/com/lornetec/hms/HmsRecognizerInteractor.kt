/*
 * Satisfies MenuOwner by building a fresh HmsRecognizerDelegate from the stored context on each
 * call and returning its text blocks unchanged.
 */
package com.lornetec.hms

import android.content.Context
import android.graphics.Bitmap
import app.ocr2.MenuOwner
import app.recognition.HmsRecognizerDelegate
import app.textblock.TextBlock

class HmsRecognizerInteractor(private val context: Context) : MenuOwner {

    override suspend fun recognize(bitmap: Bitmap, key: String, luminosity: Float): List<TextBlock> =
        HmsRecognizerDelegate(context).recognize(
            bitmap,
            key,
            luminosity
        )
}
