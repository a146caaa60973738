package app.di7

import app.ocr.FirebaseRecognizer
import org.koin.core.definition.Definition

/**
 * Needs nothing from the container; FirebaseRecognizer is built with no arguments.
 */
val voidRecognizer: Definition<FirebaseRecognizer> = {
        FirebaseRecognizer()
}
