/*
 * Exception subclass holding only a message; callers tell state failures apart by type.
 */
package app.exception

class StateException(msg: String) : Exception(msg)
