package app.splitinstall;

import binding.SplitInstallCallback;

import tasks.ResultCompleter;

/** Callback associated with a request to uninstall a split APK. */
public final class DeferredUninstallCallback extends SplitInstallCallback {

  public final SplitInstallServiceClient client;
  public final ResultCompleter completer;

  /**
   * Holds the same completer the task fails on a RemoteException, so both paths end the same
   * result.
   */
  public DeferredUninstallCallback(
      SplitInstallServiceClient client, ResultCompleter taskCompletionSource) {
    super();
    this.client = client;
    this.completer = taskCompletionSource;
  }
}
