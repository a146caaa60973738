package app.binder

import com.lornetec.pocketquest.view.activity.delegate.ForegroundServiceBinder
import naming.QualifierFactory
import qualifier.Qualifier

internal object ServiceBinderHolder {

    /**
     * Keyed by the binder's fully qualified class name, so renaming or moving that class changes
     * the qualifier.
     */
    val qualifier: Qualifier = QualifierFactory.qualifierOf(ForegroundServiceBinder::class.java.name)

}
