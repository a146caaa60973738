/*
 * Long-press listener that passes the pressed view and its owning holder to
 * KeywordKeyboardHolder.commitWildcard.
 */
package app.keyboard2;

import android.view.View;

public final class DeleteLongClickHandler implements View.OnLongClickListener {
    public final KeywordKeyboardHolder owner;

    public DeleteLongClickHandler(KeywordKeyboardHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        KeywordKeyboardHolder.commitWildcard(owner, view);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
