/*
 * Dialog button handler that opens one of two fixed web pages through ClassNameUtil.openUrl,
 * chosen by kind. With 0, owner must be an AlertDialogHelper, and the page opens with that
 * helper's context.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import app.util.AppUtils;
import app.web.ClassNameUtil;

import com.lornetec.pocketquest.view.fragment.guide.GuideKeyboardFragment;

public final class LinkClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public LinkClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                AlertDialogHelper alertDialogHelper = (AlertDialogHelper) owner;
                AppUtils.checkParameterNotNull(alertDialogHelper, "this$0");

                ClassNameUtil.openUrl(alertDialogHelper.context, "https://github.com/firebase/firebase-android-sdk/issues/47");
                break;
            }
            default: {
                // With any other kind, owner itself is cast to Context. A non-Context owner throws
                // ClassCastException here.
                Context context = (Context) owner;
                int defaultIndex = GuideKeyboardFragment.DEFAULT_INDEX;

                AppUtils.checkParameterNotNull(context, "$context");

                ClassNameUtil.openUrl(context,  "https://www.youtube.com/watch?v=zlccB2HQ9Bw");
                break;
            }
        }
    }
}
