/*
 * Exception with a message and an optional cause, which may be null.
 */
package app.exception

class WrappedDataException(msg: String, e: Exception?) :
    Exception(msg, e)
