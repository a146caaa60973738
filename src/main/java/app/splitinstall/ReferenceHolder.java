/*
 * Holds one shared AtomicReference, initially empty, for use across the process.
 */
package app.splitinstall;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {

  public static final AtomicReference reference = new AtomicReference<>(null);
}
