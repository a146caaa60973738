package app.alert;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

/**
 * When the dialog closes, work on the edit text is posted to the view's queue, so it runs after
 * the dismiss callback returns.
 */
public final class EditTextDismissListener implements DialogInterface.OnDismissListener {

	public final TextInputEditText editText;

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		final TextInputEditText editText = this.editText;
		AppUtils.checkNotNullWithPrefix(editText, "editText");
		editText.post(new androidx.activity.i_2(editText, 1));
	}

	public EditTextDismissListener(TextInputEditText editText) {
		this.editText = editText;
	}
}
