/*
 * Opaque marker with no members; TypeSystemContext queries its dependencies and variance.
 */
package app.typesystem

interface TypeVariance
