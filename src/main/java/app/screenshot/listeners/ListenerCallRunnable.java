/*
 * Wraps a Kotlin no-argument function so it can be posted as a Runnable. Running it checks that
 * the function is non-null, invokes it and discards its return value.
 */
package app.screenshot.listeners;

import kotlin.jvm.functions.Function0;
import app.util.AppUtils;

import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate;

public final class ListenerCallRunnable implements Runnable {
    public final Function0 onClickListener;

    public ListenerCallRunnable(Function0 function0) {
        this.onClickListener = function0;
    }

    @Override
    public final void run() {
        Function0 onClickListener2 = this.onClickListener;
        AppUtils.checkParameterNotNull(onClickListener2, "$onClickListener");
        onClickListener2.invoke();
    }
}
