/*
 * Click listener that commits a CharSequence captured at construction through
 * KeywordKeyboardPresenter.commitClipboardText, passing whether the binding's select-all switch is
 * checked. It matches EntityPrimaryTextClickHandler except for the fourth argument (1 here, 0
 * there) and the HideSelfRequestH it passes.
 */
package app.keyboard2;

import android.view.View;
import android.view.inputmethod.InputConnection;

import app.util.AppUtils;

import app.ui.binding.KeyboardKeywordBinding;
import androidx.viewbinding.ViewBinding;
import app.keyboard3.KeywordKeyboardPresenter;

public final class EntityTextClickHandler implements View.OnClickListener {
    public final KeywordKeyboardPresenter entity;
    public final KeywordKeyboardHolder owner;
    public final CharSequence text;

    public EntityTextClickHandler(KeywordKeyboardPresenter entity, KeywordKeyboardHolder owner, CharSequence text) {
        this.entity = entity;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        KeywordKeyboardPresenter entity = this.entity;
        KeywordKeyboardHolder owner = this.owner;
        CharSequence text0 = this.text;
        AppUtils.checkParameterNotNull(entity, "$entity");
        AppUtils.checkParameterNotNull(owner, "this$0");
        AppUtils.checkParameterNotNull(text0, "$text0");
        // Looked up on each click rather than stored, since the connection belongs to whichever
        // editor is bound at that moment.
        InputConnection ic = owner.service.getCurrentInputConnection();
        AppUtils.checkNotNullWithPrefix(ic, "service.currentInputConnection");
        ViewBinding binding = owner.getBinding();
        AppUtils.checkNotNull(binding);
        entity.commitClipboardText(ic, text0, ((KeyboardKeywordBinding) binding).selectAllSwitch.isChecked(), 1, new HideSelfRequestH(owner.service));
    }
}
