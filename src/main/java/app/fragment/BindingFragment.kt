/*
 * Base fragment that inflates its view binding by reflection and obtains its view model from the
 * subclass's generic type arguments. Errors and the home menu item are routed through the host
 * BaseActivity. onCreateView starts error observation and the scope before inflating, and
 * onDestroyView clears binding, so binding is non-null only between those two calls.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.scope2.ScopedFragment
import app.ui.viewModelLazy
import app.ui2.BaseViewModel
import app.ui2.ErrorHandlingView
import androidx.appcompat.app.ActionBar as HostActivity
import app.reflect.GenericTypes
import java.lang.reflect.Modifier

abstract class BindingFragment<V: ViewBinding, VM: BaseViewModel> : ScopedFragment(), ErrorHandlingView<VM> {

    @JvmField var binding: V? = null

    /** Java callers read the binding through this as well as through the field. */
    fun getBinding(): V? = binding

    /**
     * Index 1 selects VM, the second type argument; index 0 is the binding type.
     */
    final override val viewModel: VM by viewModelLazy(GenericTypes.typeArgument(javaClass, 1))
    final override val actionBar: HostActivity?
        get() = errorSink?.actionBar
    final override val rootView: View?
        get() = view
    /**
     * Yields null while no activity is attached, and throws ClassCastException if the activity is
     * not a BaseActivity.
     */
    final override val errorSink: BaseActivity<*, *>?
        get() = activity as BaseActivity<*, *>?
    val baseHost: BaseActivity<*, *>
        get() = host as BaseActivity<*, *>

    final override fun onError(e: Throwable) {
        showError(e)
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // no menu items
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        observeErrors(viewLifecycleOwner)
        initScope()
        // static inflate(LayoutInflater, ViewGroup, boolean) of the binding class
        val inflateMethod = GenericTypes.findMethod(javaClass) {
            // The predicate matches a static method taking (LayoutInflater, ViewGroup, boolean);
            // the !! throws if no such method is found.
            Modifier.isStatic(it.modifiers) && it.parameterTypes.size == 3
                    && it.parameterTypes[0] == LayoutInflater::class.java
                    && it.parameterTypes[1] == ViewGroup::class.java
                    && it.parameterTypes[2] == Boolean::class.javaPrimitiveType
        }!!
        // Passing false leaves the root unattached, because the fragment framework adds the
        // returned view itself. The fragment's own layoutInflater is used, not the inflater
        // parameter.
        val binding = inflateMethod.invoke(null, layoutInflater, container, false) as V
        this.binding = binding
        return binding.root
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field keeps it from holding the destroyed view, so any use of binding after
        // this point sees null.
        binding = null
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleHomeClick(item.itemId)
    }

    init {
        // The empty Bundle makes arguments non-null from construction onward, unless a subclass
        // replaces it.
        setArguments(Bundle())
    }
}
