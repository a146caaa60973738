/*
 * Click listener that commits a text captured at construction through the keyword presenter's
 * commitClipboardText, together with the state of the select-all switch in the holder's binding.
 * Each click looks up the service's current input connection and the holder's binding anew instead
 * of caching them.
 */
package app.keyboard2;

import android.view.View;
import android.view.inputmethod.InputConnection;

import app.util.AppUtils;

import app.ui.binding.KeyboardKeywordBinding;
import androidx.viewbinding.ViewBinding;
import app.keyboard3.KeywordKeyboardPresenter;

public final class EntityPrimaryTextClickHandler implements View.OnClickListener {
    public final KeywordKeyboardPresenter entity;
    public final KeywordKeyboardHolder owner;
    public final String newText;

    public EntityPrimaryTextClickHandler(KeywordKeyboardPresenter entity, KeywordKeyboardHolder owner, String newText) {
        this.entity = entity;
        this.owner = owner;
        this.newText = newText;
    }

    @Override
    public final void onClick(View view) {
        KeywordKeyboardPresenter entity = this.entity;
        KeywordKeyboardHolder owner = this.owner;
        String newPrimaryText = this.newText;
        AppUtils.checkParameterNotNull(entity, "$entity");
        AppUtils.checkParameterNotNull(owner, "this$0");
        AppUtils.checkParameterNotNull(newPrimaryText, "$newPrimaryText");
        // Fetched on every click because the service's input connection follows whichever editor
        // is currently bound.
        InputConnection ic = owner.service.getCurrentInputConnection();
        AppUtils.checkNotNullWithPrefix(ic, "service.currentInputConnection");
        ViewBinding binding = owner.getBinding();
        AppUtils.checkNotNull(binding);
        // The switch state is read at click time, so a toggle made just before the click is
        // honoured; 0 is passed as given, and a HideSelfRequestG built on the service goes along
        // as the last argument.
        entity.commitClipboardText(ic, newPrimaryText, ((KeyboardKeywordBinding) binding).selectAllSwitch.isChecked(), 0, new HideSelfRequestG(owner.service));
    }
}
