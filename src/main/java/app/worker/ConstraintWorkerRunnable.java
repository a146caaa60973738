/*
 * Runs against a ConstraintTrackingWorker while holding the worker's z monitor. It reads A and
 * then either calls b() or passes the stored ResultCompleter to B.m, so the check and the call
 * cannot interleave with other code that locks on z.
 */
package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.concurrent.ResultCompleter;

public final class ConstraintWorkerRunnable implements Runnable {
  public final ConstraintTrackingWorker worker;
  public final ResultCompleter result;

  public ConstraintWorkerRunnable(ConstraintTrackingWorker worker, ResultCompleter result) {
    this.worker = worker;
    this.result = result;
  }

  @Override
  public final void run() {
    synchronized (this.worker.z) {
      if (this.worker.A) this.worker.b();
      else this.worker.B.m(this.result);
    }
  }
}
