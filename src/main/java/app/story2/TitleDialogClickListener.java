package app.story2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.story.StoryTitleUIEntity;
import app.util3.CommonUtils;

import lang.NoResult;

import ui.ChainCallback;

public final class TitleDialogClickListener implements View.OnClickListener {
    public final TimedStoryHolder owner;
    public final StoryTitleUIEntity titleEntity;

    @Override
    public final void onClick(View view) {
        TimedStoryHolder timedStoryHolder = this.owner;
        StoryTitleUIEntity storyTitleUIEntity = this.titleEntity;
        ChainCallback<NoResult> chainCallback = timedStoryHolder.onPulseUpdate;
        // If an onPulseUpdate callback is set, it takes over the click entirely. The dialog is
        // shown only when there is none.
        if (chainCallback != null) {
            chainCallback.invoke();

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            String str = storyTitleUIEntity.hint;
            // The hint is the title and howToStart the message. The OK button gets the platform OK string
            // and a null listener.
            builder.setTitle(str);
            builder.setMessage(storyTitleUIEntity.howToStart);
            builder.setPositiveButton(android.R.string.ok, null);
            CommonUtils.showDialog(builder);
        }
    }

    public TitleDialogClickListener(TimedStoryHolder timedStoryHolder, StoryTitleUIEntity storyTitleUIEntity) {
        this.owner = timedStoryHolder;
        this.titleEntity = storyTitleUIEntity;
    }
}
