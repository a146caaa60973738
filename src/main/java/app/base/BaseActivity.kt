/*
 * Base activity that inflates its view binding by reflection, resolves its view model lazily and
 * builds a navigation graph whose start destination subclasses may replace. onCreate runs the
 * setup in a fixed order: content view, error observation, nav controller, then the optional
 * toolbar. onError turns any failure into a snackbar message, using the coded string for
 * CodedException and a generic one otherwise.
 */
package app.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.viewbinding.ViewBinding
import app.error2.CodedException
import app.reflect.GenericTypes
import app.scope2.ScopedActivity
import app.startup.contextInitializer1
import app.ui2.BaseViewModel
import app.ui2.ViewModelHost
import app.util.AppUtils
import app.ui.viewModelLazy
import com.lornetec.pocketquest.R
import timber.log.Timber

@Suppress("UNCHECKED_CAST")
abstract class BaseActivity<V : ViewBinding, VM : BaseViewModel>(
        private val navGraphId: Int, @IdRes open val startDestinationId: Int? = null, @IdRes private val secondArg: Int? = null
) : ScopedActivity(), ViewModelHost<VM> {
    /**
     * Index 1 lines up with VM, the second type parameter, and the cast to VM is made later in
     * viewModel.
     */
    private val viewModelLazy: Lazy<*> = viewModelLazy(GenericTypes.typeArgument<VM>(javaClass, 1))
    /**
     * NONE skips locking, so the first read should come from a single thread.
     */
    private val bindingLazy: Lazy<V> = lazy(LazyThreadSafetyMode.NONE) {
        val inflateMethodFilter = LayoutInflaterMethodFilter
        // If the binding class has no static method taking only a LayoutInflater, !! throws on the
        // first read, which onCreate makes at once.
        val method = GenericTypes.findMethod(javaClass, inflateMethodFilter)!!
        // Instance methods are not supported.
        method.invoke(null, layoutInflater) as V
    }

    private lateinit var navController: NavController

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the inflated layout first lets the fragment and toolbar lookups below find their
        // views.
        setContentView(binding.root)
        observeErrors(this)
        // Without a NavHostFragment in fragmentContainer, a detached NavHostController still
        // receives the graph.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment?
        val controller = if (fragment != null) {
            fragment.navController
        } else {
            NavHostController(this)
        }
        val graph = controller.navInflater.inflate(navGraphId)
        // Null keeps the start destination declared in the graph itself.
        startDestinationId?.let { graph.setStartDestination(it) }
        // When both are given, getFirstArg() (secondArg unless overridden) wins because it is applied last.
        getFirstArg()?.let { graph.setStartDestination(it) }
        controller.setGraph(graph, null)
        // Reading navController before this assignment throws, since the field is lateinit.
        navController = controller
        // The action bar is tied to navigation only when the layout contains a toolbar.
        findViewById<Toolbar>(R.id.toolbar)?.let {
            setSupportActionBar(it)
            setupActionBarWithNavController(getNavController())
        }
    }

    @CallSuper
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (handleHomeClick(item.itemId)) true else super.onOptionsItemSelected(item)
    }

    final override fun onError(throwable: Throwable) {
        val messageCode: String = when (throwable) {
            is CodedException -> {
                getString(throwable.code) + ""
            }
            else -> {
                // Only unexpected errors are logged; coded ones just show their message.
                Timber.e(throwable)
                getString(R.string.error_unknown)
            }
        }
        AppUtils.showActivitySnackbar(this, messageCode, null) { contextInitializer1(it.context) }
    }

    open val binding: V
        get() = bindingLazy.value

    override val rootView: View?
        get() = binding.root

    final override val actionBar: ActionBar?
        get() = supportActionBar

    fun getNavController(): NavController = navController

    open fun getFirstArg(): Int? = secondArg

    final override val viewModel: VM get() = viewModelLazy.value as VM
}
