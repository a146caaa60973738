package app.animation;

import app.util.AppUtils;

import ui.ChainCallback;

/**
 * Runnable wrapper whose run() checks the held callback and then invokes it.
 */
public final class ActionRunnable implements Runnable {
    public final ChainCallback target;


    public ActionRunnable(ChainCallback chainCallback) {
        this.target = chainCallback;
    }


    @Override
    public final void run() {
        ChainCallback chainCallback = this.target;
        AppUtils.checkParameterNotNull(chainCallback, "$tmp0");
        chainCallback.invoke();
    }
}
