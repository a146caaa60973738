package app.billing2

import android.content.Context

/**
 * Holds only the Context given at construction and defines no behavior.
 */
internal class ResourceHolder(val context: Context)
