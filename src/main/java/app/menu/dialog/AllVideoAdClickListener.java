/*
 * Runs when the neutral show-ads button of the ads guide dialog is pressed. On a device whose
 * manufacturer matches and that can resolve the vendor permission editor, it first shows a long
 * toast about the overlay permission. It then starts the all-video ad activity from the owner's
 * context. Finally it records an AllVideoAdIntentFactory for the view in the shared menu click
 * state.
 */
package app.menu.dialog;

import android.content.pm.PackageManager;
import app.alert.IntentFactory;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;


import com.lornetec.ad.view.activity.all.AllVideoAdActivity;
import com.lornetec.pocketquest.R;

import fly.FlyingScanView;

import state.MenuClickState;

import app.util.AppUtils;

public final class AllVideoAdClickListener implements DialogInterface.OnClickListener {
    /**
     * Supplies the Context for the toast and for starting the activity; it is re-read from
     * getContext() at each use.
     */
    public final MenuOwner owner;
    public final MenuClickState menuClickState;
    public final FlyingScanView view;


    public AllVideoAdClickListener(MenuOwner menuOwner, MenuClickState menuClickState2, FlyingScanView flyingScanView) {
        this.owner = menuOwner;
        this.menuClickState = menuClickState2;
        this.view = flyingScanView;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MenuOwner menuOwner = this.owner;
        MenuClickState menuClickState2 = this.menuClickState;
        FlyingScanView flyingScanView = this.view;
        AppUtils.checkParameterNotNull(menuOwner, "this$0");
        AppUtils.checkParameterNotNull(menuClickState2, "$menuClickState");
        AppUtils.checkParameterNotNull(flyingScanView, "$view");
        // The owner's context is used here, so the owner must still have one when the button is
        // pressed.
        Context context = menuOwner.getContext();
        AppUtils.checkNotNullWithPrefix(context, "context");
        // Hint about the MIUI overlay permission on Xiaomi devices
        boolean showMiuiHint;
        if (AppUtils.areEqualNullable(Build.MANUFACTURER, "Xiaomi")) {
            String string = context.getString(R.string.applicationId);
            Intent intent = IntentFactory.buildIntent(string, "getString(R.string.applicationId)", "miui.intent.action.APP_PERM_EDITOR", "com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity", "extra_pkgname", string);
            // The hint is shown only when an activity resolves for the editor intent with
            // MATCH_DEFAULT_ONLY.
            showMiuiHint = !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
        } else {
            showMiuiHint = false;
        }
        if (showMiuiHint) {
            Toast.makeText(context, R.string.alert_permission_miui_overlay, 1).show();
        }
        Context context2 = menuOwner.getContext();
        AppUtils.checkNotNullWithPrefix(context2, "context");
        AllVideoAdActivity.Companion companion = AllVideoAdActivity.Companion;
        Context context3 = menuOwner.getContext();
        AppUtils.checkNotNullWithPrefix(context3, "context");
        // The check message labels this flags value as including FLAG_ACTIVITY_CLEAR_TASK.
        Intent addFlags = new Intent(context3, AllVideoAdActivity.class).addFlags(268468224);
        AppUtils.checkNotNullWithPrefix(addFlags, "Intent(context, AllVideo…FLAG_ACTIVITY_CLEAR_TASK)");
        context2.startActivity(addFlags);
        // The click state is updated only after startActivity returns, so an exception from the
        // launch skips the update.
        menuClickState2.update(new AllVideoAdIntentFactory(flyingScanView));
    }
}
