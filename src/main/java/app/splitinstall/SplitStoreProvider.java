/*
 * InstanceProvider with two modes, chosen by the constructor. In module mode, get returns the
 * SplitInstallSessionStore shared across the process. In string mode, toString returns the stored
 * string.
 */
package app.splitinstall;

import android.content.Context;

import binding.InstanceProvider;
import java.util.Objects;

public final class SplitStoreProvider implements InstanceProvider {

  public final int providerTag;
  public final Object source;

  public SplitStoreProvider(BattleModeStatusAction module) {
    providerTag = 0;
    this.source = module;
  }

  @Override
  public final Object get() {
    // get works only in module mode; with a String source, this cast throws ClassCastException.
    Context context = ((BattleModeStatusAction) this.source).context;
    SplitInstallSessionStore store;
    // The store is created once, under the class lock, from the first caller's context; contexts
    // passed later are ignored.
    synchronized (SplitInstallSessionStore.class) {
      if (SplitInstallSessionStore.instance == null) {
        ThreadSafeSingleton singleton = ThreadSafeSingleton.INSTANCE;
        SplitInstallSessionStore.instance = new SplitInstallSessionStore(context);
      }
      store = SplitInstallSessionStore.instance;
    }
    Objects.requireNonNull(store);
    return store;
  }

  public SplitStoreProvider(String source) {
    providerTag = 1;
    this.source = source;
  }

  @Override
  public final String toString() {
    switch (providerTag) {
      case 1:
        return (String) source;
      default:
        return super.toString();
    }
  }
}
