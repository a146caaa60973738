/*
 * Exception subclass holding only a message; callers tell configuration failures apart by type.
 */
package app.exception

class ConfigException(s: String) : Exception(s)
