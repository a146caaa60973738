/*
 * Handles the OK button of the editable help dialog. It logs the answer, then normalizes and trims
 * the typed text. If nothing usable remains, it reopens the edit-text dialog with context.
 * Otherwise it launches the external app through appThemeContext, passing a Point built from the
 * stored display width and height.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

import app.log.Logger;
import jl.TextNormalizer;
import app.util.AppUtils;

public final class EditableOkClickListener implements DialogInterface.OnClickListener {

	public final ScanErrorDialogs owner;
	public final TextInputEditText editText;
	public final Context context;
	public final Context appThemeContext;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		ScanErrorDialogs dialogs = owner;
		AppCompatEditText input = editText;
		Context context = this.context;
		Context appThemeContext = this.appThemeContext;
		AppUtils.checkParameterNotNull(dialogs, "this$0");
		AppUtils.checkParameterNotNull(context, "$context");
		AppUtils.checkParameterNotNull(appThemeContext, "$contextAppTheme");
		dialogs.logAnalytics.logMessage("Help", "OK - editable", android.util.Log.DEBUG, -1);
		String str;
		String trimmed;
		Editable text = input.getText();
		boolean isEmpty;
		// A null Editable gives null, and text that normalizes to whitespace gives an empty string
		// after trimming; both count as empty. For example, typing three spaces reopens the
		// dialog.
		if (text != null && (str = text.toString()) != null) {
			trimmed = kotlin.text.StringsKt.trim(TextNormalizer.normalize(str)).toString();
		} else {
			trimmed = null;
		}
		if (trimmed != null && trimmed.length() != 0) {
			isEmpty = false;
		} else {
			isEmpty = true;
		}
		// On empty input the same dialog is shown again, so the user stays at the prompt instead
		// of moving on.
		if (isEmpty) {
			dialogs.showEditTextDialog(context);
		} else {
			// Resources come from context, but the launch uses appThemeContext; the two contexts
			// are not interchangeable here.
			Resources resources = context.getResources();
			int width = dialogs.appPreferencesRepository.getDisplayWidth(resources);
			int height = dialogs.appPreferencesRepository.getDisplayHeight(resources);
			Point point = new Point(width, height);
			util.AppUtils.launchTelegram(appThemeContext, point);
		}
	}

	public EditableOkClickListener(ScanErrorDialogs owner, TextInputEditText editText, Context context,
			Context appThemeContext) {
		this.owner = owner;
		this.editText = editText;
		this.context = context;
		this.appThemeContext = appThemeContext;
	}
}
