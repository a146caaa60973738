/*
 * Finds a monster type's display name in a hint list.
 */
package app.monster.mapping

import com.lornetec.pocketquest.data.raw.entity.monster.type.TypeMonsterHintNetworkEntity
import com.lornetec.pocketquest.data.type.TypeMonster

class NetworkToDomainMapper {
	/**
	 * With duplicate hints the first match wins; no matching entry yields an empty string.
	 */
	fun findHint(monster: TypeMonster, list: List<TypeMonsterHintNetworkEntity>): String =
		list.firstOrNull { it.type == monster }?.name ?: ""
}
