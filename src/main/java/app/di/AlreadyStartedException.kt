/*
 * Exception for a repeated start, with a default message or a wrapped IllegalAccessException.
 */
package app.di

class AlreadyStartedException : Exception {

    constructor() : super("A Koin Application has already been started")

    constructor(e: IllegalAccessException) : super(e)
}
