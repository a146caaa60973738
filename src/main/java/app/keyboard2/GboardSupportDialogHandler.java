/*
 * Dialog button listener that opens a fixed support page through ClassNameUtil.openUrl, using the
 * owner's input method service as the context.
 */
package app.keyboard2;

import android.content.DialogInterface;

import app.util.AppUtils;

import app.web.ClassNameUtil;

public final class GboardSupportDialogHandler implements DialogInterface.OnClickListener {
    public final KeywordKeyboardHolder owner;

    public GboardSupportDialogHandler(KeywordKeyboardHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        KeywordKeyboardHolder owner = this.owner;
        AppUtils.checkParameterNotNull(owner, "this$0");
        // The dialog and the button index are ignored, so any button wired to this listener opens
        // the same page.
        ClassNameUtil.openUrl(owner.service, "https://support.google.com/gboard/answer/7068494?co=GENIE.Platform%3DAndroid&hl=en");
    }
}
