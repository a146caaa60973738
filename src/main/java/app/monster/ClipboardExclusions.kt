/*
 * Gives the single ExcludeTypesFilter class four names and TypeNameMapper one, so code for each
 * clipboard section reads by role while all four filters remain one class.
 */
package app.monster

import b8.ExcludeTypesFilter
import b8.TypeNameMapper

// The names the clipboard copy gives the exclusions between its sections and the name mapper of
// its noEffective section.

typealias ExcludeNoEffectiveFilter = ExcludeTypesFilter
typealias ExcludeBlackEffectiveFilter = ExcludeTypesFilter
typealias ExcludeDominanceFilter = ExcludeTypesFilter
typealias ExcludeBlackDominanceFilter = ExcludeTypesFilter
typealias NoEffectiveNameMapper = TypeNameMapper
