/*
 * Runnable that picks its work from kind and casts the single target to match. Kind 0 shows a
 * story quest holder's reward image, hint text and warning icon. It fades them in when the holder
 * is dirty and otherwise sets each to full opacity at once. Every other kind makes a window
 * handler hide its own pending views. The constructor pair must agree, or the cast in run throws
 * ClassCastException.
 */
package app.story2;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import app.animation.NoOpAction;
import app.ui.binding.StoryQuestBinding;
import app.window.BaseViewWindowHandler;

import common.FadeAnimations;

public final class BindingAlphaTask implements Runnable {
    /**
     * Selects the branch in run: 0 means the target is a StoryQuestHolder, and any other value
     * means a BaseViewWindowHandler.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                StoryQuestHolder storyQuestHolder = (StoryQuestHolder) obj;
                // A dirty holder gets the animated path. shortAnimationDuration is passed twice to
                // each fadeIn, so all three views use the same timing.
                if (storyQuestHolder.getDirty()) {
                    ImageView imageView = ((StoryQuestBinding) storyQuestHolder.getBinding()).rewardImageView;
                    long j = storyQuestHolder.shortAnimationDuration;
                    FadeAnimations.fadeIn(imageView, j, j, NoOpAction.INSTANCE);
                    MaterialTextView materialTextView = ((StoryQuestBinding) storyQuestHolder.getBinding()).hintTextView;
                    long j2 = storyQuestHolder.shortAnimationDuration;
                    FadeAnimations.fadeIn(materialTextView, j2, j2, NoOpAction.INSTANCE);
                    AppCompatImageView appCompatImageView = ((StoryQuestBinding) storyQuestHolder.getBinding()).warningImageView;
                    long j3 = storyQuestHolder.shortAnimationDuration;
                    FadeAnimations.fadeIn(appCompatImageView, j3, j3, NoOpAction.INSTANCE);
                } else {
                    ((StoryQuestBinding) storyQuestHolder.getBinding()).rewardImageView.setAlpha(1.0f);
                    ((StoryQuestBinding) storyQuestHolder.getBinding()).hintTextView.setAlpha(1.0f);
                    ((StoryQuestBinding) storyQuestHolder.getBinding()).warningImageView.setAlpha(1.0f);
                }
                break;
            default:
                BaseViewWindowHandler baseViewWindowHandler = (BaseViewWindowHandler) obj;
                // The handler's pending-view collection is read from the handler itself and handed
                // back to its own hideViews, so nothing outside the handler decides which views
                // go.
                baseViewWindowHandler.hideViews(baseViewWindowHandler.getPendingViews());
                break;
        }
    }

    public BindingAlphaTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
