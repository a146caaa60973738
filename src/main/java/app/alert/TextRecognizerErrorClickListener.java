package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.guide.GuideKeyboardFragment;

import app.splitinstall.DialogFactory;
import app.util3.CommonUtils;
import app.util.AppUtils;
import app.web.ClassNameUtil;

/**
 * The mode picks the target type: 0 needs an AlertDialogHelper and shows the text-recognizer error
 * dialog. Any other mode needs a Context and opens a guide video.
 */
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
					androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(
							DialogFactory.createThemedContext(dialogHelper.context, dialogHelper.themePreferences));
					builder.a.c = R.mipmap.ic_launcher;
					builder.h(R.string.text_recognizer_error_title);
					builder.b(R.string.text_recognizer_error_message_5);
					// Both buttons reuse mode-0 listeners, so they also get the helper as their
					// target. Cancel gets no listener.
					builder.f(R.string.google_play, new GooglePlayServicesClickListener(dialogHelper, 0));
					builder.c(R.string.back, new GuideFourthVideoClickListener(dialogHelper, 0));
					builder.d(R.string.cancel, null);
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
