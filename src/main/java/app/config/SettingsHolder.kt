/*
 * Process-wide singleton with a private constructor; instance is a JVM field for Java callers, and
 * current always returns the same Entry.
 */
package app.config

/**
 * The shared settings holder that AppUtils.provide reads. Nothing in the app stores a value in
 * it, so its current entry reads as null.
 */
class SettingsHolder private constructor() {

    private val entry = Entry(null)

    fun current(): Entry = entry

    class Entry(private val value: Any?) {
        fun read(): Any? = value
    }

    companion object {
        @JvmField
        val instance = SettingsHolder()
    }
}
