/*
 * Supplies the Context held by a BattleModeStatusAction module, through both getContext and the
 * InstanceProvider get.
 */
package app.splitinstall;

import android.content.Context;

import binding.InstanceProvider;
import java.util.Objects;

/** Provider implementation for Context type. */
public final class ContextFactory implements InstanceProvider {

  public final BattleModeStatusAction module;

  /**
   * Throws NullPointerException when the module's context is null; get applies the same check.
   */
  public final Context getContext() {
    Context context = module.context;
    Objects.requireNonNull(context);
    return context;
  }

  public ContextFactory(BattleModeStatusAction module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    Context instance = module.context;
    Objects.requireNonNull(instance);
    return instance;
  }
}
