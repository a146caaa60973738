/*
 * Marker interface that adds no members to TypeConstructor.
 */
package app.typesystem

interface SubtypeMarker : TypeConstructor
