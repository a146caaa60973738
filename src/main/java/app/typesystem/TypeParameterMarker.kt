/*
 * Marker interface on TypeConstructor; TypeSystemContext maps it to a TypeVariance.
 */
package app.typesystem

interface TypeParameterMarker : TypeConstructor
