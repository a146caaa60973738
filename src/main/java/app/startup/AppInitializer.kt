/*
 * Runs the context initializers once at app start, in a fixed order.
 */
package app.startup

import android.content.Context

/**
 * Runs the start-up initializers of this package, in order, once the Application is created.
 */
object AppInitializer {
    fun initialize(context: Context) {
        contextInitializer1(context)
        contextInitializer2(context)
    }
}
