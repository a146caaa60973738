/*
 * Nothing here adds behaviour. Each alias is interchangeable with its target, and the three
 * classes only fix the prefix passed to TypeNameMapper or TypeNamePairMapper.
 * BangMentionNameMapperA and BangMentionNameMapperB are built identically.
 */
package b8

import android.content.Context

// The names the clipboard copy gives each step of its sections: one getter, one filter and one
// mapper serve them all.

typealias TypeGetterA = TypeGetter
/**
 * Every lettered TypeGetter name refers to the same single object, so no state differs between
 * sections.
 */
typealias TypeGetterB = TypeGetter
typealias TypeGetterC = TypeGetter
typealias TypeGetterD = TypeGetter
typealias TypeGetterE = TypeGetter
typealias TypeGetterF = TypeGetter

/**
 * All six names are one object, so they filter identically.
 */
typealias NonEliteFilterA = NonEliteFilter
typealias NonEliteFilterB = NonEliteFilter
typealias NonEliteFilterC = NonEliteFilter
typealias NonEliteFilterD = NonEliteFilter
typealias NonEliteFilterE = NonEliteFilter
typealias NonEliteFilterF = NonEliteFilter

typealias DrawableMapperA = DrawableMapper
typealias DrawableMapperB = DrawableMapper
typealias DrawableMapperC = DrawableMapper
typealias DrawableMapperD = DrawableMapper

/**
 * All four names are UnlistedTypeFilter. Any difference between them lies only in the listed pairs
 * each is constructed with.
 */
typealias NoEffectiveFilter = UnlistedTypeFilter
typealias BlackEffectiveFilter = UnlistedTypeFilter
typealias DominanceFilter = UnlistedTypeFilter
typealias BlackDominanceFilter = UnlistedTypeFilter

/**
 * A names the text-only mapper, and B the one that also returns the type.
 */
typealias NameBuilderMapperA = TypeNameMapper
typealias NameBuilderMapperB = TypeNamePairMapper

/** A move of the type: "@" and the type. */
class MentionNameMapperA(context: Context, size: Int) : TypeNamePairMapper(context, size, "@")

/** None of the type's moves: "!@" and the type. */
class BangMentionNameMapperA(context: Context, size: Int) : TypeNameMapper(context, size, "!@")

/** None of the type's moves: "!@" and the type. */
class BangMentionNameMapperB(context: Context, size: Int) : TypeNameMapper(context, size, "!@")
