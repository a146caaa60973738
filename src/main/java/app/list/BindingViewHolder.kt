package app.list

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base ViewHolder that provides a dirty flag and access to fields
 */
@Suppress("MemberVisibilityCanBePrivate")
open class BindingViewHolder<V : ViewBinding, T : Any>(private val viewBinding: V? = null, view: View = viewBinding?.root!!) : RecyclerView.ViewHolder(view) {

    /** The row's binding; a holder built from a bare view has none and throws here. */
    open val binding: V get() = viewBinding!!

    var dirty = false

    /**
     * The data for the list item
     */
    @get:JvmName("currentEntity") @set:JvmName("assignEntity")
    lateinit var entity: T

    constructor(view: View) : this(null, view)

    constructor(parent: ViewGroup, bindingFactory: (LayoutInflater, ViewGroup, Boolean) -> V)
            : this(bindingFactory(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false))

    fun getEntity() = entity

    open fun setEntity(entity: T) {
        this.entity = entity
    }

    val context: Context
        get() = itemView.context

    val resources: Resources
        get() = context.resources
}
