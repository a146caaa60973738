/*
 * Declares the type queries and conversions a type checker relies on, mostly as member extension
 * functions on KotlinType, SimpleType, FlexibleType, CapturedType, TypeConstructor, TypeArgument
 * and TypeVariance. Because they are members of this interface, they can only be called where a
 * TypeSystemContext is in scope as a receiver, for example inside an implementation or a with
 * block. The interface inherits areEqualTypes, so every implementation must also supply type
 * equality. No behaviour is defined here; each implementation decides how flexible, captured,
 * definitely-not-null and dynamic types convert into one another.
 */
package app.typesystem

import app.typechecker.CheckerState

interface TypeSystemContext : TypeEqualityChecker {

    fun KotlinType.makeDefinitelyNotNull(): KotlinType

    fun KotlinType.isMarkedNullable(): Boolean

    fun SimpleType.asDefinitelyNotNullType(): DefinitelyNotNullType

    fun DefinitelyNotNullType.original(): SimpleType

    fun TypeConstructor.isDenotable(): Boolean

    fun CapturedType.lowerType(): KotlinType

    fun KotlinType.isDynamic(): Boolean

    fun SimpleType.getArgument(index: Int): TypeArgument

    fun TypeConstructor.isFinalClassifier(): Boolean

    fun KotlinType.asTypeArgument(): TypeArgument

    fun KotlinType.makeNullable(): KotlinType

    fun SimpleType.isStubType(): Boolean

    fun TypeParameterMarker.getTypeParameter(): TypeVariance

    fun TypeVariance.dependsOn(constructor: TypeConstructor): Boolean

    fun SimpleType.isStubTypeForBuilderInference(): Boolean

    fun TypeConstructor.isAnyConstructor(): Boolean

    fun CapturedType.capturedConstructor(): TypeSet

    fun SimpleType.isSingleClassifierType(): Boolean

    fun TypeSet.getProjection(): TypeArgument

    fun KotlinType.lowerBoundIfFlexible(): SimpleType

    fun TypeConstructor.getParameter(index: Int): TypeVariance

    /**
     * Variance is returned as an Int, not as a type, and its encoding is left to the
     * implementation.
     */
    fun TypeArgument.getArgumentVariance(): Int

    /**
     * Returns the nested SupertypePolicy type of CheckerState, which ties this context to the
     * checker package.
     */
    fun SimpleType.substitutionSupertypePolicy(): CheckerState.SupertypePolicy

    fun FlexibleType.lowerBound(): SimpleType

    fun TypeArgument.isStarProjection(): Boolean

    fun FlexibleType.upperBound(): SimpleType

    /**
     * Together with the get operator below, this lets callers walk any TypeArgumentList,
     * ConstraintList included, without knowing its concrete type.
     */
    fun TypeArgumentList.size(): Int

    fun SimpleType.getConstructor(): TypeConstructor

    fun KotlinType.argumentsCount(): Int

    fun SimpleType.withNullability(nullable: Boolean): SimpleType

    fun intersectTypes(types: List<KotlinType>): KotlinType

    fun KotlinType.asSimpleType(): SimpleType

    fun KotlinType.upperBoundIfFlexible(): SimpleType

    fun SimpleType.asCapturedType(): CapturedType

    fun TypeConstructor.getParametersCount(): Int

    fun TypeConstructor.isClassTypeConstructor(): Boolean

    fun KotlinType.getTypeArgument(index: Int): TypeArgument

    fun SimpleType.isClassType(): Boolean

    /**
     * Declared as an operator, so callers can write list[index] on a TypeArgumentList.
     */
    operator fun TypeArgumentList.get(index: Int): TypeArgument

    fun KotlinType.isError(): Boolean

    fun SimpleType.possibleIntegerTypes(): Collection<KotlinType>

    /**
     * Declared infix, so callers can write a areEqualTypeConstructors b.
     */
    infix fun TypeConstructor.areEqualTypeConstructors(c2: TypeConstructor): Boolean

    fun KotlinType.asFlexibleType(): FlexibleType

    fun CapturedType.captureStatus(): ConstraintKind

    fun SimpleType.asArgumentList(): TypeArgumentList

    fun TypeConstructor.getSupertypes(): Collection<KotlinType>

    fun TypeConstructor.isIntersection(): Boolean

    fun KotlinType.isDefinitelyNotNullType(): Boolean

    fun KotlinType.isRawType(): Boolean

    fun KotlinType.getTypeConstructor(): TypeConstructor

    fun KotlinType.isFlexible(): Boolean

    fun SimpleType.makeNotNull(): SimpleType

    fun KotlinType.isNullableType(): Boolean

    fun SimpleType.isIntegerLiteralType(): Boolean

    fun TypeVariance.getParameterVariance(): Int

    fun TypeConstructor.isInnerClass(): Boolean

    fun CapturedType.isOldCapturedType(): Boolean

    fun SimpleType.recordConstructor(constructor: TypeConstructor)

    fun KotlinType.isNothing(): Boolean

    fun FlexibleType.asDynamicType(): DynamicType

    fun TypeConstructor.isLocalClass(): Boolean

    fun CapturedType.isProjectionNotNull(): Boolean

    fun TypeArgument.getType(): KotlinType
}
