package app.dailylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Inflates one daily row's binding from the layout inflater, the parent and attachToParent.
 */
interface Inflater<V : ViewBinding> : (LayoutInflater, ViewGroup, Boolean) -> V
