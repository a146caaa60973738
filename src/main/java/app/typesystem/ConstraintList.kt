/*
 * Growable TypeArgument list, pre-sized by initial capacity, usable as TypeArgumentList.
 */
package app.typesystem

class ConstraintList(size: Int) : ArrayList<TypeArgument>(size), TypeArgumentList
