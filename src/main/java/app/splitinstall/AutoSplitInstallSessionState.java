/*
 * Immutable value object for one split-install session: its id, status, error code, download byte
 * counts, module and language lists, resolution intent and split file intents. The constructor
 * stores each argument, and the getters return the fields. equals, hashCode and toString cover all
 * nine fields, so two states with the same values compare equal and hash alike.
 */
package app.splitinstall;

import android.app.PendingIntent;

import java.util.List;

/**
 * Provides information about the state of Split Install session.
 */
public final class AutoSplitInstallSessionState extends PurchaseIntentFactory {

  public final int sessionId;
  public final int status;
  public final int errorCode;
  public final long bytesDownloaded;
  public final long totalBytesToDownload;
  /**
   * The lists and the intent may be null; equals, hashCode and toString all handle null for them.
   */
  public final List moduleNames;
  public final List languages;
  public final PendingIntent resolutionIntent;
  public final List splitFileIntents;

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison is against any PurchaseIntentFactory through its getters, so another
    // implementation holding the same values also counts as equal.
    if (o instanceof PurchaseIntentFactory) {
      PurchaseIntentFactory that = (PurchaseIntentFactory) o;
      return sessionId == that.getSessionId()
          && status == that.getStatus()
          && errorCode == that.getErrorCode()
          && bytesDownloaded == that.getBytesDownloaded()
          && totalBytesToDownload == that.getTotalBytesToDownload()
          && (moduleNames == null ? that.getModuleNames() == null : moduleNames.equals(that.getModuleNames()))
          && (languages == null ? that.getLanguages() == null : languages.equals(that.getLanguages()))
          && (resolutionIntent == null
              ? that.getResolutionIntent() == null
              : resolutionIntent.equals(that.getResolutionIntent()))
          && (splitFileIntents == null
              ? that.getSplitFileIntents() == null
              : splitFileIntents.equals(that.getSplitFileIntents()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies the running hash by 1000003 and XORs in the next field in declaration
    // order, so reordering the fields changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= sessionId;
    h *= 1000003;
    h ^= status;
    h *= 1000003;
    h ^= errorCode;
    h *= 1000003;
    // A long is folded to an int by XORing its high and low 32 bits. For example, 4294967297 (high
    // word 1, low word 1) folds to 0, while a small count such as 5 stays 5.
    h ^= (int) ((bytesDownloaded >>> 32) ^ bytesDownloaded);
    h *= 1000003;
    h ^= (int) ((totalBytesToDownload >>> 32) ^ totalBytesToDownload);
    h *= 1000003;
    // A null reference contributes 0, which matches equals treating two nulls as equal.
    h ^= (moduleNames == null) ? 0 : moduleNames.hashCode();
    h *= 1000003;
    h ^= (languages == null) ? 0 : languages.hashCode();
    h *= 1000003;
    h ^= (resolutionIntent == null) ? 0 : resolutionIntent.hashCode();
    h *= 1000003;
    h ^= (splitFileIntents == null) ? 0 : splitFileIntents.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    String modules = String.valueOf(moduleNames);
    String languageList = String.valueOf(languages);
    String intent = String.valueOf(resolutionIntent);
    String splitIntents = String.valueOf(splitFileIntents);
    // The initial capacity adds 251 to the lengths of the four string parts; the builder still
    // grows if the text turns out longer.
    StringBuilder sb =
        new StringBuilder(
            modules.length() + 251 + languageList.length() + intent.length() + splitIntents.length());
    sb.append("SplitInstallSessionState{sessionId=");
    sb.append(sessionId);
    sb.append(", status=");
    sb.append(status);
    sb.append(", errorCode=");
    sb.append(errorCode);
    sb.append(", bytesDownloaded=");
    sb.append(bytesDownloaded);
    sb.append(", totalBytesToDownload=");
    sb.append(totalBytesToDownload);
    // Log output uses these labels, not the field names.
    sb.append(", moduleNamesNullable=");
    sb.append(modules);
    sb.append(", languagesNullable=");
    sb.append(languageList);
    sb.append(", resolutionIntent=");
    sb.append(intent);
    sb.append(", splitFileIntents=");
    sb.append(splitIntents);
    sb.append("}");
    return sb.toString();
  }

  /**
   * Values are stored as given, with no checks. Lists are kept by reference, so later changes to a
   * caller's list show through the getters.
   */
  public AutoSplitInstallSessionState(
      int sessionId,
      int status,
      int errorCode,
      long bytesDownloaded,
      long totalBytesToDownload,
      List moduleNames,
      List languages,
      PendingIntent resolutionIntent,
      List splitFileIntents) {
    this.sessionId = sessionId;
    this.status = status;
    this.errorCode = errorCode;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.moduleNames = moduleNames;
    this.languages = languages;
    this.resolutionIntent = resolutionIntent;
    this.splitFileIntents = splitFileIntents;
  }

  /** The number of bytes of all of the requested modules downloaded so far. */
  @Override
  public final long getBytesDownloaded() {
    return bytesDownloaded;
  }

  @Override
  public final int getErrorCode() {
    return errorCode;
  }

  /**
   * It is deprecated but still returns the stored intent, which may be null.
   */
  @Override
  @Deprecated
  public final PendingIntent getResolutionIntent() {
    return resolutionIntent;
  }

  /** Uniquely identifies the current session. */
  @Override
  public final int getSessionId() {
    return sessionId;
  }

  @Override
  public final int getStatus() {
    return status;
  }

  /** The total size of all of the modules in the current request. */
  @Override
  public final long getTotalBytesToDownload() {
    return totalBytesToDownload;
  }

  @Override
  public final List getLanguages() {
    return languages;
  }

  @Override
  public final List getModuleNames() {
    return moduleNames;
  }

  @Override
  public final List getSplitFileIntents() {
    return splitFileIntents;
  }
}
