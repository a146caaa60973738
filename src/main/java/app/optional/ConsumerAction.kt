package app.optional

import ui.ChainFallbackFunction
import kotlin.jvm.internal.Lambda

class ConsumerAction(@JvmField val consumer: ValueHandler) : Lambda<Any?>(1), ChainFallbackFunction {
    @JvmField
    val argument: Any? = null

    override fun invoke(value: Any?): Any? {
        consumer.handle(argument)
        return Unit
    }
}
