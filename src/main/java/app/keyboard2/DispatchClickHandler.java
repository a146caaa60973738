/*
 * Click listener that routes each click to one of two static commit helpers, chosen by the mode
 * fixed at construction.
 */
package app.keyboard2;

import android.view.View;

import app.list.BindingViewHolder;

public final class DispatchClickHandler implements View.OnClickListener {
    /**
     * 0 commits through KeyboardKeyHolder.commitButtonText; any other value commits through
     * KeywordKeyboardHolder.commitText.
     */
    public final int mode;
    public final BindingViewHolder owner;

    public DispatchClickHandler(BindingViewHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The owner's runtime class must match the mode, or the cast throws ClassCastException on
        // the first click.
        switch (mode) {
            case 0: {
                KeyboardKeyHolder owner = (KeyboardKeyHolder) this.owner;
                KeyboardKeyHolder.commitButtonText(owner, view);
                break;
            }
            default: {
                KeywordKeyboardHolder owner = (KeywordKeyboardHolder) this.owner;
                KeywordKeyboardHolder.commitText(owner, view);
                break;
            }
        }
    }
}
