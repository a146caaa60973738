/*
 * Extends CodedException with a retryable flag. The defaulted constructor uses
 * R.string.error_unknown, true and no cause, always with a null message; Java callers must pass
 * all three arguments, since Kotlin defaults do not apply from Java.
 */
package app.error2

import androidx.annotation.StringRes
import com.lornetec.pocketquest.R

open class RetryableException : CodedException {

    @JvmField val retryable: Boolean

    constructor(
            code: Int = R.string.error_unknown,
            retryable: Boolean = true,
            cause: Throwable? = null
    ): super(code, null, cause) {
        this.retryable = retryable
    }

    constructor(
            @StringRes code: Int,
            retryable: Boolean,
            message: String?,
            cause: Throwable?
    ): super(code, message, cause) {
        this.retryable = retryable
    }

}
