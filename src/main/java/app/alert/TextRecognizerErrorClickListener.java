/*
 * Two-mode dialog click listener. Mode 0 builds and shows a themed text-recognizer error dialog
 * with three buttons: Google Play opens the Play services store page, Back returns to the fourth
 * guide dialog, and Cancel only dismisses. Any other mode opens a guide video from the given
 * Context.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.guide.GuideKeyboardFragment;

import app.splitinstall.DialogFactory;
import app.util3.CommonUtils;
import app.util.AppUtils;
import app.web.ClassNameUtil;

public final class TextRecognizerErrorClickListener implements DialogInterface.OnClickListener {

	public final int mode;
	public final Object target;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (mode) {
			case 0:
				{
					AlertDialogHelper dialogHelper = (AlertDialogHelper) target;
					AppUtils.checkParameterNotNull(dialogHelper, "this$0");
					AlertDialog.Builder builder = new AlertDialog.Builder(
							DialogFactory.createThemedContext(dialogHelper.context, dialogHelper.themePreferences));
					builder.setIcon(R.mipmap.ic_launcher);
					builder.setTitle(R.string.text_recognizer_error_title);
					builder.setMessage(R.string.text_recognizer_error_message_5);
					// Both button listeners are built in mode 0 with the same helper, which
					// selects their helper-based branches: the store page and
					// showFourthGuideDialog.
					builder.setPositiveButton(R.string.google_play, new GooglePlayServicesClickListener(dialogHelper, 0));
					builder.setNeutralButton(R.string.back, new GuideFourthVideoClickListener(dialogHelper, 0));
					builder.setNegativeButton(R.string.cancel, null);
					// The builder itself is handed to CommonUtils.showOverlayDialog, so the dialog
					// is created and shown there rather than here.
					CommonUtils.showOverlayDialog(builder);
					return;
				}
			default:
				{
					Context context = (Context) target;
					int defaultIndex = GuideKeyboardFragment.DEFAULT_INDEX;
					AppUtils.checkParameterNotNull(context, "$context");
					ClassNameUtil.openUrl(context, "https://www.youtube.com/watch?v=M8JSX0i-Wfo");
					return;
				}
		}
	}

	public TextRecognizerErrorClickListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}
}
