/*
 * Exception for failed split-install calls. Its message shows the error code and, when both lookup
 * tables know the code, its name and a reference link ending in its anchor.
 */
package app.splitinstall;

import errorcodes.SplitInstallErrorCodes;

import tasks.EmptyCallbacks;

/**
 * Exception returned when a split install method fails.
 */
public final class SplitInstallException extends EmptyCallbacks {

  public SplitInstallException(int errorCode) {
    super(buildMessage(errorCode));
    // super must run first, so the message is built before this check; an errorCode of 0 then
    // throws IllegalArgumentException.
    if (errorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
  }

  private static String buildMessage(int errorCode) {
    Object[] objArr = new Object[2];
    objArr[0] = Integer.valueOf(errorCode);
    Integer valueOf = Integer.valueOf(errorCode);
    // If either table lacks the code, the detail stays empty; for example, code 5 unknown to both
    // gives "Split Install Error(5): ".
    String str = "";
    if (SplitInstallErrorCodes.errorNames.containsKey(valueOf)
        && SplitInstallErrorCodes.errorAnchors.containsKey(valueOf)) {
      String errorName = (String) SplitInstallErrorCodes.errorNames.get(valueOf);
      String anchor = (String) SplitInstallErrorCodes.errorAnchors.get(valueOf);
      int length = String.valueOf(errorName).length();
      StringBuilder sb = new StringBuilder(length + 118 + String.valueOf(anchor).length());
      sb.append(errorName);
      sb.append(" (https://developer.android.com/reference/com/google/android/play/core/splitinstall/model/SplitInstallErrorCode.html#");
      sb.append(anchor);
      sb.append(")");
      str = sb.toString();
    }
    objArr[1] = str;
    return String.format("Split Install Error(%d): %s", objArr);
  }
}
