package b8

import android.graphics.drawable.Drawable
import com.lornetec.pocketquest.data.type.TypeMonster

/**
 * A monster type ready to show: its picture (loaded on first read), the type and its display name.
 */
data class TypeNameUIEntity(
    @JvmField val drawable: Lazy<Drawable>,
    @JvmField val type: TypeMonster,
    @JvmField val name: String,
)
