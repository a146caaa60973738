package app.di7

import app.ocr.FirebaseRecognizerInteractor
import org.koin.core.definition.Definition

/**
 * Needs nothing from the container; FirebaseRecognizerInteractor is built with no arguments.
 */
val voidRecognizer: Definition<FirebaseRecognizerInteractor> = {
        FirebaseRecognizerInteractor()
}
