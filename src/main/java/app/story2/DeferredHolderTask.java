/*
 * Runnable that picks its work from kind. Kind 0 clears the dirty flag of a BindingViewHolder, and
 * every other kind asks a ProductListFragment's DailyViewModel to update all its data. The target
 * passed in must match the kind, or the cast in run throws ClassCastException.
 */
package app.story2;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.BindingFragment;
import app.list.BindingViewHolder;
import app.overlay.DailyViewModel;
import app.ui.products.ProductListFragment;

public final class DeferredHolderTask implements Runnable {
    public final int kind;
    public final Object target;
    
    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // Every kind except 0 lands here, so a wrong kind number reaches this cast rather
                // than failing quietly.
                BindingFragment fragment = (ProductListFragment) this.target;
                ((DailyViewModel) fragment.getViewModel()).updateAll();
                return;
            }
            case 0: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.target;
                ((BindingViewHolder) holder).setDirty(false);
                return;
            }
        }
    }
    
    public DeferredHolderTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
