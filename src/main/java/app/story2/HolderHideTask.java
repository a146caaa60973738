/*
 * Runnable that clears the dirty flag on one view holder, doing the same as kind 0 of
 * DeferredHolderTask. The holder must be a BindingViewHolder, or the cast throws
 * ClassCastException.
 */
package app.story2;

import androidx.recyclerview.widget.RecyclerView;

import app.list.BindingViewHolder;

public final class HolderHideTask implements Runnable {
    public final RecyclerView.ViewHolder holder;
    
    @Override
    public final void run() {
        final RecyclerView.ViewHolder $holder = this.holder;
        ((BindingViewHolder) $holder).setDirty(false);
    }
    
    public HolderHideTask(final RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }
}
