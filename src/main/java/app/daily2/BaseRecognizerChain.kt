/*
 * Runs one element of a chain of recognizers over a scan input and decides what happens when that
 * element does or does not handle it. accept opens a performance trace, then hands the subclass's
 * performChain two hooks: a fallback that passes the input to the next element, and a success
 * callback that logs and records the scan. When the last element falls back, the failure is logged
 * as an exception whose class depends on the device language. A RetryableException carrying a
 * user-facing message resource is then thrown to the caller.
 */
package app.daily2

import com.lornetec.pocketquest.R
import app.error.AccessException
import app.error.AppException
import app.error.AuthException
import app.error.ConfigException
import app.error.ConnectionException
import app.error.DecodeException
import app.error.NetworkException
import app.error.QuotaException
import app.error.ServerException
import app.error.StorageException
import app.error.SyncException
import app.error.ValidationException
import failures.MissingScanContextException
import app.ocr2.SuspendConsumer
import util.AppUtils
import logging.EventLogger
import app.log.Logger
import app.error2.RetryableException
import scanning.ScanSite
import app.preferences.AppPreferences
import tracing.TraceFactory
import java.util.Locale

abstract class BaseRecognizerChain<T>(
    protected val scanner: AppPreferences?,
    // the next element of the chain, null for the last one
    private val next: SuspendConsumer<T>?,
    private val scanInfo: EventLogger?,
    private val analytics: Logger,
    // name of this chain element, used for logging and tracing
    private val tag: String?,
    private val logger: ScanSite?,
    private val performance: TraceFactory
) : SuspendConsumer<T> {
    /**
     * Each element implements this; accept supplies the fallback to run when param is not handled
     * here and the callback to run on success, and both the forwarding branch and the success
     * callback call the trace's end function.
     */
    protected abstract suspend fun performChain(param: T,
                                                fallback: suspend () -> Unit,
                                                callback: () -> Unit
    )

    override suspend fun accept(param: T) {
        // A null tag gives an empty trace name; the returned function is called once this element
        // has forwarded or succeeded.
        val trace = performance.startTrace(tag.orEmpty())

        performChain(param, {
            if (next == null) {
                // End of the chain: nothing recognized the input
                if (scanInfo == null || scanner == null) {
                    throw MissingScanContextException()
                }

                analytics.logObject(this, "- Chain_ProfileFriend")
                analytics.logObject(this, "EMPTY")
                analytics.logObject(this, "Not found - \n$param", 2)

                val site = ScanSite.NONE
                site.logScanFail(scanInfo, scanner.isTessRemoved())
                // Tesseract counts as in use when it has not been removed; this flag also travels
                // inside the thrown RetryableException.
                val isTesseract = !scanner.isTessRemoved()

                val dataAudit =
                    "DATA AUTO:\n" + analytics.getReport()
                val e2 = analytics.getLastError()
                val locale = Locale.getDefault()
                // Default report for languages not listed below; a last error that is already an
                // AppException is dropped as cause, any other is kept.
                val e = AuthException(
                    dataAudit,
                    if (e2 is AppException) null else e2
                )

                // The reported exception type depends on the device language
                val pcode = when (locale.language.lowercase(locale)) {
                    "de" -> NetworkException(
                        dataAudit,
                        if (e2 is AppException) null else e2
                    )
                    "es" -> SyncException(
                        dataAudit,
                        if (e2 is AppException) null else e2
                    )
                    "fr" -> StorageException(
                        dataAudit,
                        if (e2 is AppException) null else e2
                    )
                    "it" -> ValidationException(
                        dataAudit,
                        if (e2 is AppException) null else e2
                    )
                    "ja" -> ServerException(
                        dataAudit,
                        if (e2 is AppException) null else e2
                    )
                    "ko" -> ConfigException(
                        dataAudit,
                        if (e2 is AppException) null else e2
                    )
                    "pt" -> if (locale.country.uppercase(locale) == "BR") {
                        // For example, pt with country BR reports DecodeException, while pt with
                        // any other country falls back to the default AuthException.
                        DecodeException(
                            dataAudit,
                            if (e2 is AppException) null else e2
                        )
                    } else {
                        e
                    }
                    "ru" -> ConnectionException(
                        dataAudit,
                        if (e2 is AppException) null else e2
                    )
                    "th" -> QuotaException(
                        dataAudit,
                        if (e2 is AppException) null else e2
                    )
                    "zh" -> AccessException(
                        dataAudit,
                        if (e2 is AppException) null else e2
                    )
                    else -> e
                }

                // Only the log gets the language-specific exception; the caller always sees the
                // RetryableException thrown below.
                analytics.logThrowable(pcode)

                val messageLocale = Locale.getDefault()
                // With Tesseract in use and a language that is neither th nor Asian per AppUtils,
                // such as en, the wrong-Tesseract message is chosen; otherwise the NONE site's own
                // message is used.
                val messageRes =
                    if (isTesseract && messageLocale.language != "th" && !AppUtils.isAsianLanguage(messageLocale)) {
                        R.string.scanning_error_snackbar_message_wrong_tesseract
                    } else {
                        site.messageRes
                    }

                throw RetryableException(messageRes, isTesseract)
            } else {
                analytics.logObject(this, "- $tag")
                // The trace ends before next.accept, so each element's trace covers only its own
                // step, not the rest of the chain.
                trace()
                next.accept(param)
            }
        }, {
            analytics.logObject(this, "+ $tag")
            val log = scanInfo
            // Success is recorded only when scanInfo and scanner are both present; a null logger
            // skips the record as well.
            if (log != null) {
                scanner?.let {
                    logger?.logScanSuccess(log, it.isTessRemoved())
                }
            }
            trace()
        })
    }
}
