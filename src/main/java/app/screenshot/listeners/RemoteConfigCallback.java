package app.screenshot.listeners;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
/* Types of Firebase Remote Config's internals, kept below in a comment:
import app.config.ConfigCache;
import app.config.ConfigFileLock;
import app.config.ConfigPayload;
import app.experiments.ParseException;
*/
import app.overlay.CanDrawOverlaysViewModel;
/*
import app.remoteconfig.ConfigParser;
import app.tasks.TaskCompleteListener;
import app.tasks.TaskResult;
import app.tasks.TaskSource;
import app.tasks.TaskUtils;
*/
import app.util.AppUtils;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate;
import com.lornetec.pocketquest.view.service.ForegroundService;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Has two unrelated roles. target is the permission delegate for onActivityResult and a ConfigParser for then, so
 * each caller must pass the matching type.
 */
public final class RemoteConfigCallback implements ActivityResultCallback {
    public final Object target;

    public RemoteConfigCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ScreenshotPermissionDelegate this$0 = (ScreenshotPermissionDelegate) this.target;
        Intent it = (Intent) obj;
        AppUtils.checkParameterNotNull(this$0, "this$0");
        // A null intent, or a preference that is already set, resets the preference to null and
        // runs the permission check again instead of starting the service.
        if (it == null || this$0.getViewModel().appPreferences.isServiceAlive()) {
            this$0.getViewModel().appPreferences.setScreenshotPermission(null);
            this$0.getViewModel().checkPermissions(false);
            return;
        }
        // The preference is set to TRUE and the stored dialog cleared before the service start is
        // queued.
        Intent serviceIntent = ForegroundService.intentFactory.createIntent(this$0.activity, it);
        this$0.getViewModel().appPreferences.setScreenshotPermission(Boolean.TRUE);
        this$0.setDialog(null);
        // Posted rather than run inline, so the translate alert, GDPR setup and service start
        // happen after this callback returns.
        this$0.activity.findViewById(R.id.coordinatorLayout).post(new DispatchRunnable(this$0, serviceIntent, 0));
    }

    /* Firebase Remote Config's own activation listener, merged here; Firebase is a stand-in in
       stubs/ and nothing in the app hands this class a ConfigParser.
    @Override
    public final Object then(TaskResult task) {
        ConfigParser parser = (ConfigParser) this.target;
        Objects.requireNonNull(parser);
        boolean z;
        // On success the cached task is reset and the stored file deleted first, whatever the
        // result holds.
        if (task.isSuccessful()) {
            ConfigCache cache = parser.activatedCache;
            synchronized (cache) {
                cache.cachedTask = (TaskSource) TaskUtils.forResult(null);
            }
            ConfigFileLock fileLock = cache.storage;
            synchronized (fileLock) {
                fileLock.context.deleteFile(fileLock.fileName);
            }
            if (task.getResult() != null) {
                JSONArray experiments = ((ConfigPayload) task.getResult()).experiments;
                if (parser.experimentHandler != null) {
                    try {
                        List<Map<String, String>> parsed = ConfigParser.parseExperiments(experiments);
                        parser.experimentHandler.replaceExperiments(parsed);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (ParseException unused) {
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            // True for any successful task, even when the result is null or the experiments fail
            // to parse.
            z = true;
        } else {
            z = false;
        }
        return z;
    }
    */

}
