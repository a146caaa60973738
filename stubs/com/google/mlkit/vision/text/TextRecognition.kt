// Stand-in for ML Kit text recognition (ML Kit and its on-device model are not served here): the
// client it gives finds no text in any image, as a device without the recognition model would.
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

object TextRecognition {

    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = object : TextRecognizer {
        override fun process(image: InputImage): Task<Text> = Tasks.forResult(Text(emptyList()))

        override fun close() = Unit
    }
}
