/*
 * Koin scope DSL extensions that fragment scope definitions call to pull in the common and shared
 * registrations, so each scope declares them with one call.
 */
package app.common

import app.di6.AppModule
import app.di6.ViewModelModule.registerViewModel
import org.koin.dsl.ScopeDSL

/**
 * What every fragment scope holds: the default view model and the analytics repositories.
 */
fun ScopeDSL.addCommonDefinitions() {
    registerViewModel()
}

/**
 * The app's interactors, repositories and mappers (AppModule), for the fragments that use them.
 */
fun ScopeDSL.addSharedDefinitions() {
    AppModule.registerAll(this)
}
