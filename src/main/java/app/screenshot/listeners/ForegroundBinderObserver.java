/*
 * On each emission of the observed value, which carries no data (a Unit), finishes the binder's
 * activity along with every activity below it in the same task affinity.
 */
package app.screenshot.listeners;

import androidx.lifecycle.Observer;
import kotlin.Unit;
import app.util.AppUtils;

import com.lornetec.pocketquest.view.activity.delegate.ForegroundServiceBinder;

public final class ForegroundBinderObserver implements Observer {
    public final ForegroundServiceBinder binder;

    public ForegroundBinderObserver(ForegroundServiceBinder foregroundServiceBinder) {
        this.binder = foregroundServiceBinder;
    }

    @Override
    public final void onChanged(Object obj) {
        ForegroundServiceBinder this$0 = this.binder;
        Unit unit = (Unit) obj;
        AppUtils.checkParameterNotNull(this$0, "this$0");
        this$0.activity.finishAffinity();
    }
}
