/*
 * Two-mode dialog click listener. Mode 0 casts target to AlertDialogHelper and opens the Google
 * Play services store page through the helper's context, using a market URI. Any other mode casts
 * target to a Context and opens the system input-method settings.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import android.content.Intent;
import android.net.Uri;
import com.lornetec.pocketquest.view.fragment.guide.GuideKeyboardFragment;

import android.provider.Settings;
import app.util.AppUtils;

public final class GooglePlayServicesClickListener implements DialogInterface.OnClickListener {

	public final int mode;
	public final Object target;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (mode) {
			case 0:
				{
					AlertDialogHelper dialogHelper = (AlertDialogHelper) target;
					AppUtils.checkParameterNotNull(dialogHelper, "this$0");
					// The market URI needs an installed activity that handles that scheme;
					// startActivity is called with no check that such an activity exists.
					dialogHelper.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
					return;
				}
			default:
				{
					Context context = (Context) target;
					int defaultIndex = GuideKeyboardFragment.DEFAULT_INDEX;
					AppUtils.checkParameterNotNull(context, "$context");
					// FLAG_ACTIVITY_NEW_TASK is added because this Context need not be an
					// activity, and starting an activity from a non-activity context requires that
					// flag.
					context.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
					return;
				}
		}
	}

	public GooglePlayServicesClickListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}
}
