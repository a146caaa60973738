/*
 * Mutable list of parameter values whose toString prints the class name and then the list.
 */
package params

class DefinitionParameters {
    val parameters: MutableList<Any?> = mutableListOf()
    override fun toString(): String = "DefinitionParameters" + parameters.toList()
}
