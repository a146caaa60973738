package app.ocr

import cg.c_2

/**
 * Used as a lazy initializer, so c_2.a() runs on first access.
 */
object ClientProvider : () -> c_2 {
    override fun invoke(): c_2 {
        return c_2.a()
    }
}
