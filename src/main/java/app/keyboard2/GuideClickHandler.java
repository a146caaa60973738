/*
 * Click listener shared by three screens: the mode fixed at construction picks both how target is
 * cast and what a click does. The three actions are committing keyword text, showing the battle
 * mode problems dialog, or asking for confirmation in an AlertDialog.
 */
package app.keyboard2;

import android.view.View;

import app.alert2.GuideClickListener;
import app.util3.CommonUtils;
import app.util.AppUtils;

import androidx.appcompat.app.AlertDialog;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.guide.GuideBattleModeFragment;
import com.lornetec.pocketquest.view.fragment.guide.GuideQuestsFragment;

public final class GuideClickHandler implements View.OnClickListener {
    /**
     * 0 targets a KeywordKeyboardHolder, 1 a GuideBattleModeFragment, and any other value a
     * GuideQuestsFragment; a target of another type makes the cast throw ClassCastException.
     */
    public final int mode;
    public final Object target;

    public GuideClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                KeywordKeyboardHolder owner = (KeywordKeyboardHolder) target;
                KeywordKeyboardHolder.commitText(owner, view);
                break;
            }
            case 1: {
                GuideBattleModeFragment owner = (GuideBattleModeFragment) target;
                owner.showProblemsDialog();
                break;
            }
            default: {
                GuideQuestsFragment owner = (GuideQuestsFragment) target;
                AppUtils.checkParameterNotNull(owner, "this$0");
                // Built from the clicked view's context, so the dialog uses the window that hosts
                // that view.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(R.string.guide_quests_translate);
                builder.setMessage(R.string.guide_quests_translate_message);
                // Only the positive button acts, through a GuideClickListener on the fragment with
                // mode 2; the negative button has no listener and only dismisses the dialog.
                builder.setPositiveButton(R.string.go, new GuideClickListener(owner, 2));
                builder.setNegativeButton(R.string.cancel, null);
                CommonUtils.showDialog(builder);
                break;
            }
        }
    }
}
