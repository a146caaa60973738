/*
 * When run, calls toggleReveal on the stored view over 1000 ms with a DecelerateInterpolator,
 * passing an AnimationEndListener built from the animate flag and the parent interactor.
 */
package app.picker;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.animation.ViewAnimationsKt;

public final class DelayedAnimationRunnable implements Runnable {
    public final View view;
    public final boolean animate;
    public final RocketCreatorInteractor parent;

    public DelayedAnimationRunnable(View view, boolean animate, RocketCreatorInteractor parent) {
        this.view = view;
        this.animate = animate;
        this.parent = parent;
    }

    @Override
    public final void run() {
        ViewAnimationsKt.toggleReveal(view, 1000L, new DecelerateInterpolator(), 0f,
                new AnimationEndListener(animate, parent));
    }
}
