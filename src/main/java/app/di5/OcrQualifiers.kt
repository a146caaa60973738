/*
 * Declares three Koin named qualifiers that keep apart OCR site bindings for the firebase,
 * tesseract and hms variants.
 */
package app.di5

import org.koin.core.qualifier.named

object OcrQualifiers {
    @JvmField val firebaseSiteQualifier = named("rec_ocr_firebase_site_qualifier")
    @JvmField val tesseractSiteQualifier = named("rec_ocr_tesseract_site_qualifier")
    @JvmField val hmsSiteQualifier = named("rec_ocr_hms_site_qualifier")
}
