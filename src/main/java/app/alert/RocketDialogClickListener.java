/*
 * Two-mode dialog click listener. Mode 0 logs the No answer to the rocket question and shows the
 * next help dialog, a themed weekly question. Its Yes button goes on through
 * WeeklyYesClickListener to the read-mode dialog, its No button through WeeklyNoClickListener to
 * the story dialog, and its Cancel button only dismisses. Any other mode takes owner as a
 * confirmation function and context as a View, and calls the function with the view's context.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseMainFragment;

import app.splitinstall.DialogFactory;
import app.util3.CommonUtils;
import app.util.AppUtils;
import app.log.Logger;
import kotlin.jvm.functions.Function1;

public final class RocketDialogClickListener implements DialogInterface.OnClickListener {

	public final int mode;
	public final Object context;
	public final Object owner;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (mode) {
			case 0:
				{
					ScanErrorDialogs dialogs = (ScanErrorDialogs) owner;
					Context context = (Context) this.context;
					AppUtils.checkParameterNotNull(dialogs, "this$0");
					AppUtils.checkParameterNotNull(context, "$context");
					dialogs.logAnalytics.logMessage("Help", "No - Rocket", android.util.Log.DEBUG, -1);
					AlertDialog.Builder builder = new AlertDialog.Builder(
							DialogFactory.createThemedContext(context, dialogs.themePreferences));
					builder.setIcon(R.mipmap.ic_launcher);
					builder.setTitle(R.string.scanning_error_dialog_title);
					builder.setMessage(R.string.scanning_error_dialog_message_weekly);
					builder.setPositiveButton(R.string.yes, new WeeklyYesClickListener(dialogs, context));
					builder.setNeutralButton(R.string.no, new WeeklyNoClickListener(dialogs, context));
					// A null listener makes Cancel only dismiss the dialog, which ends the help
					// chain at this point.
					builder.setNegativeButton(R.string.cancel, null);
					CommonUtils.showOverlayDialog(builder);
					return;
				}
			default:
				{
					Function1 fallbackFunction = (Function1) owner;
					View view = (View) context;
					int defaultFlag = PurchaseMainFragment.DEFAULT_FLAG;
					AppUtils.checkParameterNotNull(fallbackFunction, "$confirmationListener");
					Context context1 = view.getContext();
					AppUtils.checkNotNullWithPrefix(context1, "it.context");
					fallbackFunction.invoke(context1);
					return;
				}
		}
	}

	/**
	 * The constructor order is owner, context, mode. In mode 0, owner is ScanErrorDialogs and
	 * context is a Context; in any other mode, owner is a Function1 and context is a View.
	 */
	public RocketDialogClickListener(Object owner, Object context, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.context = context;
	}
}
