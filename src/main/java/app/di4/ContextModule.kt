/*
 * Registers one Application singleton built from the held context and also binds it to Context, so
 * either type resolves to the same instance.
 */
package app.di4

import android.app.Application
import android.content.Context
import kotlin.reflect.KClass
import org.koin.core.module.Module
import org.koin.dsl.binds

internal class ContextModule(private val context: Context) :
    (Module) -> Unit {

    override fun invoke(p1: Module) {
        val definitionFunction = ApplicationDefinition(context)
        val instanceFactory = p1.single<Application>(definition = definitionFunction)
        val secondaryTypes = arrayOf<KClass<*>>(Context::class, Application::class)
        // The secondary bindings let get<Context>() find this definition.
        instanceFactory binds secondaryTypes
    }

}
