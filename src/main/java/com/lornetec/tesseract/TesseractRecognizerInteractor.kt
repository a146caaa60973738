package com.lornetec.tesseract

import android.content.Context
import android.graphics.Bitmap
import engine.TesseractEngine
import app.ocr2.TextRecognizer
import app.textblock.RecognitionResult

class TesseractRecognizerInteractor(
    private val context: Context,
): TextRecognizer {
    override suspend fun recognize(
        bitmap: Bitmap,
        key: String,
        luminosity: Float
    ): List<RecognitionResult> {
        // A new TesseractEngine is built on every call, so this class keeps no engine between
        // recognitions.
        return TesseractEngine(context).recognize(bitmap, key, luminosity)
    }
}
