/*
 * Puts text into canonical composed Unicode form.
 */
package jl

import java.text.Normalizer

/**
 * Brings recognized text to one Unicode form (NFC), so composed and decomposed letters compare
 * equal in the keyword checks.
 */
object TextNormalizer {

    /**
     * For example, e followed by a combining acute accent becomes the single character é.
     */
    @JvmStatic
    fun normalize(text: CharSequence): String = Normalizer.normalize(text, Normalizer.Form.NFC)
}
