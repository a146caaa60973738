/*
 * Base class for preference screens that need injected objects: scope is created lazily on first
 * access, and initScope forces that by logging it.
 */
package app.fragment

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import app.inject.ScopeOwner
import app.scope2.ActivityScopeFactory
import app.scope2.closeScopeOnDestroy
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * A preference fragment with its own Koin scope, linked to its activity's scope and closed with
 * the fragment's lifecycle.
 */
abstract class ScopedPreferenceFragment : PreferenceFragmentCompat(), ScopeOwner {

    /**
     * The scope is built from the fragment through ActivityScopeFactory and handed to
     * closeScopeOnDestroy in the same step, so every scope created here is registered for closing.
     */
    final override val scope: Scope by lazy { ActivityScopeFactory(this)(getKoin()).also { closeScopeOnDestroy(this, it) } }

    /** Creates the scope, if not done yet, before the view is built. */
    @OptIn(KoinInternalApi::class)
    fun initScope() {
        getKoin().logger.debug("Open Fragment Scope: $scope")
    }

    /** Adds this fragment's preferences. */
    abstract fun onCreatePreferences()

    /**
     * The framework entry point drops the saved state and root key, so subclasses build the whole
     * screen on each call.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        onCreatePreferences()
    }
}
