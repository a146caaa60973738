/*
 * Builds the activity Koin module by applying ActivityModuleDefinition to a new module.
 */
package app.di5

import org.koin.core.module.Module

val activityModule = Module(false).also(ActivityModuleDefinition)
