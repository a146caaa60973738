/*
 * Dialog button handler chosen by kind. With 0, owner is treated as ScanErrorDialogs: it logs a
 * "Yes - Rocket" answer and shows the read-mode dialog. With any other value, owner is treated as
 * PermissionGuide and opens its guide.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import app.alert2.PermissionGuide;
import app.log.Logger;
import app.util.AppUtils;

public final class RocketHelpClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Context context;
    public final int kind;

    public RocketHelpClickListener(Object owner, Context context, int kind) {
        this.owner = owner;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                ScanErrorDialogs scanErrorDialogs = (ScanErrorDialogs) owner;
                Context context = this.context;
                AppUtils.checkParameterNotNull(scanErrorDialogs, "this$0");
                AppUtils.checkParameterNotNull(context, "$context");

                // Only this label sets kind 0 apart from the daily and story listeners, which also
                // go on to showReadModeDialog.
                scanErrorDialogs.logAnalytics.logMessage("Help", "Yes - Rocket", android.util.Log.DEBUG, -1);

                scanErrorDialogs.showReadModeDialog(context);
                break;
            }
            default: {
                PermissionGuide permissionGuide = (PermissionGuide) owner;
                Context context = this.context;
                AppUtils.checkParameterNotNull(permissionGuide, "this$0");
                AppUtils.checkParameterNotNull(context, "$context");

                permissionGuide.openGuide(context);
                break;
            }
        }
    }
}
