/*
 * Handles a click on the ads guide entry by building and showing a themed alert dialog that
 * explains ads. The view's dependency scope supplies the theme preferences. The positive button
 * starts the purchase flow through PurchaseClickListener. The neutral button starts the all-video
 * ad flow through AllVideoAdClickListener. Both listeners share the same owner, click state and
 * view. The negative button is a shortcut to the vendor permission editor when the device reports
 * the matching manufacturer and can resolve that editor; otherwise it is a plain cancel.
 */
package app.menu.dialog;

import android.content.pm.PackageManager;
import androidx.appcompat.app.AlertDialog;
import app.alert.IntentFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lornetec.pocketquest.R;

import app.splitinstall.DialogFactory;

import app.util3.CommonUtils;

import app.prefs.ThemePreferences;

import app.util.AppUtils;

import fly.FlyingScanView;

import state.MenuClickState;

import app.di5.Qualifiers;

import reflect.ClassRef;

import themed.AlertDialogBuilder;

import app.ui.XiaomiSettingsClickListener;

public final class AdGuideClickListener implements View.OnClickListener {
    /**
     * The view whose scope supplies the theme preferences; it is also handed on to both button
     * listeners.
     */
    public final FlyingScanView view;
    public final MenuOwner owner;
    public final MenuClickState menuClickState;


    public AdGuideClickListener(FlyingScanView flyingScanView, MenuOwner menuOwner, MenuClickState menuClickState2) {
        this.view = flyingScanView;
        this.owner = menuOwner;
        this.menuClickState = menuClickState2;
    }


    @Override
    public final void onClick(View view2) {
        FlyingScanView flyingScanView = this.view;
        MenuOwner menuOwner = this.owner;
        MenuClickState menuClickState2 = this.menuClickState;
        AppUtils.checkParameterNotNull(flyingScanView, "$view");
        AppUtils.checkParameterNotNull(menuOwner, "this$0");
        AppUtils.checkParameterNotNull(menuClickState2, "$menuClickState");
        // The dialog takes its context from the clicked view, not from the owner.
        Context context = view2.getContext();
        AppUtils.checkNotNullWithPrefix(context, "it.context");
        // Resolves ThemePreferences from the view's scope with the local-data qualifier, so the
        // dialog is styled by the stored theme.
        AlertDialogBuilder dialogContext = DialogFactory.createDialogContext(context, (ThemePreferences) flyingScanView.getScope().get(ClassRef.of(ThemePreferences.class), Qualifiers.localDataQualifier, null));
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
        builder.setTitle(R.string.guide_main_ads);
        builder.setMessage(R.string.guide_ads_message);
        builder.setPositiveButton(R.string.ad_shop_title, new PurchaseClickListener(menuOwner, menuClickState2, flyingScanView));
        builder.setNeutralButton(R.string.show_ads, new AllVideoAdClickListener(menuOwner, menuClickState2, flyingScanView));
        Context context2 = builder.getContext();
        // From here on, the vendor check uses the builder's themed context.
        AppUtils.checkNotNullWithPrefix(context2, "context");
        // On Xiaomi devices offer a shortcut to the MIUI permission settings instead of a cancel button
        boolean showMiuiSettings;
        if (AppUtils.areEqualNullable(Build.MANUFACTURER, "Xiaomi")) {
            String string = context2.getString(R.string.applicationId);
            Intent intent = IntentFactory.buildIntent(string, "getString(R.string.applicationId)", "miui.intent.action.APP_PERM_EDITOR", "com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity", "extra_pkgname", string);
            // True only if at least one default activity handles the permission-editor intent, so
            // a matching manufacturer without that editor still gets the cancel button.
            showMiuiSettings = !context2.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
        } else {
            showMiuiSettings = false;
        }
        if (showMiuiSettings) {
            String string2 = builder.getContext().getString(R.string.preference_settings_title);
            AppUtils.checkNotNullWithPrefix(string2, "context.getString(R.stri…reference_settings_title)");
            // The label is the localized settings title with a fixed prefix, and the listener
            // receives the builder so it can reach its context.
            builder.setNegativeButton("MIUI " + string2, new XiaomiSettingsClickListener(builder));
        } else {
            // A null listener just lets the button dismiss the dialog.
            builder.setNegativeButton(R.string.cancel, null);
        }
        // Shown through the overlay helper rather than builder.show().
        CommonUtils.showOverlayDialog(builder);
    }
}
