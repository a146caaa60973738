/*
 * Top-level lambda that always returns an empty string.
 */
package app.overlay

val supplier = { "" }
