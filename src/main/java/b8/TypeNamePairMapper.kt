/*
 * Wraps a TypeNameMapper with the same context, size and prefix, and pairs its text with the
 * entity's type.
 */
package b8

import android.content.Context
import com.lornetec.pocketquest.data.type.TypeMonster

/**
 * The search text of a shown type, as TypeNameMapper makes it, paired with the type, so that
 * later sections can leave out the types listed here.
 */
open class TypeNamePairMapper(
    context: Context,
    size: Int,
    prefix: String = ""
) : (TypeNameUIEntity) -> Pair<CharSequence, TypeMonster> {
    /**
     * One inner mapper is created per instance and reused for every entity.
     */
    private val mapper = TypeNameMapper(context, size, prefix)

    override fun invoke(entity: TypeNameUIEntity): Pair<CharSequence, TypeMonster> = mapper(entity) to entity.type
}
