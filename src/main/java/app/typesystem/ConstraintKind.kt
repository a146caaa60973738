/*
 * Three constant kinds, returned by CapturedType.captureStatus in TypeSystemContext.
 */
package app.typesystem

enum class ConstraintKind {
    FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION
}
