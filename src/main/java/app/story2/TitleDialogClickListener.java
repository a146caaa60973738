/*
 * Click listener for a story title. If the owner's onPulseUpdate callback is set, only that
 * callback runs. Otherwise an AlertDialog built from the clicked view's context shows the entity's
 * hint and how-to-start text.
 */
package app.story2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.story.StoryTitleUIEntity;
import app.util3.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TitleDialogClickListener implements View.OnClickListener {
    public final TimedStoryHolder owner;
    public final StoryTitleUIEntity titleEntity;

    @Override
    public final void onClick(View view) {
        TimedStoryHolder timedStoryHolder = this.owner;
        StoryTitleUIEntity storyTitleUIEntity = this.titleEntity;
        // The callback is read at click time, so setting or clearing it on the holder later
        // changes what an existing listener does.
        Function0<Unit> chainCallback = timedStoryHolder.onPulseUpdate;
        if (chainCallback != null) {
            chainCallback.invoke();

        } else {
            // The dialog uses the clicked view's context, so the view must still be attached to a
            // context that can host a dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            String str = storyTitleUIEntity.getHint();
            // The hint is the title and howToStart the message. The OK button gets the platform OK string
            // and a null listener.
            builder.setTitle(str);
            builder.setMessage(storyTitleUIEntity.getHowToStart());
            builder.setPositiveButton(android.R.string.ok, null);
            // CommonUtils.showDialog receives the builder itself, not a dialog built here.
            CommonUtils.showDialog(builder);
        }
    }

    public TitleDialogClickListener(TimedStoryHolder timedStoryHolder, StoryTitleUIEntity storyTitleUIEntity) {
        this.owner = timedStoryHolder;
        this.titleEntity = storyTitleUIEntity;
    }
}
