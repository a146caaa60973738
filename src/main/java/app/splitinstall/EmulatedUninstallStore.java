/*
 * Reads a string set of module names from the app's private playcore_split_install_internal
 * preferences while holding the class lock.
 */
package app.splitinstall;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads the names of modules scheduled for uninstall from the shared preferences.
 */
public final class EmulatedUninstallStore {

  public final Context context;

  /**
   * Returns a new empty set when the key is missing, when the stored value is null, or when
   * reading throws, so the result is never null.
   */
  public final Set getModulesToUninstall() {
    synchronized (EmulatedUninstallStore.class) {
      try {
        Set<String> retVal =
            context
                .getSharedPreferences("playcore_split_install_internal", Context.MODE_PRIVATE)
                .getStringSet("modules_to_uninstall_if_emulated", new HashSet<>());
        if (retVal != null) {
          return retVal;
        }
      } catch (Exception e) {
        return new HashSet<>();
      }
      return new HashSet<>();
    }
  }

  public EmulatedUninstallStore(Context context) {
    this.context = context;
  }
}
