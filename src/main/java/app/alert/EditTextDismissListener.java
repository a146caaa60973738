/*
 * Hides the soft keyboard when the dialog containing the text field is dismissed. The hide call is
 * posted to the field's message queue, so it runs on the UI thread after the dismiss callback
 * returns. It uses the field's window token and flags 0.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import android.view.inputmethod.InputMethodManager;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;

public final class EditTextDismissListener implements DialogInterface.OnDismissListener {

	public final TextInputEditText editText;

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		final TextInputEditText editText = this.editText;
		AppUtils.checkNotNullWithPrefix(editText, "editText");
		editText.post(() -> ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(editText.getWindowToken(), 0));
	}

	public EditTextDismissListener(TextInputEditText editText) {
		this.editText = editText;
	}
}
