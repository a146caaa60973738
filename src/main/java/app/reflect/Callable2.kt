package app.reflect

import app.util3.CommonUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * Базовая абстракция для любой сущности, которую можно вызвать с аргументами.
 */
interface Callable2<out M : Member> {

    /**
     * Вызвать callable с предоставленными аргументами.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<out Any?>): Any?

    /**
     * Получить ожидаемый тип возвращаемого значения.
     */
    fun getReturnType(): Type

    /**
     * Получить список типов параметров.
     */
    fun getParameterTypes(): List<Type>

    /**
     * Вспомогательные методы для валидации аргументов.
     */
    object CallableArgs {
        /**
         * Проверить, что количество аргументов соответствует арности callable;
         * иначе бросить IllegalArgumentException.
         */
        @JvmStatic
        fun validateArguments(callable: Callable2<*>, args: Array<out Any?>) {
            // Only the count is checked, not the argument types; any count other than the arity,
            // fewer or more, throws.
            if (CommonUtils.arity(callable) != args.size) {
                // For arity 2 and three arguments: "Callable expects 2 arguments, but 3 were
                // provided."
                throw IllegalArgumentException(
                    "Callable expects ${CommonUtils.arity(callable)} arguments, " +
                            "but ${args.size} were provided."
                )
            }
        }
    }
}
