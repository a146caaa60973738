/*
 * Runnable that simulates a tap on the layout's screenshot button. When that tap reached a click
 * listener, it launches NextStateAdPlayScan as a coroutine on a CoroutineScope taken from the
 * button's Koin scope.
 */
package fly;

import app.util.AppUtils;
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout;

import app.di5.DispatcherQualifiers;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FlyingLayoutRunnable implements Runnable {
    public final FlyingLayout layout;

    public FlyingLayoutRunnable(FlyingLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        FlyingLayout flyingLayout = this.layout;
        int defaultFlags = FlyingLayout.DEFAULT_FLAGS;
        AppUtils.checkParameterNotNull(flyingLayout, "this$0");


        // performClick returns true only when a click listener ran. So for a button without a
        // listener the launch is skipped, and the hasOnClickListeners check requires the same
        // thing again.
        if (flyingLayout.getScreenshotButton().performClick() && flyingLayout.getScreenshotButton().hasOnClickListeners()) {
            Scope scope = flyingLayout.getScreenshotButton().getScope();
            Qualifier qualifier = DispatcherQualifiers.computationQualifier;
            // Resolves the CoroutineScope registered under the computation qualifier from the button's
            // scope, and NextStateAdPlayScan is launched on it.
            Object scopeObj = scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), qualifier, null);
            // launch schedules the coroutine and returns right away, so run() does not wait for
            // NextStateAdPlayScan to finish.
            BuildersKt.launch(
                    (CoroutineScope) scopeObj,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new NextStateAdPlayScan(flyingLayout, null)
            );
        }
    }
}
