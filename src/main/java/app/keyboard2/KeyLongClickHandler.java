/*
 * Long-press listener that commits the upper-case form of a key's label through the owner's
 * presenter, so a long press types the capital letter.
 */
package app.keyboard2;

import android.view.View;
import android.view.inputmethod.InputConnection;

import app.util.AppUtils;

import java.util.Locale;

import app.keyboard3.BaseKeyboardPresenter;
import app.keyboard3.KeyboardScopedPresenter;

public final class KeyLongClickHandler implements View.OnLongClickListener {
    public final KeyboardKeyHolder owner;

    public KeyLongClickHandler(KeyboardKeyHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        KeyboardKeyHolder owner = this.owner;
        BaseKeyboardPresenter presenter = (KeyboardScopedPresenter) owner.getPresenter();
        InputConnection ic = owner.service.getCurrentInputConnection();
        AppUtils.checkNotNullWithPrefix(ic, "service.currentInputConnection");
        // A tag set on the view takes priority over its displayed text; for example, a key tagged
        // "q" commits "Q" whatever its label shows.
        Object buttonTag = view.getTag();
        if (buttonTag == null) {
            buttonTag = owner.getButtonText(view);
        }
        String buttonText = buttonTag.toString();
        // Upper-casing uses the device's default locale, so the result follows that locale's
        // casing rules; under a Turkish default, "i" becomes "İ".
        Locale locale = Locale.getDefault();
        AppUtils.checkNotNullWithPrefix(locale, "getDefault()");
        String upperCase = buttonText.toUpperCase(locale);
        AppUtils.checkNotNullWithPrefix(upperCase, "this as java.lang.String).toUpperCase(locale)");
        presenter.commitText(ic, upperCase, new HideSelfRequestD(owner.service));
        // Consumes the long press so the key's normal click does not also fire.
        return true;
    }
}
