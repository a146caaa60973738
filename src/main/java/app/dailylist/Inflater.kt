package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates one daily row's binding from the layout inflater, the parent and attachToParent.
 */
typealias Inflater<V> = (LayoutInflater, ViewGroup, Boolean) -> V
