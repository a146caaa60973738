package fly;

import com.lornetec.pocketquest.view.widget.fly.FlyingLayout;

import app.di5.DispatcherQualifiers;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import coroutines.f0_2;
import coroutines.g_2;

public final class FlyingLayoutRunnable implements Runnable {
    public final FlyingLayout layout;

    public FlyingLayoutRunnable(FlyingLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        FlyingLayout flyingLayout = this.layout;
        int defaultFlags = FlyingLayout.DEFAULT_FLAGS;
        xa.y_2.h(flyingLayout, "this$0");


        // performClick runs first, so the click fires even when the condition fails. The follow-up
        // work starts only when both calls return true.
        if (flyingLayout.screenshotButton.performClick() && flyingLayout.screenshotButton.hasOnClickListeners()) {
            Scope scope = flyingLayout.screenshotButton.getScope();
            Qualifier qualifier = DispatcherQualifiers.computationQualifier;
            // Resolves the f0_2 registered under the computation qualifier from the button's
            // scope, and NextStateAdPlayScan is launched on it.
            Object scopeObj = scope.get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(f0_2.class), qualifier, null);
            g_2.c(
                    (f0_2) scopeObj,
                    new NextStateAdPlayScan(flyingLayout, null)
            );
        }
    }
}
