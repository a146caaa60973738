/*
 * Two-mode dialog click listener. Mode 0 casts target to AlertDialogHelper and shows its GitHub
 * dialog. Any other mode casts target to a Context and opens a guide video through
 * ClassNameUtil.openUrl.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import com.lornetec.pocketquest.view.fragment.guide.GuideKeyboardFragment;

import app.util.AppUtils;
import app.web.ClassNameUtil;

public final class GuideSecondVideoClickListener implements DialogInterface.OnClickListener {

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
			default:
				{
					Context context = (Context) target;
					int defaultIndex = GuideKeyboardFragment.DEFAULT_INDEX;
					AppUtils.checkParameterNotNull(context, "$context");
					ClassNameUtil.openUrl(context, "https://www.youtube.com/watch?v=-0aIda5H0H4");
					return;
				}
		}
	}

	/**
	 * The mode must match the target: mode 0 needs an AlertDialogHelper, and any other mode needs
	 * a Context, or the cast in onClick throws.
	 */
	public GuideSecondVideoClickListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}
}
