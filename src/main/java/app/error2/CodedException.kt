/*
 * Unchecked exception carrying a string resource id in code beside the usual message and cause;
 * both constructors set code.
 */
package app.error2

import androidx.annotation.StringRes

open class CodedException: RuntimeException {

    @JvmField @StringRes val code: Int

    constructor(@StringRes code: Int, message: String?): super(message, null) {
        this.code = code
    }

    constructor(@StringRes code: Int, message: String?, cause: Throwable?): super(message, cause) {
        this.code = code
    }

}
