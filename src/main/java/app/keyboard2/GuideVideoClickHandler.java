/*
 * Click listener with two modes: 0 casts target to KeywordKeyboardHolder and commits its text, and
 * any other value casts it to GuideBattleModeFragment and opens a fixed video URL through
 * ClassNameUtil.openUrl.
 */
package app.keyboard2;

import android.view.View;

import app.util.AppUtils;

import app.web.ClassNameUtil;

import com.lornetec.pocketquest.view.fragment.guide.GuideBattleModeFragment;

public final class GuideVideoClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public GuideVideoClickHandler(Object target, int mode) {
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
            default: {
                GuideBattleModeFragment owner = (GuideBattleModeFragment) target;
                AppUtils.checkParameterNotNull(owner, "this$0");
                // requireContext throws IllegalStateException if the fragment is detached when the
                // click arrives.
                ClassNameUtil.openUrl(owner.requireContext(), "https://www.youtube.com/watch?v=Cjujbct-dvA");
                break;
            }
        }
    }
}
