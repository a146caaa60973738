package app.startup

import android.content.Context

// Intentionally does nothing.
val contextInitializer2: (Context) -> Unit = {
}
