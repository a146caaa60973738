/*
 * Click handler that starts an available update through the action and payload held in an
 * UpdateResult.ActionHolder, passing the activity. Any Throwable from perform becomes a
 * Result.Failure instead of propagating. In that case the activity opens the app's store page
 * through a market: URI instead.
 */
package app.screenshot.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.ResultKt;
import kotlin.Result;
import app.update.UpdateResult;
import app.util.AppUtils;

import com.lornetec.pocketquest.view.activity.MainActivity;

public final class UpdateAvailableClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final UpdateResult.ActionHolder result;

    public UpdateAvailableClickListener(MainActivity mainActivity, UpdateResult.ActionHolder updateAvailable) {
        this.activity = mainActivity;
        this.result = updateAvailable;
    }

    @Override
    public final void onClick(View view) {
        MainActivity this_onUpdateAvailable = this.activity;
        UpdateResult.ActionHolder result = this.result;
        AppUtils.checkParameterNotNull(this_onUpdateAvailable, "$this_onUpdateAvailable");
        AppUtils.checkParameterNotNull(result, "$result");
        Object outcome;
        try {
            outcome = result.action.perform(result.payload, this_onUpdateAvailable);
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        // Fall back to the store page when the update flow could not be started
        if (outcome instanceof Result.Failure) {
            // Only reached on failure; a successful perform returns a value that is not used.
            this_onUpdateAvailable.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.pocketquest")));
        }
    }
}
