/*
 * Exception subclass holding only a message; callers tell network failures apart by type.
 */
package app.exception

class NetworkException(msg: String) : Exception(msg)
