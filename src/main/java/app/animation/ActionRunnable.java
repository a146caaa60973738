/*
 * Wraps a Kotlin Function0 as a Runnable, so each run() checks that the stored callback is
 * non-null and then invokes it, discarding its result.
 */
package app.animation;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final Function0 target;


    public ActionRunnable(Function0 chainCallback) {
        this.target = chainCallback;
    }


    @Override
    public final void run() {
        Function0 chainCallback = this.target;
        AppUtils.checkParameterNotNull(chainCallback, "$tmp0");
        chainCallback.invoke();
    }
}
