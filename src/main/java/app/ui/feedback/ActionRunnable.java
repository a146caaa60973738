/*
 * Builds and shows a snackbar for a scanning error on an AlertFeedbackView. With kind 0 the text,
 * action label and click callback come from the first case that applies: an update is pending, the
 * exception is retryable, or it is not. target must then be the AlertFeedbackView and payload the
 * RetryableException.
 */
package app.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.lornetec.pocketquest.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.error2.RetryableException;

import app.util.AppUtils;

import kotlin.jvm.functions.Function1;

import scanning.ScanSite;

import app.ocr.TesseractError;

/* Types of another class's branch, kept below in a comment:
import app.item.ItemHolder;

import app.registry.ItemRegistry;

import app.logging.LogTag;

import app.overlay.ItemOverlay;
*/

public final class ActionRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object payload;

  public ActionRunnable(Object target, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:{
        CharSequence text;
        Integer actionRes;
        Function1 action;
        AlertFeedbackView scanningView = (AlertFeedbackView) this.target;
        RetryableException retryableException = (RetryableException) this.payload;
        AppUtils.checkParameterNotNull(scanningView, "this$0");
        AppUtils.checkParameterNotNull(retryableException, "$exception");
        // A pending update outranks the error: the snackbar offers the update through UpdateClick
        // and the exception's text is not shown.
        if (scanningView.appPreferences.isNeedUpdate()) {
          text = scanningView.getResources().getText(R.string.main_update_available_button);
          AppUtils.checkNotNullWithPrefix(text, "resources.getText(R.stri\u2026_update_available_button)");
          actionRes = R.string.main_update_available_button_snackbar;
          action = new UpdateClick(scanningView);
        } else if (retryableException.retryable) {
          text = scanningView.getResources().getText(retryableException.code);
          AppUtils.checkNotNullWithPrefix(text, "resources.getText(exception.stringRes)");
          actionRes = R.string.scanning_error_dialog_title;
          // Retryable errors pick their action by message resource. The ROCKET, STORY and
          // BLACK_SCREEN messages, checked in that order, each get their own callback. Anything
          // else goes to ErrorDetailClick, unless it is the wrong-Tesseract message or a
          // TesseractError, which go to ContentValueHolder.
          if (retryableException.code == ScanSite.ROCKET.getMessageRes()) {
            action = new PurchaseIntentFactory(scanningView);
          } else if (retryableException.code == ScanSite.STORY.getMessageRes()) {
            action = new AllVideoAdIntentFactory(scanningView);
          } else if (retryableException.code == ScanSite.BLACK_SCREEN.getMessageRes()) {
            action = new MenuOwner(scanningView);
          } else if (retryableException.code != R.string.scanning_error_snackbar_message_wrong_tesseract && !(retryableException instanceof TesseractError)) {
            action = new ErrorDetailClick(scanningView);
          } else {
            action = new ContentValueHolder(scanningView);
          }
        } else {
          // Non-retryable errors get a permissions action. canOpenPermissions records whether the
          // vendor permission editor can be launched, and it sets both the button label and the
          // argument to BattleModeStatusAction.
          Context context = scanningView.getContext();
          AppUtils.checkNotNullWithPrefix(context, "context");
          boolean canOpenPermissions = true;
          // The editor is probed only on the manufacturer named here; on every other device
          // canOpenPermissions becomes false.
          if (AppUtils.areEqualNullable(Build.MANUFACTURER, "Xiaomi")) {
            String packageName = context.getString(R.string.applicationId);
            AppUtils.checkNotNullWithPrefix(packageName, "getString(R.string.applicationId)");
            // The intent targets the vendor permission editor for this app's package, read from
            // the applicationId string resource.
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR")
                .setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                .putExtra("extra_pkgname", packageName);
            AppUtils.checkNotNullWithPrefix(intent, "Intent(MIUI_APP_PERMISSI\u2026AGE_NAME_EXTRA_KEY, this)");
            // An empty result means the permission editor cannot be opened.
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            AppUtils.checkNotNullWithPrefix(activities, "packageManager.queryInte\u2026nager.MATCH_DEFAULT_ONLY)");
            if (activities.isEmpty()) {
              canOpenPermissions = false;
            }
          } else {
            canOpenPermissions = false;
          }
          text = scanningView.getResources().getText(retryableException.code);
          AppUtils.checkNotNullWithPrefix(text, "resources.getText(exception.stringRes)");
          // If the editor is available, the label is scanning_error_dialog_title, the same label
          // retryable errors use; otherwise it is scanning_error_snackbar_button.
          actionRes = canOpenPermissions ? Integer.valueOf(R.string.scanning_error_dialog_title) : Integer.valueOf(R.string.scanning_error_snackbar_button);
          action = new BattleModeStatusAction(canOpenPermissions, scanningView);
        }
        // The fourth argument is null here, where SnackbarRunnable passes a computed number.
        // Elevation is set to zero after creation, so the bar shows no shadow.
        Snackbar snackbar = AppUtils.makeSnackbar(scanningView, text, actionRes, null, action);
        snackbar.getView().setElevation(0.0f);
        snackbar.show();
        break;
      }
      default:{
        /* Another class's branch (an item registry's overlay task), merged here; nothing in the
           app builds this runnable with another kind, and the registry's classes are not in the tree.
        ItemRegistry itemRegistry = (ItemRegistry) this.target;
        ItemHolder itemHolder = (ItemHolder) this.payload;
        LogTag tag = ItemRegistry.TAG;
        ItemOverlay overlay = itemRegistry.createOverlay(itemHolder);
        if (overlay != null) {
          itemRegistry.overlays.add(overlay);
        }
        */
        break;
      }
    }
  }
}
