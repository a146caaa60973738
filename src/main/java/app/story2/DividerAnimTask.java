/*
 * Reveals a StoryStageHolder's divider text, stage text and expand icon. When the holder is dirty,
 * each view fades in using the holder's animDuration. Otherwise each view is set to full opacity
 * immediately with no animation.
 */
package app.story2;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import app.animation.NoOpAction;
import app.ui.binding.StoryStageBinding;

import common.FadeAnimations;

public final class DividerAnimTask implements Runnable {
    public final StoryStageHolder owner;

    @Override
    public final void run() {
        StoryStageHolder storyStageHolder = this.owner;
        if (storyStageHolder.getDirty()) {
            StoryStageBinding storyStageBinding = (StoryStageBinding) storyStageHolder.getBinding();
            View dividerView = storyStageBinding.dividerItemTextView;
            // animDuration is passed twice to fadeIn, and the same value is reused for all three
            // views.
            long j = storyStageHolder.animDuration;
            FadeAnimations.fadeIn(dividerView, j, j, NoOpAction.INSTANCE);
            storyStageBinding = (StoryStageBinding) storyStageHolder.getBinding();
            MaterialTextView materialTextView = storyStageBinding.stageTextView;
            j = storyStageHolder.animDuration;
            FadeAnimations.fadeIn(materialTextView, j, j, NoOpAction.INSTANCE);
            storyStageBinding = (StoryStageBinding) storyStageHolder.getBinding();
            ImageView imageView = storyStageBinding.expandImageView;
            j = storyStageHolder.animDuration;
            FadeAnimations.fadeIn(imageView, j, j, NoOpAction.INSTANCE);
            // Ends the dirty path here; without it the alpha-1 block below would also run on views
            // that were just given a fade.
            return;
        }
        // Not dirty: the binding is fetched again before each view, and each alpha is set to 1.0
        // directly.
        StoryStageBinding storyStageBinding2 = (StoryStageBinding) storyStageHolder.getBinding();
        storyStageBinding2.dividerItemTextView.setAlpha(1.0f);
        storyStageBinding2 = (StoryStageBinding) storyStageHolder.getBinding();
        storyStageBinding2.stageTextView.setAlpha(1.0f);
        storyStageBinding2 = (StoryStageBinding) storyStageHolder.getBinding();
        storyStageBinding2.expandImageView.setAlpha(1.0f);
    }

    public DividerAnimTask(StoryStageHolder storyStageHolder) {
        this.owner = storyStageHolder;
    }
}
