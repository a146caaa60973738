/*
 * Dialog button handler that opens a fixed web page with ClassNameUtil.openUrl, using the captured
 * activity as the context. It acts the same for any button pressed.
 */
package app.alert;

import android.app.Activity;
import android.content.DialogInterface;

import app.util.AppUtils;
import app.web.ClassNameUtil;

public final class OverlayHelpClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public OverlayHelpClickListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        AppUtils.checkParameterNotNull(activity, "$activity");

        ClassNameUtil.openUrl(activity, "https://lmgtfy.com/?q=Screen+Overlay+Detected&iie=1");
    }
}
