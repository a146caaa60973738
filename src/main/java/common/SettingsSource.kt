/*
 * A one-method contract for handing out a settings value.
 */
package common

/**
 * A class that hands out one settings value on request.
 */
interface SettingsSource {
    /**
     * The result is untyped and may be null.
     */
    fun provide(): Any?
}
