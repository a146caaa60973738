/*
 * Shared ValueCallback for Boolean results; INSTANCE serves every caller, and receiving a value
 * changes no state.
 */
package app.ui2;

import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback<Boolean> {
    @Override
    public final void onReceiveValue(Boolean obj) {
        Boolean res = (Boolean) obj;
    };

    public static final BooleanValueCallback INSTANCE = new BooleanValueCallback();
}
