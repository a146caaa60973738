/*
 * Dialog button handler chosen by kind. With 0, owner is treated as ScanErrorDialogs: it logs a
 * "Yes - Guide" answer, may show a toast, and then always starts GuideActivity. With any other
 * value, owner is treated as GuideLauncher, which opens the guide.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import app.alert2.GuideLauncher;
import app.args.GuideActivityArgs;
import app.log.Logger;

import app.util.AppUtils;
import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.activity.GuideActivity;

public final class GuideHelpClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Context context;
    public final int kind;

    public GuideHelpClickListener(Object owner, Context context, int kind) {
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

                scanErrorDialogs.logAnalytics.logMessage("Help", "Yes - Guide", android.util.Log.DEBUG, -1);

                boolean result;
                // Only when Build.MANUFACTURER equals this one vendor name is a permission-editor
                // intent built for this app's id. On every other device, result is false and no
                // toast appears.
                if (AppUtils.areEqualNullable(Build.MANUFACTURER, "Xiaomi")) {
                    String appId = context.getString(R.string.applicationId);

                    // The intent is only checked with queryIntentActivities, never started. If at
                    // least one activity resolves, result is true.
                    Intent intent = IntentFactory.buildIntent(
                            appId,
                            "getString(R.string.applicationId)",
                            "miui.intent.action.APP_PERM_EDITOR",
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity",
                            "extra_pkgname",
                            appId
                    );

                    // The toast below depends on the negated return value of this call.
                    result = !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
                } else {
                    result = false;
                }

                if (result) {
                    // Duration 1 is Toast.LENGTH_LONG. The toast is shown before the guide starts,
                    // so both can appear on one click.
                    Toast.makeText(context, R.string.alert_permission_miui_overlay, 1).show();
                }

                // Starts GuideActivity with extras from GuideActivityArgs(0) on every kind-0
                // click, whether or not the toast appeared.
                context.startActivity(new Intent(context, GuideActivity.class).putExtras(new GuideActivityArgs(0).toBundle()));
                break;
            }
            default: {
                GuideLauncher guideLauncher = (GuideLauncher) owner;
                Context context = this.context;
                AppUtils.checkParameterNotNull(guideLauncher, "this$0");
                AppUtils.checkParameterNotNull(context, "$context");

                guideLauncher.openGuide(context);
                break;
            }
        }
    }
}
