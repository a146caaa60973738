/*
 * Exception subclass holding only a message; callers tell data failures apart by type.
 */
package app.exception

class DataException(msg: String) : Exception(msg)
