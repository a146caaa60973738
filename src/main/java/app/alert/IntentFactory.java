package app.alert;

import android.content.Intent;
import app.util.AppUtils;

public final class IntentFactory {
    /**
     * The first two arguments only go to the null check. The intent itself uses the action, the
     * component, and a single string extra.
     */
    public static Intent buildIntent(String context, String string, String action, String packageName, String className, String extraKey, String extras) {
        AppUtils.checkNotNullExpressionValue(context, string);

        return new Intent(action)
                .setClassName(packageName, className)
                .putExtra(extraKey, extras);
    }
}
