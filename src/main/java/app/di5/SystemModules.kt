/*
 * Builds the system Koin module by applying SystemModuleDefinition to a new module.
 */
package app.di5

import org.koin.core.module.Module

val systemModule = Module(false).also(SystemModuleDefinition)
