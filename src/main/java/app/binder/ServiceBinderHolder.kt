/*
 * Holds one Koin qualifier, created once, named by ForegroundServiceBinder's fully qualified Java
 * class name.
 */
package app.binder

import com.lornetec.pocketquest.view.activity.delegate.ForegroundServiceBinder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

internal object ServiceBinderHolder {

    val qualifier: Qualifier = named(ForegroundServiceBinder::class.java.name)

}
