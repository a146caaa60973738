/*
 * Gives an activity a Koin scope that is created lazily on first access through
 * LifecycleScopeFactory and passed straight to closeScopeOnDestroy.
 */
package app.scope2

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import app.inject.ScopeOwner
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

abstract class ScopedActivity(@LayoutRes contentLayoutId: Int = 0,
                              val logEnabled: Boolean = true) : AppCompatActivity(contentLayoutId), ScopeOwner {

    final override val scope: Scope by lazy { LifecycleScopeFactory(this)(getKoin()).also { closeScopeOnDestroy(this, it) } }

    @OptIn(KoinInternalApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading scope in the log message forces its creation here, so with logging off the scope
        // is first built wherever it is first used.
        if (logEnabled) {
            // log through the logger of the scope's Koin instance
            getKoin().logger.debug("Open Activity Scope: $scope")
        }
    }
}
