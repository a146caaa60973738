/*
 * Enum with a single constant that also exposes a shared AtomicReference starting at null.
 */
package app.splitinstall;

import java.util.concurrent.atomic.AtomicReference;

public enum ThreadSafeSingleton implements InstanceSource {
  INSTANCE;

  public static final AtomicReference reference = new AtomicReference<>(null);
}
