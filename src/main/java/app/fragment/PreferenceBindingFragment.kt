/*
 * Preference-screen counterpart of the binding fragment. It builds its view model from the first
 * generic type argument and loads preferences from the XML resource passed to the constructor.
 * Errors and the home menu item are routed through the host BaseActivity.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.XmlRes
import app.base.BaseActivity
import app.ui.viewModelLazy
import app.ui2.BaseViewModel
import app.ui2.ErrorHandlingView
import androidx.appcompat.app.ActionBar as HostActivity
import app.reflect.GenericTypes

abstract class PreferenceBindingFragment<VM : BaseViewModel>(
    @XmlRes @get:XmlRes val layoutRes: Int
) :
    ScopedPreferenceFragment(), ErrorHandlingView<VM> {

    final override val viewModel: VM by viewModelLazy(GenericTypes.typeArgument(javaClass, 0))

    final override fun onError(e: Throwable) {
        showError(e)
    }

    final override val actionBar: HostActivity?
        get() = errorSink?.actionBar

    final override val rootView: View?
        get() = view
    final override val errorSink: BaseActivity<*, *>?
        get() = getActivity() as BaseActivity<*, *>?

    val baseHost: BaseActivity<*, *>?
        get() = getHost() as BaseActivity<*, *>?

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // no menu items
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        observeErrors(viewLifecycleOwner)
        // Error observation and the scope are started before super builds the preference view.
        initScope()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onResume() {
        super.onResume()
        // Each resume asks the activity to rebuild its options menu; when no activity is attached,
        // the call is skipped.
        getActivity()?.invalidateOptionsMenu()
    }

    final override fun onCreatePreferences() {
        // layoutRes is the constructor's XML resource, added every time onCreatePreferences runs.
        addPreferencesFromResource(layoutRes)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleHomeClick(item.itemId)
    }

    init {
        setArguments(Bundle())
    }
}
