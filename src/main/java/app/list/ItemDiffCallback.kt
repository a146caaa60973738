package app.list

import androidx.recyclerview.widget.DiffUtil

/**
 * Will compare two items from a list to see if they're different
 */
class ItemDiffCallback<T : Any>(val overrideAreItemsTheSame: (a: T, b: T) -> Boolean,
                          val overrideAreContentsTheSame: (a: T, b: T) -> Boolean) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T) = overrideAreItemsTheSame.invoke(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T) = overrideAreContentsTheSame.invoke(oldItem, newItem)
}
