package app.recognition

import app.textanalyzer.TextFrame

object TextToFrameMapper : (String) -> TextFrame {
    override fun invoke(language: String): TextFrame {
        // The language code travels to the detector in the frame's bytes field.
        return TextFrame(bytes = language)
    }
}
