package app.ocr

import app.error2.RetryableException
import com.lornetec.pocketquest.R

/** The Tesseract engine failed: its recognition data is wrong or damaged. */
class TesseractError(cause: Throwable? = null) :
    RetryableException(R.string.scanning_error_snackbar_message_wrong_tesseract, true, cause)
