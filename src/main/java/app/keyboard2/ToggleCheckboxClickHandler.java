/*
 * Click listener that flips the select-all switch in the owner's binding, so clicks on another
 * view change that switch.
 */
package app.keyboard2;

import android.view.View;

import app.util.AppUtils;

import app.ui.binding.KeyboardKeywordBinding;
import androidx.viewbinding.ViewBinding;

public final class ToggleCheckboxClickHandler implements View.OnClickListener {
    public final KeywordKeyboardHolder owner;

    public ToggleCheckboxClickHandler(KeywordKeyboardHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        KeywordKeyboardHolder owner = this.owner;
        AppUtils.checkParameterNotNull(owner, "this$0");
        ViewBinding binding = owner.getBinding();
        // The binding is looked up at click time and cast to KeyboardKeywordBinding; a binding of
        // another type throws ClassCastException.
        AppUtils.checkNotNull(binding);
        ((KeyboardKeywordBinding) binding).selectAllSwitch.toggle();
    }
}
