package app.startup

import android.content.Context

// Intentionally does nothing.
val contextInitializer1: (Context) -> Unit = {
}
