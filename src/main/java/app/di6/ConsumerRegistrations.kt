/*
 * An internal extension, so only this module's scope definitions can pull the registrations in
 * with one call.
 */
package app.di6

import org.koin.dsl.ScopeDSL

/**
 * The app's interactors, repositories and mappers (AppModule) in an activity's scope, as the
 * service scopes register them.
 */
internal fun ScopeDSL.registerConsumers() {
    AppModule.registerAll(this)
}
