package app.ocr

import com.google.firebase.perf.FirebasePerformance

/**
 * Used as a lazy initializer, so FirebasePerformance.getInstance() runs on first access.
 */
object ClientProvider : () -> FirebasePerformance {
    override fun invoke(): FirebasePerformance {
        return FirebasePerformance.getInstance()
    }
}
