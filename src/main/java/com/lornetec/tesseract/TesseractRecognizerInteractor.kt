/*
 * Hands each MenuOwner recognize request to a TesseractEngine built from the stored context,
 * passing the bitmap, key and luminosity unchanged.
 */
package com.lornetec.tesseract

import android.content.Context
import android.graphics.Bitmap
import engine.TesseractEngine
import app.ocr2.MenuOwner
import app.textblock.TextBlock

class TesseractRecognizerInteractor(
    private val context: Context,
): MenuOwner {
    override suspend fun recognize(
        bitmap: Bitmap,
        key: String,
        luminosity: Float
    ): List<TextBlock> {
        // A new engine is constructed on every call, and none is kept in a field.
        return TesseractEngine(context).recognize(bitmap, key, luminosity)
    }
}
