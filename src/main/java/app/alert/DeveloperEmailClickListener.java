/*
 * Dialog click listener whose mode decides how owner is used. In mode 0, owner is
 * ScanErrorDialogs: the listener logs a developer-contact answer and builds an intent sized to the
 * stored display dimensions. It then either shows the edit-text dialog or starts that intent,
 * depending on the intent's extras. In any other mode, owner is a PermissionGuide, and the
 * listener opens the accessibility settings through it using the stored context.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.BaseBundle;

import app.alert2.PermissionGuide;
import app.log.Logger;
import app.util.AppUtils;

public final class DeveloperEmailClickListener implements DialogInterface.OnClickListener {

	public final int mode;
	public final Object owner;
	public final Context context;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (mode) {
			case 0:
				{
					ScanErrorDialogs dialogs = (ScanErrorDialogs) owner;
					Context context = this.context;
					AppUtils.checkParameterNotNull(dialogs, "this$0");
					AppUtils.checkParameterNotNull(context, "$context");
					dialogs.logAnalytics.logMessage("Help", "Yes - developer", android.util.Log.DEBUG, -1);
					Resources resources = context.getResources();
					// Width and height are read from the preferences repository using the current
					// resources, and are passed to the intent builder as a Point.
					int width = dialogs.appPreferencesRepository.getDisplayWidth(resources);
					int height = dialogs.appPreferencesRepository.getDisplayHeight(resources);
					Point point = new Point(width, height);
					Intent intent = util.AppUtils.createTelegramIntent(context, point, "");
					BaseBundle extras = intent.getExtras();
					// The intent is started directly when it has no extras or lacks the email key.
					// Only an intent that carries the email key sends the user to the edit-text
					// dialog instead.
					if (extras != null && extras.containsKey("android.intent.extra.EMAIL")) {
						dialogs.showEditTextDialog(context);
					} else {
						context.startActivity(intent);
					}
					return;
				}
			default:
				{
					PermissionGuide permissionGuide = (PermissionGuide) owner;
					Context context = this.context;
					AppUtils.checkParameterNotNull(permissionGuide, "this$0");
					AppUtils.checkParameterNotNull(context, "$context");
					permissionGuide.openAccessibilitySettings(context);
					return;
				}
		}
	}

	public DeveloperEmailClickListener(Object owner, Context context, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.context = context;
	}
}
