/*
 * Keeps a view in the scene root's overlay while a transition runs. It is added on start and
 * removed on cancel or end. On end it also clears the save_overlay_view tag on tagView and
 * unregisters this listener.
 */
package view.transition;

import android.view.View;
import android.view.ViewGroup;

import com.lornetec.pocketquest.R;

public final class OverlayTransitionListener extends TransitionListenerBase {
    public final VisibilityTransition transition;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View tagView;

    public OverlayTransitionListener(VisibilityTransition transition, ViewGroup sceneRoot, View overlayView,
            View tagView) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.tagView = tagView;
    }

    @Override
    public final void onTransitionEnd(BaseTransition transition) {
        tagView.setTag(R.id.save_overlay_view, null);
        sceneRoot.getOverlay().remove(overlayView);
        // The parameter shadows the field, so the listener is removed from the transition that
        // ended, not necessarily the stored one.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionCancel() {
        // Cancel only removes the overlay view; the tag and the listener registration stay in
        // place.
        sceneRoot.getOverlay().remove(overlayView);
    }

    @Override
    public final void onTransitionStart() {
        // An overlay view that already has a parent is not added again. The stored transition is
        // cancelled instead.
        if (overlayView.getParent() == null) {
            sceneRoot.getOverlay().add(overlayView);
        } else {
            transition.cancel();
        }
    }
}
