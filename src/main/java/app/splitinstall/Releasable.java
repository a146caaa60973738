/*
 * Interface for objects that are let go through a single release call.
 */
package app.splitinstall;

public interface Releasable {

  void release();
}
