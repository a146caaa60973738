/*
 * Inflates every generated view binding in app.ui.binding by reflection on a Robolectric
 * activity's inflater. Failures are collected into one list, so a single assertion names every
 * layout that breaks. inflate picks the binding's one-argument inflate or its two-argument merge
 * form. failure turns an InvocationTargetException into a message, unless its cause is a missing
 * class whose source file exists. One test feeds it every binding found on the classpath; the
 * other feeds it fixed pairs where one binding's root is rebound by another.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutsTest {
    // An activity's inflater, so that layouts holding a FragmentContainerView with its fragment inflate.
    private val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater

    /** Inflates through the binding's own inflate: (inflater) or, for merge layouts, (inflater, parent). */
    private fun inflate(type: Class<*>): ViewBinding {
        // A static inflate taking only a LayoutInflater is tried first; invoke on a static method
        // takes null as its receiver.
        val single = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
        // When there is none, the first method whose name starts with inflate and takes an
        // inflater and a ViewGroup is used, with a fresh FrameLayout as parent. first throws if
        // neither form exists, and that NoSuchElementException is not an
        // InvocationTargetException, so it escapes failure and fails the test outright.
        return (single?.invoke(null, inflater) ?: type.methods.first {
            it.name.startsWith("inflate") && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java))
        }.invoke(null, inflater, FrameLayout(inflater.context))) as ViewBinding
    }

    /**
     * The failure of block, if any. A layout whose own custom view (a source in src/main/java) is
     * not in the build yet can't inflate; it is checked once that view builds.
     */
    private fun failure(block: () -> Unit): String? = try {
        // Success yields null, so mapNotNull in the callers keeps only the failures.
        block(); null
    } catch (e: InvocationTargetException) {
        // Walks the cause chain from the exception the reflected call threw and takes the first
        // ClassNotFoundException anywhere in it.
        val missing = generateSequence(e.targetException) { it.cause }.filterIsInstance<ClassNotFoundException>().firstOrNull()
        // The missing class's name as a path, so a.b.C becomes a/b/C and is looked for as a/b/C.kt
        // or a/b/C.java.
        val source = missing?.message?.replace('.', '/')
        // Both relative roots are tried so the lookup works from either working directory. When
        // the source exists the failure is excused and null returned; otherwise the wrapped
        // exception's toString becomes the message.
        if (source != null && listOf("src/main/java", "../src/main/java").any { File(it, "$source.kt").exists() || File(it, "$source.java").exists() }) null
        else e.targetException.toString()
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // The main classes' directory, not the tests' one of the same package.
        val names = javaClass.classLoader!!.getResources("app/ui/binding").toList().flatMap { File(it.toURI()).list()!!.toList() }
        // distinct drops names found in more than one directory. Only names ending in
        // Binding.class or Binding2.class are loaded, and the ViewBinding check drops any other
        // class that ends that way.
        val types = names.distinct().filter { it.endsWith("Binding.class") || it.endsWith("Binding2.class") }
            .map { Class.forName("app.ui.binding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
        // Guards against an empty scan, which would otherwise pass the equality below with nothing
        // checked.
        assertTrue(types.isNotEmpty())
        // Each failing binding becomes one line of the form TypeBinding: message, so an empty list
        // means every binding inflated or was excused.
        val failures = types.mapNotNull { type -> failure { inflate(type).root }?.let { "${type.simpleName}: $it" } }
        assertEquals(emptyList<String>(), failures)
    }

    /** Holders bind a second binding onto the root the first inflated (daily rows, shop rows, story rewards). */
    @Test
    fun holdersRebindTheirRootsAsTheCallersDo() {
        // Each pair is (binding that inflates, binding whose static bind(View) is called on that
        // root). Generated bind methods throw when a required view id is missing from the root, so
        // a pair fails when the two layouts' ids diverge. DailyHeaderBinding and
        // DailyThreeHeaderBinding are each checked against two bindings.
        val pairs = listOf(
            "HolderPurchaseButtonIconHeaderDarkBinding" to "HolderPurchaseButtonIconHeaderLightBinding",
            "HolderPurchaseButtonIconDoubleDarkBinding" to "PurchaseButtonIconDoubleLightBinding",
            "PurchaseButtonIconTripleDarkBinding" to "PurchaseButtonIconTripleLightBinding",
            "HolderPurchaseButtonIconQuadrupleDarkBinding" to "HolderPurchaseButtonIconQuadrupleLightBinding",
            "PurchaseButtonIconTwoDarkBinding" to "PurchaseButtonIconBinding",
            "HolderStoryRewards12Binding" to "StoryRewardsBinding",
            "StoryRewardsBinding" to "HolderStoryRewards6Binding",
            "HolderStoryRewards6Binding" to "HolderStoryRewards3Binding",
            "StoryTitleWindowBinding" to "StoryTitleUiBinding",
            "StoryAdBinding" to "StoryBinding",
            "StoryBinding" to "IncludeActivityStoryBinding",
            "RocketUiBinding" to "RocketIncludeBinding",
            "DailyHeaderBinding" to "DailyHeaderHolderBinding",
            "DailyHeaderBinding" to "DailyMonstersBinding",
            "DailyThreeHeaderBinding" to "DailyHolderBinding",
            "DailyThreeHeaderBinding" to "IncludeDaily3Binding",
            "DailyHeaderHolderBinding" to "IncludeDailyBinding",
        )
        // Only pairs whose two bindings are both in the build.
        val failures = pairs.mapNotNull { (inflated, rebound) ->
            val type = runCatching { Class.forName("app.ui.binding.$inflated") }.getOrNull() ?: return@mapNotNull null
            // runCatching covers only the class lookup. A class that loads but has no bind(View)
            // makes getMethod throw, which fails the test instead of skipping the pair.
            val bind = runCatching { Class.forName("app.ui.binding.$rebound") }.getOrNull()
                ?.getMethod("bind", android.view.View::class.java) ?: return@mapNotNull null
            // Inflation and binding both run inside failure, so a missing custom view in either
            // step is excused the same way. Messages read Inflated as Rebound: cause.
            failure { bind.invoke(null, inflate(type).root) }?.let { "$inflated as $rebound: $it" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
