/*
 * Dialog click listener whose constructor mode picks one of three actions, with target cast to the
 * type that action needs. Mode 0 treats target as ScanErrorDialogs: it logs a read-mode No answer
 * and launches a coroutine that shows the read-mode error. Mode 1 treats target as a Context and
 * opens PurchaseActivity. Any other mode treats target as a View and opens a video link with that
 * view's context. Any throwable raised inside is passed through rethrow, so even checked
 * exceptions leave onClick unchanged and undeclared.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.activity.PurchaseActivity;
import com.lornetec.pocketquest.view.fragment.guide.GuideBattleModeFragment;

import app.args.PurchaseActivityArgs;
import app.error2.RetryableException;
import app.log.Logger;
import app.util.AppUtils;
import app.web.ClassNameUtil;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class BattleModeClickListener implements DialogInterface.OnClickListener {

	/**
	 * The mode must match the target's type, or the cast in onClick throws ClassCastException: 0
	 * needs ScanErrorDialogs, 1 needs a Context, and any other value needs a View.
	 */
	public final int mode;
	public final Object target;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		try {
			switch (mode) {
				case 0:
					{
						ScanErrorDialogs dialogs = (ScanErrorDialogs) target;
						AppUtils.checkParameterNotNull(dialogs, "this$0");
						dialogs.logAnalytics.logMessage("Help", "No - read mode", android.util.Log.DEBUG, -1);
						RetryableException retryableException = new RetryableException(R.string.scanning_error_dialog_message_read_mode_no, false, null);
						// The read-mode coroutine, carrying the read-mode-no message, is launched on the
						// main thread rather than blocking this click on it: its window handler
						// switches to the main dispatcher, which a blocked main thread never runs.
						BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new ShowReadModeCoroutine(dialogs, retryableException).showReadMode(continuation));
						return;
					}
				case 1:
					Context context = (Context) target;
					// PurchaseActivityArgs(true) is turned into a Bundle and copied into the
					// intent extras, so PurchaseActivity receives the flag as an extra.
					context.startActivity(new Intent(context, PurchaseActivity.class).putExtras(new PurchaseActivityArgs(true).toBundle()));
					return;
				default:
					{
						View view = (View) target;
						int defaultIndex = GuideBattleModeFragment.DEFAULT_INDEX;
						Context context1 = view.getContext();
						AppUtils.checkNotNullWithPrefix(context1, "it.context");
						ClassNameUtil.openUrl(context1, "https://www.youtube.com/watch?v=E5DECQvEKzw");
						return;
					}
			}
		} catch (Throwable throwable) {
			// rethrow always throws, so this throw statement never runs; it only tells the
			// compiler that the catch branch ends here.
			throw rethrow(throwable);
		}
	}

	public BattleModeClickListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	// Rethrows any throwable, checked ones included, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
