package fly;

import app.util.AppUtils;
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout;

import app.di5.DispatcherQualifiers;

import bn.a_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import zm.b_2;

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


        // performClick runs first, so the click fires even when the condition fails. The follow-up
        // work starts only when both calls return true.
        if (flyingLayout.screenshotButton.performClick() && flyingLayout.screenshotButton.hasOnClickListeners()) {
            a_2 scope = flyingLayout.screenshotButton.getScope();
            b_2 qualifier = DispatcherQualifiers.computationQualifier;
            // Resolves the CoroutineScope registered under the computation qualifier from the button's
            // scope, and NextStateAdPlayScan is launched on it.
            Object scopeObj = scope.b(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), qualifier, null);
            BuildersKt.launch(
                    (CoroutineScope) scopeObj,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new NextStateAdPlayScan(flyingLayout, null)
            );
        }
    }
}
