package app.splitinstall;

import java.util.List;
import java.util.Set;

import tasks.PendingResult;

/**
 * Starts installs of split modules and reports the installed ones.
 */
public interface SplitModuleSource {

  /**
   * Asks for an install of the named modules and returns a pending result.
   */
  PendingResult startInstall(List<String> modules);

  Set<String> getInstalledModules();
}
