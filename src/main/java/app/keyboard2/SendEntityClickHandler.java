/*
 * Click listener that sends the keyword stored in the presenter's keyboard preferences through
 * commitClipboardText. It passes the select-all switch state, the value 11 and a HideSelfRequestB
 * built on the service.
 */
package app.keyboard2;

import android.view.View;
import android.view.inputmethod.InputConnection;

import app.util.AppUtils;

import app.ui.binding.KeyboardKeywordBinding;
import androidx.viewbinding.ViewBinding;
import app.keyboard3.KeywordKeyboardPresenter;

public final class SendEntityClickHandler implements View.OnClickListener {
    public final KeywordKeyboardHolder owner;

    public SendEntityClickHandler(KeywordKeyboardHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        KeywordKeyboardHolder owner = this.owner;
        AppUtils.checkParameterNotNull(owner, "this$0");
        KeywordKeyboardPresenter presenter = (KeywordKeyboardPresenter) owner.getPresenter();
        InputConnection ic = owner.service.getCurrentInputConnection();
        AppUtils.checkNotNullWithPrefix(ic, "service.currentInputConnection");
        // Read at click time, so a keyword saved after the listener was attached is still picked
        // up.
        String text = ((KeywordKeyboardPresenter) owner.getPresenter()).keyboardPreferences.getKeyword0();
        ViewBinding binding = owner.getBinding();
        // The binding is cast to KeyboardKeywordBinding below; a binding of another type throws
        // ClassCastException.
        AppUtils.checkNotNull(binding);
        presenter.commitClipboardText(ic, text, ((KeyboardKeywordBinding) binding).selectAllSwitch.isChecked(), 11, new HideSelfRequestB(owner.service));
    }
}
