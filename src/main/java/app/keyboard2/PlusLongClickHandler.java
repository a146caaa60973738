/*
 * Long-press listener that commits a literal "+" through the owner's KeywordKeyboardPresenter,
 * using the service's current input connection and a HideSelfRequest built on the service.
 */
package app.keyboard2;

import android.view.View;
import android.view.inputmethod.InputConnection;

import app.util.AppUtils;

import app.keyboard3.KeywordKeyboardPresenter;

public final class PlusLongClickHandler implements View.OnLongClickListener {
    public final KeywordKeyboardHolder owner;

    public PlusLongClickHandler(KeywordKeyboardHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        KeywordKeyboardHolder owner = this.owner;
        AppUtils.checkParameterNotNull(owner, "this$0");
        KeywordKeyboardPresenter presenter = (KeywordKeyboardPresenter) owner.getPresenter();
        InputConnection ic = owner.service.getCurrentInputConnection();
        AppUtils.checkNotNullWithPrefix(ic, "service.currentInputConnection");
        presenter.commitText(ic, "+", new HideSelfRequest(owner.service));
        // True marks the long press as handled, so the key's ordinary click is not delivered as
        // well.
        return true;
    }
}
