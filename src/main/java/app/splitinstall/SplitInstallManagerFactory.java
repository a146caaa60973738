/*
 * InstanceProvider that pulls its dependencies from four providers on each get and builds a new
 * SplitInstallManagerImpl every time. SplitInstallComponent supplies the service-client,
 * session-store, internal and uninstall-store providers.
 */
package app.splitinstall;

import binding.InstanceProvider;

/**
 * Builds a {@link SplitInstallManagerImpl} from the given providers.
 */
public final class SplitInstallManagerFactory implements InstanceProvider {

  /**
   * Must supply a SplitInstallServiceClient, because get casts its value to that type; any other
   * type throws ClassCastException.
   */
  public final InstanceProvider appContext;

  public final InstanceProvider splitInstallSessionStore;

  public final InstanceProvider nativeSplitInstallManager;

  public final InstanceProvider emulatedUninstallStore;

  @Override
  public final Object get() {
    Object serviceClient = appContext.get();
    SplitInstallSessionStore sessionStore = (SplitInstallSessionStore) splitInstallSessionStore.get();
    SplitInstallInternal internal = (SplitInstallInternal) nativeSplitInstallManager.get();
    EmulatedUninstallStore uninstallStore = (EmulatedUninstallStore) emulatedUninstallStore.get();
    return new SplitInstallManagerImpl((SplitInstallServiceClient) serviceClient, internal, uninstallStore);
  }

  public SplitInstallManagerFactory(
      InstanceProvider appContext,
      InstanceProvider splitInstallSessionStore,
      InstanceProvider nativeSplitInstallManager,
      InstanceProvider emulatedUninstallStore) {

    this.appContext = appContext;
    this.splitInstallSessionStore = splitInstallSessionStore;
    this.nativeSplitInstallManager = nativeSplitInstallManager;
    this.emulatedUninstallStore = emulatedUninstallStore;
  }
}
