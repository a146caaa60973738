/*
 * Three-mode dialog click listener. Mode 0 shows the GitHub dialog of an AlertDialogHelper. Mode
 * 1, from a KeyboardAdViewCreator, logs the video-ad click and may show a long toast about the
 * overlay permission, then starts KeyboardVideoAdActivity. The toast appears only on devices from
 * one manufacturer that also have a permission-editor screen. Any other mode opens a website from
 * MainActivity.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.Toast;

import com.lornetec.ad.view.activity.keyboard.KeyboardVideoAdActivity;
import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.activity.MainActivity;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.util.List;

import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsScope;
import app.keyboard.KeyboardAdViewCreator;
import app.log.Logger;
import app.util.AppUtils;
import app.web.ClassNameUtil;

public final class VideoAdClickListener implements DialogInterface.OnClickListener {

	public final int mode;
	public final Object target;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (mode) {
			case 0:
				{
					AlertDialogHelper dialogHelper = (AlertDialogHelper) target;
					AppUtils.checkParameterNotNull(dialogHelper, "this$0");
					dialogHelper.showGitHubDialog();
					return;
				}
			case 1:
				{
					KeyboardAdViewCreator creator = (KeyboardAdViewCreator) target;
					AppUtils.checkParameterNotNull(creator, "this$0");
					AnalyticsScope analyticsScope = creator.keyboardAnalytics;
					// The click is logged twice: as a Firebase event and as a scoped log message
					// tagged Click.Keyboard.
					AnalyticsLogger.logEvent("Keyboard", "VideoAd", AnalyticsKt.getAnalytics(Firebase.INSTANCE), "Click");
					analyticsScope.scopedAnalytics.logMessage("Click.Keyboard", "VideoAd", android.util.Log.DEBUG, -1);
					Context context = creator.getActivity();
					boolean hasPermissionEditor;
					// On any other manufacturer, hasPermissionEditor is set to false without
					// querying the package manager.
					if (AppUtils.areEqualNullable(Build.MANUFACTURER, "Xiaomi")) {
						// The application id is read from a string resource and passed to
						// buildIntent twice, along with an action, a target package, a component
						// class and an extra key.
						String pkg = context.getString(R.string.applicationId);
						Intent intent = IntentFactory.buildIntent(pkg, "getString(R.string.applicationId)",
								"miui.intent.action.APP_PERM_EDITOR", "com.miui.securitycenter",
								"com.miui.permcenter.permissions.PermissionsEditorActivity", "extra_pkgname", pkg);
						AppUtils.checkNotNullWithPrefix(intent, "Intent(MIUI_APP_PERMISSI\u2026AGE_NAME_EXTRA_KEY, this)");
						// An empty result means that permission editor is absent, so no toast
						// appears.
						List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
						AppUtils.checkNotNullWithPrefix(activities, "packageManager.queryInte\u2026nager.MATCH_DEFAULT_ONLY)");
						hasPermissionEditor = !activities.isEmpty();
					} else {
						hasPermissionEditor = false;
					}
					// The toast is only advisory; the video ad activity starts whether or not it
					// is shown.
					if (hasPermissionEditor) {
						// Duration 1 is Toast.LENGTH_LONG.
						Toast.makeText(context, R.string.alert_permission_miui_overlay, 1).show();
					}
					// Both locals come from getActivity(): launchContext builds the intent and
					// activity starts it.
					Context activity = creator.getActivity();
					Context launchContext = creator.getActivity();
					AppUtils.checkParameterNotNull(launchContext, "context");
					// The ad activity starts in a fresh, cleared task.
					Intent videoAdIntent = new Intent(launchContext, KeyboardVideoAdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					AppUtils.checkNotNullWithPrefix(videoAdIntent, "Intent(context, Keyboard\u2026FLAG_ACTIVITY_CLEAR_TASK)");
					activity.startActivity(videoAdIntent);
					return;
				}
			default:
				{
					MainActivity companion = (MainActivity) target;
					MainActivity.IntentFactory mainActivityCompanion = MainActivity.IntentFactory;
					AppUtils.checkParameterNotNull(companion, "this$0");
					ClassNameUtil.openUrl(companion, "https://u24.gov.ua/");
					return;
				}
		}
	}

	/**
	 * The mode must match the target: 0 needs AlertDialogHelper, 1 needs KeyboardAdViewCreator,
	 * and any other value needs MainActivity.
	 */
	public VideoAdClickListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}
}
