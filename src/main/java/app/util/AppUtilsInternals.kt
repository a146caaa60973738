package app.util

import app.builtins.NullableSerializer
import app.common.KClassUtils
import app.common.SerializerLookup
import app.descriptors.ClassDescriptor
import app.descriptors.ClassFinder
import app.descriptors.ClassFinderFactory
import app.descriptors.ClassifierDescriptor
import app.descriptors.DeclarationDescriptor
import app.descriptors.ModuleDescriptor
import app.descriptors.PackageDeclaration
import app.descriptors.TypeKey
import app.finders.ClassFinders
import app.inference.TypeSystemContext
import app.listener.LookupLocation
import app.names.FqName
import app.serialization.SerializerRegistry
import app.serializers.ArrayListSerializer
import app.serializers.HashMapSerializer
import app.serializers.HashSetSerializer
import app.serializers.LinkedHashMapSerializer
import app.serializers.LinkedHashSetSerializer
import app.serializers.MapEntrySerializer
import app.serializers.ObjectArraySerializer
import app.serializers.PairSerializer
import app.serializers.TripleSerializer
import app.types.TypeUtils
import app.typesystem.KotlinType
import app.typesystem.SimpleType
import app.typesystem.TypeConstructor
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

/**
 * Type-system, class-lookup and serializer helpers that were merged into AppUtils' companion from
 * compiler and serialization library internals. Nothing in the app calls them; they stand here,
 * out of the build (build-left-out.txt), so that AppUtils builds without those internals.
 */
object AppUtilsInternals {
	@JvmStatic
	fun resolveCapturedType (type: SimpleType, visited: HashSet<TypeConstructor>): SimpleType? {
		val ctx = TypeSystemContext.instance
		val utils = TypeUtils.Checks
		val constructor = ctx.typeConstructor(type)
		// A constructor seen twice ends this branch with null, and that null reaches the
		// outermost caller. This stops endless recursion on cyclic types.
		if (!visited.add(constructor)) return null
		val variance = utils.variance (constructor)
		if (variance != null) {
			val projection = utils.projection (variance)
			val candidate = resolveCapturedType (projection, visited) ?: return null
			val constructorNullable = utils.isNullableType (ctx.typeConstructor (projection))
				|| projection is KotlinType && utils.isIntersection (projection)
			if (candidate is KotlinType && utils.isIntersection (candidate)) {
				if (utils.isMarkedNullable (type) && constructorNullable) {
					return ctx.makeNullable (projection)
				}
			}
			// A non-null result from a nullable-compatible source is widened back to nullable.
			if (!utils.isMarkedNullable (candidate) && utils.isSubtypeOf (ctx, type)) {
				return ctx.makeNullable (candidate)
			}
			return candidate
		}
		if (!utils.isNullableType (constructor)) {
			return type
		}
		// With no lower bound there is nothing to resolve, so the whole lookup yields null.
		val bound = utils.lowerBound(type) ?: return null
		val resolvedBound = resolveCapturedType (bound, visited) ?: return null
		if (utils.isMarkedNullable(type)) {
			if (utils.isMarkedNullable(resolvedBound) || resolvedBound is KotlinType && utils.isIntersection(resolvedBound)) {
				return type
			}
			return ctx.makeNullable (resolvedBound)
		}
		return resolvedBound
	}

	@JvmStatic
	fun findClassDescriptor(typeKey: TypeKey): ClassFinder {
		// The cache is tried first, and a new finder is created only on a miss.
		return ClassFinders.cache[typeKey] ?: ClassFinderFactory.create(typeKey)
	}

	@JvmStatic
	tailrec fun findOuterClassDescriptor(descriptor: DeclarationDescriptor): ClassifierDescriptor? {
		val container = descriptor.containingDeclaration ?: return null
		if (descriptor is PackageDeclaration) return null
		// Walks outward and returns the container that sits directly under a package. A
		// container that is not a classifier gives null.
		if (container.containingDeclaration is PackageDeclaration) return container as? ClassifierDescriptor
		return findOuterClassDescriptor(container)
	}

	@JvmStatic
	fun findClassByFqName(moduleDescriptor: ModuleDescriptor, fqName: FqName): ClassDescriptor? {
		val location = LookupLocation.FROM_BUILTINS
		if (fqName.isRoot) {
			return null
		}
		// For a.b.C.D, D is first looked up as a member of package a.b.C. If that fails, a.b.C
		// is resolved as a class and D is looked up among its inner classes. The root name
		// ends the recursion with null.
		val packageClassDescriptor = moduleDescriptor.getPackage(fqName.parent ())
			.memberScope
			.getContributedClassifier(fqName.shortName (), location)
			as? ClassDescriptor
		if (packageClassDescriptor != null) {
			return packageClassDescriptor
		}

		val outerClassDescriptor: ClassDescriptor? = findClassByFqName(moduleDescriptor, fqName.parent ())
		val innerClassesScope = outerClassDescriptor?.unsubstitutedInnerClassesScope
		return if (outerClassDescriptor == null || innerClassesScope == null) {
			null
		} else {
			innerClassesScope.getContributedClassifier(fqName.shortName (), location) as? ClassDescriptor
		}
	}

	@JvmStatic
	fun createSerializer(module: SerializersModule, type: KType, rawTypeCarrier: Boolean): KSerializer<*>? {
		val rootClass = KClassUtils.kClassOf(type)
		val isMarkedNullable = type.isMarkedNullable
		val arguments = type.arguments
		val typeArguments = ArrayList<KType>(arguments.size)
		for (projection in arguments) {
			val projectionType = projection.type
			requireNotNull(projectionType) {
				"Star projections in type arguments are not allowed, but had $type"
			}
			typeArguments.add(projectionType)
		}

		// Any star projection has already thrown IllegalArgumentException above, so every
		// argument here is concrete.
		val baseSerializer = when {
			typeArguments.isEmpty() -> {
				SerializerLookup.findBuiltinSerializer(rootClass)
					?: module.getContextual(rootClass)
			}

			else -> {
				// In the recursive path, one unresolvable argument makes the whole result
				// null. In the raw path, each argument goes to serializerFor instead.
				val serializers = if (!rawTypeCarrier) {
					var index = 0
					val resolved = ArrayList<KSerializer<*>>(typeArguments.size)
					while (index < typeArguments.size) {
						val serializer = createSerializer(
							module,
							typeArguments[index],
							false
						) ?: return null
						resolved.add(serializer)
						index++
					}
					resolved
				} else {
					typeArguments.map { argument ->
						SerializerLookup.serializerFor(module, argument)
					}
				}
				when {
					// Indexes into serializers assume the argument count matches the class.
					// One argument for lists and sets, two for maps, entries and pairs, three
					// for triples.
					rootClass == MutableCollection::class ||
						rootClass == List::class ||
						rootClass == MutableList::class ||
						rootClass == ArrayList::class -> {
						ArrayListSerializer(serializers[0])
					}
					rootClass == HashSet::class -> HashSetSerializer(serializers[0])
					rootClass == Set::class ||
						rootClass == MutableSet::class ||
						rootClass == LinkedHashSet::class -> {
						LinkedHashSetSerializer(serializers[0])
					}
					rootClass == HashMap::class -> {
						HashMapSerializer(serializers[0], serializers[1])
					}
					rootClass == Map::class ||
						rootClass == MutableMap::class ||
						rootClass == LinkedHashMap::class -> {
						LinkedHashMapSerializer(serializers[0], serializers[1])
					}
					rootClass == Map.Entry::class -> {
						MapEntrySerializer(serializers[0], serializers[1])
					}
					rootClass == Pair::class -> {
						PairSerializer(serializers[0], serializers[1])
					}
					rootClass == Triple::class -> {
						TripleSerializer(serializers[0], serializers[1], serializers[2])
					}
					else -> {
						// Arrays take their element class from the first type argument.
						if (rootClass.java.isArray) {
							val elementType = typeArguments[0].classifier as kotlin.reflect.KClass<Any>
							ObjectArraySerializer(elementType, serializers[0])
						} else {
							val serializerArray = serializers.toTypedArray()
							SerializerRegistry.findRegistered(
								rootClass,
								*serializerArray
							) ?: SerializerLookup.findBuiltinSerializer(rootClass)
								?: module.getContextual(rootClass, serializers)
						}
					}
				}
			}
		}

		// The nullable wrapper is applied last, so List<Int>? wraps the finished list
		// serializer.
		return baseSerializer?.let { if (isMarkedNullable) NullableSerializer.nullable(it) else it }
	}
}
