// Stand-in for ML Kit's text recognizer client (ML Kit is not served here).
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

interface TextRecognizer : Closeable {

    fun process(image: InputImage): Task<Text>
}
