/*
 * Dialog button handler chosen by kind, whose second field holds a Context for kind 0 and a
 * Preference otherwise. With 0, owner is an AlertReportInteractor, and a log push starts on its
 * scope. With any other value, owner is a SettingsMainFragment: it logs the clicked preference's
 * key, then asks the report interactor to show its report dialog.
 */
package app.alert;

import kotlin.jvm.JvmClassMappingKt;
import android.content.Context;
import android.content.DialogInterface;

import androidx.preference.Preference;

import app.animation.ViewAnimationsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.log.Logger;
import app.settings.ReportViewModel;

import app.util.AppUtils;
import com.lornetec.pocketquest.view.fragment.settings.SettingsMainFragment;


import java.util.Objects;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Object preference;
    public final int kind;

    public SettingsClickListener(Object owner, Object preference, int kind) {
        this.owner = owner;
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                AlertReportInteractor reportInteractor = (AlertReportInteractor) owner;
                // In this branch, the preference field actually holds the Context, which is why
                // the field is typed Object.
                Context context = (Context) preference;
                AppUtils.checkParameterNotNull(reportInteractor, "this$0");
                AppUtils.checkParameterNotNull(context, "$context");

                // The lambda ignores its scope argument. It runs PushLogsCoroutine with flag true
                // on the interactor's scope, with no extra context elements added.
                // SyncClickListener runs the same push with false.
                ViewAnimationsKt.launchDefault(
                        reportInteractor.scope,
                        EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> new PushLogsCoroutine(reportInteractor, true, context).pushLogs(continuation)
                );
                break;
            }
            default: {
                SettingsMainFragment settingsMainFragment = (SettingsMainFragment) owner;
                Preference preference = (Preference) this.preference;

                int defaultIndex = SettingsMainFragment.DEFAULT_INDEX;

                AppUtils.checkParameterNotNull(settingsMainFragment, "this$0");
                AppUtils.checkParameterNotNull(preference, "$preference");

                // The logged text is the preference key followed by a newline.
                ((Logger) settingsMainFragment.getScope().get(JvmClassMappingKt.getKotlinClass(Logger.class), null, null)).logObject(settingsMainFragment, preference.getKey() + "\n", android.util.Log.DEBUG, 0);

                ReportViewModel reportViewModel = settingsMainFragment.getViewModel();
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this click must arrive while the fragment is attached.
                Context context = settingsMainFragment.requireContext();
                Objects.requireNonNull(reportViewModel);
                // Passes true to showReportDialog, using the same interactor that the view model
                // holds.
                reportViewModel.reportInteractor.showReportDialog(context, true);
                break;
            }
        }
    }
}
