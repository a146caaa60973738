/*
 * Checked-change listener for a select-all toggle: each change is logged to analytics and then
 * saved as the presenter's replace-all preference.
 */
package app.keyboard2;

import android.widget.CompoundButton;

import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsScope;
import app.log.Logger;
import metrics.AnalyticsHolder;
import app.util.AppUtils;

import java.util.Objects;

import app.keyboard3.KeywordKeyboardPresenter;

public final class SelectAllCheckedHandler implements CompoundButton.OnCheckedChangeListener {
    public final KeywordKeyboardHolder owner;

    public SelectAllCheckedHandler(KeywordKeyboardHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        KeywordKeyboardHolder owner = this.owner;
        AppUtils.checkParameterNotNull(owner, "this$0");
        KeywordKeyboardPresenter presenter = (KeywordKeyboardPresenter) owner.getPresenter();
        AnalyticsScope analytics = presenter.keyboardAnalytics;
        // Throws NullPointerException before logging or saving if the analytics scope is null,
        // which leaves the preference unchanged.
        Objects.requireNonNull(analytics);
        AnalyticsLogger.logEvent("Keyboard", "SelectAll", AnalyticsHolder.getAnalytics(), "Click");
        analytics.scopedAnalytics.logMessage("Click.Keyboard", "SelectAll", android.util.Log.DEBUG, -1);
        // The listener also fires for programmatic changes such as a toggle() call, so those
        // changes are logged and saved in the same way.
        presenter.keyboardPreferences.setReplaceAllEnabled(isChecked);
    }
}
