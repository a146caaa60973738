/*
 * Forwards every click, whichever view was clicked, to the parent interactor's release method.
 */
package app.picker;

import android.view.View;

public final class ReleaseClickListener implements View.OnClickListener {
    public final RocketCreatorInteractor parent;

    public ReleaseClickListener(RocketCreatorInteractor parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.release();
    }
}
