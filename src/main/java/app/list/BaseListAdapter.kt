/*
 * Provides a ListAdapter whose diffing comes from two comparison lambdas, both defaulting to
 * equality, and whose binding step hands each row's item to its BindingViewHolder.
 */
package app.list

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Abstract ListAdapter base for adapters that receive a List<T> to display
 */
abstract class BaseListAdapter<T : Any>(areItemsTheSame: (a: T, b: T) -> Boolean = { a, b -> a == b },
                                        areContentsTheSame: (a: T, b: T) -> Boolean = { a, b -> a == b },
                                        callback: ItemDiffCallback<T> = ItemDiffCallback(areItemsTheSame, areContentsTheSame))
    : ListAdapter<T, RecyclerView.ViewHolder>(callback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast checks only the holder's class, not T, so each holder the subclass creates must
        // extend BindingViewHolder or binding throws.
        @Suppress("UNCHECKED_CAST")
        val viewHolder = holder as BindingViewHolder<*, T>
        // getOrNull leaves the holder untouched when the position is past the current list,
        // instead of throwing.
        currentList.getOrNull(position)?.let { viewHolder.setEntity(it) }
    }

    fun itemAt(position: Int): T = getItem(position)
}
