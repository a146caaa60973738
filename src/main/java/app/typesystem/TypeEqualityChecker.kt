/*
 * Contract for deciding whether two SimpleType values count as equal.
 */
package app.typesystem

interface TypeEqualityChecker {
    fun areEqualTypes(isEqual: SimpleType, with: SimpleType): Boolean
}
