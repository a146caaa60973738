/*
 * Shows a snackbar on a FeedbackView for a RocketSuccessResult, taking the text, the action label
 * resource and the click listener from the result, and zeroing the bar's elevation before showing
 * it.
 */
package app.ui.feedback;

import com.google.android.material.snackbar.Snackbar;

import app.rocket.RocketSuccessResult;

import app.util.AppUtils;

public final class SnackbarRunnable implements Runnable {
  public final FeedbackView owner;
  public final RocketSuccessResult entity;
  public final Integer duration;

  public SnackbarRunnable(FeedbackView owner, RocketSuccessResult entity, Integer duration) {
    this.owner = owner;
    this.entity = entity;
    this.duration = duration;
  }

  @Override
  public final void run() {
    FeedbackView emptyCallbacks = this.owner;
    RocketSuccessResult rocketSuccessResult = this.entity;
    Integer durationValue = this.duration;
    AppUtils.checkParameterNotNull(emptyCallbacks, "this$0");
    AppUtils.checkParameterNotNull(rocketSuccessResult, "$entity");
    CharSequence charSequence = rocketSuccessResult.text;
    Integer messageRes = rocketSuccessResult.messageRes;
    // The fourth makeSnackbar argument is the duration minus 1000, floored at 0. For example, 3500
    // gives 2500, while 800 or a null duration gives 0.
    int n = durationValue != null ? durationValue : 0;
    Snackbar snackbar = AppUtils.makeSnackbar(emptyCallbacks, charSequence, messageRes, Math.max(n - 1000, 0), rocketSuccessResult.listener);
    snackbar.getView().setElevation(0.0f);
    snackbar.show();
  }
}
