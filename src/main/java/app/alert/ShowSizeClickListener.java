/*
 * Dialog button handler that hands the captured activity and Point to ShareHelper.shareText, with
 * an empty string as the third argument. Which button was pressed is ignored.
 */
package app.alert;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Point;

import app.feedback.ShareHelper;
import app.util.AppUtils;

public final class ShowSizeClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Point size;
    public ShowSizeClickListener(Activity activity, Point size) {
        this.activity = activity;
        this.size = size;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        Point size = this.size;
        AppUtils.checkParameterNotNull(activity, "$activity");
        // Both captured values are checked before the share call runs.
        AppUtils.checkParameterNotNull(size, "$size");

        ShareHelper.shareText(activity, size, "");
    }
}
