// Stand-in for ML Kit's recognizer options type (ML Kit is not served here).
package com.google.mlkit.vision.text

interface TextRecognizerOptionsInterface
