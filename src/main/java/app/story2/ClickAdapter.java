package app.story2;

import android.view.View;

import app.animation.NoOpAnimatorEndC;
import app.animation.ViewAnimationsKt;
import app.window.DailyWindowHandler;

import app.keyboard2.KeywordKeyboardHolder;
import interpolator.RevealInterpolator;

import kotlin.jvm.functions.Function1;

public final class ClickAdapter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        DailyWindowHandler dailyWindowHandler;
        Object obj = this.target;
        // Kind 1 commits keyboard text and kind 0 forwards to the chain function, and both return.
        // Any other kind hides the view with a reveal and drops its listener, so a second click
        // does not hide it again.
        switch (this.kind) {
            case 1:
                KeywordKeyboardHolder.commitText((KeywordKeyboardHolder) obj, view);
                return;
            case 0:
                ((Function1) obj).invoke(view);
                return;
            default:
                dailyWindowHandler = (DailyWindowHandler) obj;
                ViewAnimationsKt.hideReveal(view, view.getResources().getInteger(android.R.integer.config_mediumAnimTime), new RevealInterpolator(), dailyWindowHandler.getSlideDistance(view), NoOpAnimatorEndC.INSTANCE);
                view.setOnClickListener(null);
                break;
        }
        // This is reached only from the default case. Visibility receives true once no pending
        // views remain.
        dailyWindowHandler.getPendingViews().remove(view);
        dailyWindowHandler.getVisibility().setValue(dailyWindowHandler.getPendingViews().isEmpty());
    }

    public ClickAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
