/*
 * Click listener that asks the owner's KeywordKeyboardPresenter to close the keyboard after a
 * delay, passing the service's current input connection and a HideSelfRequestAlt built on the
 * service.
 */
package app.keyboard2;

import android.view.View;
import android.view.inputmethod.InputConnection;

import app.util.AppUtils;

import app.keyboard3.KeywordKeyboardPresenter;

public final class InsertClickHandler implements View.OnClickListener {
    public final KeywordKeyboardHolder owner;

    public InsertClickHandler(KeywordKeyboardHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        KeywordKeyboardHolder owner = this.owner;
        AppUtils.checkParameterNotNull(owner, "this$0");
        KeywordKeyboardPresenter presenter = (KeywordKeyboardPresenter) owner.getPresenter();
        // Read at click time, because the service's input connection follows the editor that
        // currently has focus.
        InputConnection ic = owner.service.getCurrentInputConnection();
        AppUtils.checkNotNullWithPrefix(ic, "service.currentInputConnection");
        presenter.closeKeyboardWithDelay(ic, new HideSelfRequestAlt(owner.service));
    }
}
