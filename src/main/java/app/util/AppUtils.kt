package app.util

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.callbacks.DetachCallback
import app.callbacks.RuntimeProvider
import common.SettingsRegistry
import common.SettingsSource
import common.SettingsValue
import app.config.SettingsHolder
/* Library internals merged into this class; kept here as the first commit had them, out of the build (see README):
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
*/
import app.util3.CommonUtils
import com.lornetec.pocketquest.R
import com.google.android.material.snackbar.Snackbar

open class AppUtils() : SettingsSource, DetachCallback, RuntimeProvider {

	constructor (context: Context) : this ()

	override fun provide (): Any? {
		val registryValue: SettingsValue = SettingsRegistry.defaultValue
		return SettingsHolder.instance.current ().read ()
	}

	override fun dispose(instance: Any?) {
		// Anything that is not a DetachedTarget, including null, makes this cast throw.
		val ref = instance as DetachedTarget
		ref.release()
	}

	companion object {
		@JvmField
		val instanceOne = AppUtils ()

		@JvmField
		val instanceTwo = AppUtils ()

		@JvmField
		val instanceThree = AppUtils ()

		@JvmStatic
		fun showFragmentSnackbarDefault (fragment: androidx.fragment.app.Fragment, message: CharSequence): Snackbar? {
			return showFragmentSnackbar (fragment, message, null) {}
		}

		@JvmStatic
		fun showFragmentSnackbar (fragment: androidx.fragment.app.Fragment, message: CharSequence, actionTextId: Int?, confirmationListener: (View) -> Unit): Snackbar? {
			val activity = fragment.activity
			return activity?.let { showActivitySnackbar (it, message, actionTextId, confirmationListener) }
		}

		@JvmStatic
		fun showActivitySnackbar (activity: Activity, message: CharSequence, actionTextId: Int?, confirmationListener: (View) -> Unit): Snackbar? {
			val view: View? = activity.findViewById (R.id.coordinatorLayout)
			val snackbar = view?.let { makeSnackbar (it, message, actionTextId, null, confirmationListener) }
			snackbar?.show ()

			return snackbar
		}

		@JvmStatic
		fun makeSnackbar (view: View, message: CharSequence, actionTextId: Int?, duration: Int?, confirmationListener: (View) -> Unit): Snackbar {
			// Spanned messages and messages with more than five spaces stay longer on screen.
			val duration = duration ?: if (message is SpannableString) 4000 else {
				var spaces = 0
				var index = 0
				while (index < message.length) {
					val char = message[index]
					if (char == ' ') {
						spaces++
					}
					index++
				}
				if (spaces > 5) 4000 else 0
			}

			val snack = Snackbar.make (view, message, duration)
			styleSnackbar (snack, R.drawable.shape_window_gradient_single)
			if (actionTextId != null) {
				snack.setAction (actionTextId) { confirmationListener (view) }
			}

			return snack
		}

		@JvmStatic
		fun styleSnackbar (snackbar: Snackbar, backgroundId: Int): Snackbar {
			val textColor = CommonUtils.getColorCompat(snackbar.context, R.color.textColorButton)
			val accentColor = CommonUtils.getColorCompat(snackbar.context, R.color.colorAccent)

			val messageTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
			messageTextView.setTextColor(accentColor)

			messageTextView.maxLines = Integer.MAX_VALUE

			val message = messageTextView.text

			if (message is SpannableString) {
				messageTextView.setLineSpacing (messageTextView.textSize, 0.5f)
			}

			// Half the text size, so a 42px text gets 21px of end padding.
			val paddingEnd = (messageTextView.textSize / 2).toInt()
			messageTextView.setPaddingRelative (messageTextView.paddingStart, messageTextView.paddingTop, paddingEnd, messageTextView.paddingBottom)

			// If the action view lookup throws, the action keeps its default color and styling
			// continues.
			val actionTextView = try {
				snackbar.view.findViewById<TextView>(R.id.snackbar_action)
			} catch (ignored: Throwable) {
				null
			}
			actionTextView?.setTextColor(textColor)

			snackbar.view.setBackgroundResource (backgroundId)

			return snackbar
		}

/* Library internals merged into this class; kept here as the first commit had them, out of the build (see README):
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

*/
		@JvmStatic
		fun isValidTransition (from: Int, to: Int): Boolean {
			// From 5, any other status is allowed. From 6, anything but 6 or 5. From 4, anything
			// but 4. From 3, only 2, 7, 1 or 8. From 2, only 1 or 8. Every other pair is rejected,
			// including staying on the same status.
			if (from == 5 && to != 5) return true
			if ((from == 6 && to != 6 && to != 5) || (from == 4 && to != 4)) return true
			if (from == 3 && (to == 2 || to == 7 || to == 1 || to == 8)) return true
			return from == 2 && (to == 1 || to == 8)
		}

		@JvmStatic
		fun isTerminalStatus (status: Int): Boolean = status == 2 || status == 7 || status == 3

		@JvmStatic
		fun isPendingStatus (status: Int): Boolean = status == 5 || status == 6 || status == 4

/* Library internals merged into this class; kept here as the first commit had them, out of the build (see README):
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

*/
		@JvmStatic
		fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

		/**
		 * Every bit of flag must be set in the source. A flag of 0 always matches.
		 */
		@JvmStatic
		fun hasSourceFlag(event: MotionEvent, flag: Int): Boolean = event.source and flag == flag

		@JvmStatic
		fun checkRadix(radix: Int): Int {
			// 2 to 36 is the range Character.digit and Integer.toString accept.
			val validRange = 2..36
			if (radix !in validRange) {
				throw IllegalArgumentException("radix $radix was not in valid range $validRange")
			}

			return radix
		}

		@JvmStatic
		fun charsEqualIgnoreCase(a: Char, b: Char, ignoreCase: Boolean): Boolean {
			return if (a == b) {
				true
			} else if (!ignoreCase) {
				false
			} else {
				val upperA = a.uppercaseChar()
				val upperB = b.uppercaseChar ()

				// Some characters differ in uppercase but still match in lowercase, so both forms
				// are compared.
				upperA == upperB || upperA.lowercaseChar () == upperB.lowercaseChar ()
			}
		}

		@JvmStatic
		fun isWhitespaceOrSpace (char: Char): Boolean {
			// isSpaceChar adds no-break spaces, which isWhitespace excludes.
			return Character.isWhitespace (char) || Character.isSpaceChar (char)
		}

		@JvmStatic
/* Library internals merged into this class; kept here as the first commit had them, out of the build (see README):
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
		fun createSerializer(module: androidx.activity.result.c_2, type: KType, rawTypeCarrier: Boolean): KSerializer<*>? {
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
						?: module.d(rootClass)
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
									?: module.d(rootClass, serializers)
							}
						}
					}
				}
			}

			// The nullable wrapper is applied last, so List<Int>? wraps the finished list
			// serializer.
			return baseSerializer?.let { if (isMarkedNullable) NullableSerializer.nullable(it) else it }
		}

		@JvmStatic
		fun checkExpressionNotNull (value: Any?, expression: String?) {
*/
		fun checkNotNullWithPrefix (value: Any?, expression: String?) {
			if (value == null) {
				val exception = IllegalStateException ("$expression must not be null")
				trimStackTrace (exception, AppUtils::class.java.name)
				throw exception
			}
		}

		@JvmStatic
		fun checkNotNull (value: Any?) {
			if (value == null) {
				val exception = NullPointerException ()
				trimStackTrace (exception, AppUtils::class.java.name)
				throw exception
			}
		}

		@JvmStatic
		fun checkNotNull (value: Any?, message: String?) {
			if (value == null) {
				val exception = NullPointerException (message)
				trimStackTrace (exception, AppUtils::class.java.name)
				throw exception
			}
		}

		@JvmStatic
		fun checkNotNullExpressionValue (value: Any?, expression: String?) {
			if (value == null) {
				val exception = NullPointerException ("$expression must not be null")
				trimStackTrace (exception, AppUtils::class.java.name)
				throw exception
			}
		}

		@JvmStatic
		fun checkParameterNotNull (value: Any?, parameterName: String?) {
			if (value == null) {
				val exception = NullPointerException (parameterNullMessage (parameterName))
				trimStackTrace (exception, AppUtils::class.java.name)
				throw exception
			}
		}

		@JvmStatic
		fun checkArgumentNotNull (value: Any?, parameterName: String?) {
			if (value == null) {
				val exception = IllegalArgumentException (parameterNullMessage (parameterName))
				trimStackTrace (exception, AppUtils::class.java.name)
				throw exception
			}
		}

		@JvmStatic
		fun parameterNullMessage (parameterName: String?): String {
			// Frame of the method whose parameter was null.
			val element = Thread.currentThread ().stackTrace[4]
			return "Parameter specified as non-null is null: method ${element.className}.${element.methodName}, parameter $parameterName"
		}

		@JvmStatic
		fun trimStackTrace (throwable: Throwable, className: String): Throwable {
			val stackTrace = throwable.stackTrace
			val length = stackTrace.size
			var lastIndex = -1
			for (index in 0 until length) {
				if (className == stackTrace[index].className) {
					lastIndex = index
				}
			}
			// Drops every frame up to the last one of the given class.
			throwable.stackTrace = stackTrace.copyOfRange (lastIndex + 1, length)
			return throwable
		}

		@JvmStatic
		fun throwNullPointer () {
			val exception = KotlinNullPointerException ()
			trimStackTrace (exception, AppUtils::class.java.name)
			throw exception
		}

		@JvmStatic
		fun throwUninitialized (propertyName: String?) {
			val exception = UninitializedPropertyAccessException ("lateinit property $propertyName has not been initialized")
			trimStackTrace (exception, AppUtils::class.java.name)
			throw exception
		}

		@JvmStatic
		fun areEqualNullable (first: Any?, second: Any?): Boolean {
			// Null-safe: two nulls are equal, and null never equals a non-null value.
			return if (first == null) second == null else first.equals (second)
		}

		@JvmStatic
		fun compareInts (first: Int, second: Int): Int {
			return if (first < second) -1 else if (first == second) 0 else 1
		}
	}
}
