/*
 * Runs when the positive shop button of the ads guide dialog is pressed. On a device whose
 * manufacturer matches and that can resolve the vendor permission editor, it first shows a long
 * toast about the overlay permission. It then starts PurchaseActivity with arguments built from
 * PurchaseActivityArgs(false). Finally it records a PurchaseIntentFactory for the view in the
 * shared menu click state.
 */
package app.menu.dialog;

import android.content.pm.PackageManager;
import app.alert.IntentFactory;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;


import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.activity.PurchaseActivity;

import fly.FlyingScanView;

import state.MenuClickState;

import app.args.PurchaseActivityArgs;

import app.util.AppUtils;

public final class PurchaseClickListener implements DialogInterface.OnClickListener {
    /**
     * The owner supplies the Context, which is read fresh for the toast, the intent and the
     * launch.
     */
    public final MenuOwner owner;
    public final MenuClickState menuClickState;
    public final FlyingScanView view;


    public PurchaseClickListener(MenuOwner menuOwner, MenuClickState menuClickState2, FlyingScanView flyingScanView) {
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
        // The owner's context is used, not the dialog's, so the owner must be attached when the
        // button is pressed.
        Context context = menuOwner.getContext();
        AppUtils.checkNotNullWithPrefix(context, "context");
        // Hint about the MIUI overlay permission on Xiaomi devices
        boolean showMiuiHint;
        if (AppUtils.areEqualNullable(Build.MANUFACTURER, "Xiaomi")) {
            String string = context.getString(R.string.applicationId);
            Intent miuiIntent = IntentFactory.buildIntent(string, "getString(R.string.applicationId)", "miui.intent.action.APP_PERM_EDITOR", "com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity", "extra_pkgname", string);
            // The toast is shown only if at least one default activity resolves the editor intent.
            showMiuiHint = !context.getPackageManager().queryIntentActivities(miuiIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
        } else {
            showMiuiHint = false;
        }
        if (showMiuiHint) {
            Toast.makeText(context, R.string.alert_permission_miui_overlay, 1).show();
        }
        // The intent targets PurchaseActivity through the owner's current context.
        Intent intent = new Intent(menuOwner.getContext(), PurchaseActivity.class);
        Context context2 = menuOwner.getContext();
        AppUtils.checkNotNullWithPrefix(context2, "context");
        // The check message labels this value as Intent.FLAG_ACTIVITY_CLEAR_TASK.
        Intent addFlags = intent.addFlags(32768);
        AppUtils.checkNotNullWithPrefix(addFlags, "intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)");
        // The extras come from a bundle built by PurchaseActivityArgs with false as its only
        // argument.
        context2.startActivity(addFlags.putExtras(new PurchaseActivityArgs(false).toBundle()));
        // The update runs only after startActivity returns normally.
        menuClickState2.update(new PurchaseIntentFactory(flyingScanView));
    }
}
