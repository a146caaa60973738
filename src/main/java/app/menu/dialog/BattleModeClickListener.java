/*
 * Decides what the battle mode entry does, based on accessibility status, ad suppression and
 * whether the service is running. If the accessibility service is off, a guide dialog offers an OK
 * button that asks for the permission. If it is on and battle mode is not suppressed, an ad dialog
 * offers show-ads, details and a third button. If battle mode is suppressed and the service is
 * running, BattleModeStatusAction runs at once with no dialog. Otherwise a status dialog explains
 * the inactive service and hands that same action to its continue button. PermissionGuide carries
 * the AdViewListener and ThemePreferences as its primary and secondary dependencies, and later
 * branches read them back with casts.
 */
package app.menu.dialog;

import android.content.pm.PackageManager;
import androidx.appcompat.app.AlertDialog;
import app.alert.DailyHelpClickListener;
import app.alert.IntentFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lornetec.pocketquest.R;

import app.splitinstall.DialogFactory;

import app.util3.CommonUtils;

import app.prefs.ThemePreferences;

import app.settings.AdViewListener;

import app.util.AppUtils;

import fly.FlyingScanView;

import state.MenuClickState;

import app.di5.Qualifiers;

import reflect.ClassRef;

import service.ServiceStatus;

import themed.AlertDialogBuilder;

import app.alert2.PermissionGuide;

import app.alert2.AllowPermissionClickListener;

import app.alert2.BattleModeAdClickListener;

import app.alert2.ContextClickListener;

import app.alert2.DialogClickListener;

import app.ui.XiaomiSettingsClickListener;

import app.ui.PurchaseDialogClickListener;

public final class BattleModeClickListener implements View.OnClickListener {
    /**
     * The view's scope supplies both the AdViewListener and the ThemePreferences on each click.
     */
    public final FlyingScanView view;
    public final MenuClickState menuClickState;


    public BattleModeClickListener(FlyingScanView flyingScanView, MenuClickState menuClickState2) {
        this.view = flyingScanView;
        this.menuClickState = menuClickState2;
    }


    @Override
    public final void onClick(View view2) {
        FlyingScanView flyingScanView = this.view;
        MenuClickState menuClickState2 = this.menuClickState;
        AppUtils.checkParameterNotNull(flyingScanView, "$view");
        AppUtils.checkParameterNotNull(menuClickState2, "$menuClickState");
        // Resolved again on every click rather than cached, so the current scope binding is always
        // used.
        AdViewListener adViewListener = (AdViewListener) flyingScanView.getScope().get(ClassRef.of(AdViewListener.class), Qualifiers.localDataQualifier, null);
        // The primary and secondary dependencies are later cast back to AdViewListener and
        // ThemePreferences, so the constructor order must stay as it is.
        PermissionGuide permissionGuide = new PermissionGuide(adViewListener, (ThemePreferences) flyingScanView.getScope().get(ClassRef.of(ThemePreferences.class), Qualifiers.localDataQualifier, null));
        Context context = flyingScanView.getContext();
        AppUtils.checkNotNullWithPrefix(context, "view.context");
        // Built before branching because two branches use it: one invokes it directly and the
        // other passes it to the continue button.
        BattleModeStatusAction battleModeStatusAction = new BattleModeStatusAction(adViewListener, menuClickState2, flyingScanView);
        boolean accessibilityEnabled = ServiceStatus.isAccessibilityServiceEnabled(context);
        // Accessibility is tested first, so suppression and running state only matter once the
        // service is enabled.
        if (!accessibilityEnabled) {
            AlertDialogBuilder dialogContext = DialogFactory.createDialogContext(context, (ThemePreferences) permissionGuide.secondaryDependency);
            AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
            builder.setTitle(R.string.guide_main_battle_mode);
            builder.setMessage(R.string.guide_battle_mode_message);
            // OK hands the guide and the context to AllowPermissionClickListener.
            builder.setPositiveButton(R.string.ok, new AllowPermissionClickListener(permissionGuide, context));
            Context builderContext = builder.getContext();
            AppUtils.checkNotNullWithPrefix(builderContext, "context");
            boolean showMiuiSettings = false;
            if (AppUtils.areEqualNullable(Build.MANUFACTURER, "Xiaomi")) {
                String string = builderContext.getString(R.string.applicationId);
                Intent intent = IntentFactory.buildIntent(string, "getString(R.string.applicationId)", "miui.intent.action.APP_PERM_EDITOR", "com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity", "extra_pkgname", string);
                // Here true ^ x is just !x, so the flag is true only when the editor intent
                // resolves.
                showMiuiSettings = true ^ builderContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
            }
            if (showMiuiSettings) {
                String string2 = builder.getContext().getString(R.string.preference_settings_title);
                AppUtils.checkNotNullWithPrefix(string2, "context.getString(R.stri…reference_settings_title)");
                builder.setNegativeButton("MIUI " + string2, new XiaomiSettingsClickListener(builder));
            } else {
                builder.setNegativeButton(R.string.cancel, null);
            }
            CommonUtils.showOverlayDialog(builder);
        } else if (!((AdViewListener) permissionGuide.primaryDependency).isBattleModeSuppressed()) {
            AlertDialogBuilder dialogContext = DialogFactory.createDialogContext(context, (ThemePreferences) permissionGuide.secondaryDependency);
            AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
            builder.setTitle(R.string.guide_main_battle_mode);
            builder.setMessage(R.string.guide_battle_mode_show_ad);
            // The positive button gets only the context, not the guide or the click state.
            builder.setPositiveButton(R.string.show_ads, new BattleModeAdClickListener(context));
            Context builderContext = builder.getContext();
            AppUtils.checkNotNullWithPrefix(builderContext, "context");
            boolean isMiui = false;
            if (AppUtils.areEqualNullable(Build.MANUFACTURER, "Xiaomi")) {
                String string3 = builderContext.getString(R.string.applicationId);
                Intent intent = IntentFactory.buildIntent(string3, "getString(R.string.applicationId)", "miui.intent.action.APP_PERM_EDITOR", "com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity", "extra_pkgname", string3);
                isMiui = !builderContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
            }
            // When isMiui is true, the inner check repeats the same manufacturer and query test
            // with the builder's context. If the editor still resolves, the negative button is the
            // settings shortcut; otherwise it is cancel.
            if (isMiui) {
                Context settingsContext = builder.getContext();
                AppUtils.checkNotNullWithPrefix(settingsContext, "context");
                boolean showMiuiSettings = false;
                if (AppUtils.areEqualNullable(Build.MANUFACTURER, "Xiaomi")) {
                    String string4 = settingsContext.getString(R.string.applicationId);
                    Intent intent = IntentFactory.buildIntent(string4, "getString(R.string.applicationId)", "miui.intent.action.APP_PERM_EDITOR", "com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity", "extra_pkgname", string4);
                    showMiuiSettings = !settingsContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
                }
                if (showMiuiSettings) {
                    String string5 = builder.getContext().getString(R.string.preference_settings_title);
                    AppUtils.checkNotNullWithPrefix(string5, "context.getString(R.stri…reference_settings_title)");
                    builder.setNegativeButton("MIUI " + string5, new XiaomiSettingsClickListener(builder));
                } else {
                    builder.setNegativeButton(R.string.cancel, null);
                }
            } else {
                // Devices that fail the vendor check get a shop button here instead of cancel.
                builder.setNegativeButton(R.string.ad_shop_title, new PurchaseDialogClickListener(builder));
            }
            // Details is added in both cases and receives the guide and the view's context.
            builder.setNeutralButton(R.string.details, new ContextClickListener(permissionGuide, context));
            CommonUtils.showOverlayDialog(builder);
        } else if (ServiceStatus.isServiceRunning(context)) {
            battleModeStatusAction.invoke();
        } else {
            // The problems message is formatted into the inactive-status pattern as its single
            // argument.
            String string6 = context.getString(R.string.guide_battle_mode_status_message_inactive_pattern, new Object[]{context.getString(R.string.guide_battle_mode_problems_message)});
            AppUtils.checkNotNullWithPrefix(string6, "context.getString(\n     …ms_message)\n            )");
            AlertDialogBuilder dialogContext = DialogFactory.createDialogContext(context, (ThemePreferences) permissionGuide.secondaryDependency);
            AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
            builder.setTitle(R.string.guide_battle_mode_status_title);
            builder.setMessage(string6);
            // The positive button receives the guide, the context and the value 1.
            builder.setPositiveButton(R.string.guide_battle_mode_problems_settings, new DailyHelpClickListener(permissionGuide, context, 1));
            // Continue passes the same BattleModeStatusAction, with the value 0, to
            // DialogClickListener.
            builder.setNeutralButton(R.string.guide_battle_mode_status_message_inactive_continue, new DialogClickListener(battleModeStatusAction, 0));
            Context builderContext = builder.getContext();
            AppUtils.checkNotNullWithPrefix(builderContext, "context");
            boolean showMiuiSettings;
            // The condition is inverted compared with the other branches, but the result is the
            // same: the shortcut appears only if the editor resolves.
            if (!AppUtils.areEqualNullable(Build.MANUFACTURER, "Xiaomi")) {
                showMiuiSettings = false;
            } else {
                String string7 = builderContext.getString(R.string.applicationId);
                Intent intent = IntentFactory.buildIntent(string7, "getString(R.string.applicationId)", "miui.intent.action.APP_PERM_EDITOR", "com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity", "extra_pkgname", string7);
                showMiuiSettings = !builderContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
            }
            if (showMiuiSettings) {
                String string8 = builder.getContext().getString(R.string.preference_settings_title);
                AppUtils.checkNotNullWithPrefix(string8, "context.getString(R.stri…reference_settings_title)");
                builder.setNegativeButton("MIUI " + string8, new XiaomiSettingsClickListener(builder));
            } else {
                builder.setNegativeButton(R.string.cancel, null);
            }
            // All three dialog branches end with the overlay helper, so none of them calls
            // builder.show().
            CommonUtils.showOverlayDialog(builder);
        }
    }
}
