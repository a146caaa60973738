/*
 * One click listener serving three unrelated uses, chosen by kind: 0 runs a snackbar action
 * callback with the anchor view's context, 1 shows a story quest warning dialog, and any other
 * value shows a keyboard setup guide dialog. payload and target are untyped and cast per branch,
 * so passing objects of the wrong types for a kind throws ClassCastException on click.
 */
package app.startup;

import app.alert.GuideThirdVideoClickListener;
import app.alert.TextRecognizerErrorClickListener;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.guide.GuideKeyboardFragment;

import java.util.Locale;

import app.story.StoryQuestUIEntity;
import app.story2.StoryQuestHolder;

import app.util3.CommonUtils;

import kotlin.jvm.functions.Function1;

import app.util.AppUtils;

public final class ClickHandler implements View.OnClickListener {
  public final int kind;
  public final Object payload;
  public final Object target;

  /**
   * Argument order is payload, target, kind. For example, kind 1 expects a StoryQuestHolder, then
   * a StoryQuestUIEntity.
   */
  public ClickHandler(Object payload, Object target, int kind) {
    this.kind = kind;
    this.payload = payload;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        Function1 confirmationListener = (Function1) this.payload;
        View anchorView = (View) this.target;
        AppUtils.checkParameterNotNull(confirmationListener, "$confirmationListener");
        AppUtils.checkParameterNotNull(anchorView, "$this_makeSnackbar");
        Context context = anchorView.getContext();
        AppUtils.checkNotNullWithPrefix(context, "context");
        confirmationListener.invoke(context);
        break;
      }
      case 1: {
        StoryQuestHolder storyQuestHolder = (StoryQuestHolder) this.payload;
        StoryQuestUIEntity storyQuestUIEntity = (StoryQuestUIEntity) this.target;
        int n = StoryQuestHolder.DEFAULT_FLAGS;
        AppUtils.checkParameterNotNull(storyQuestHolder, "this$0");
        Locale locale = Locale.getDefault();
        AlertDialog.Builder builder = new AlertDialog.Builder(storyQuestHolder.getContext());
        String warning = storyQuestHolder.getResources().getString(R.string.warning);
        AppUtils.checkNotNullWithPrefix(warning, "resources.getString(R.string.warning)");
        AppUtils.checkNotNullWithPrefix(locale, "locale");
        // The title is the warning string upper-cased with the default locale, so its casing
        // follows that locale's rules rather than a fixed one.
        String title = warning.toUpperCase(locale);
        AppUtils.checkNotNullWithPrefix(title, "this as java.lang.String).toUpperCase(locale)");
        builder.setTitle(title);
        // A null entity leaves the dialog without a message instead of failing.
        builder.setMessage(storyQuestUIEntity != null ? storyQuestUIEntity.getWarning() : null);
        builder.setPositiveButton(android.R.string.ok, null);
        // When the holder reports isWindow, the dialog goes through showOverlayDialog; otherwise
        // it goes through the ordinary showDialog.
        if (storyQuestHolder.isWindow()) {
          CommonUtils.showOverlayDialog(builder);
          break;
        }
        CommonUtils.showDialog(builder);
        break;
      }
      default: {
        SpannableString spannableString = (SpannableString) this.payload;
        Context context = (Context) this.target;
        int n = GuideKeyboardFragment.DEFAULT_INDEX;
        AppUtils.checkParameterNotNull(spannableString, "$enableMessage");
        AppUtils.checkParameterNotNull(context, "$context");
        // The builder uses the clicked view's context, while both button listeners get the context
        // passed in as target. The positive button uses TextRecognizerErrorClickListener and the
        // neutral button uses GuideThirdVideoClickListener, each built with 1 as the second
        // argument. No negative button is set.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle(R.string.guide_main_keyboard);
        builder.setMessage(spannableString);
        builder.setPositiveButton(R.string.guide_keyboard_enable_g_board, new TextRecognizerErrorClickListener(context, 1));
        builder.setNeutralButton(R.string.guide_keyboard_enable_push_notification, new GuideThirdVideoClickListener(context, 1));
        CommonUtils.showDialog(builder);
      }
    }
  }
}
