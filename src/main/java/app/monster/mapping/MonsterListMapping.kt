/*
 * Converts raw monster type records into domain entities. Each record's own type and every type in
 * its six relation lists gets a display name. The context's mapper finds each name by searching
 * the hint list.
 */
package app.monster.mapping

import com.lornetec.pocketquest.data.raw.entity.monster.type.TypeMonsterHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.type.TypeMonsterValueNetworkEntity
import app.monster.type.MonsterTypeDomainEntity
import app.monster.type.TypeNameDomainEntity

fun List<TypeMonsterValueNetworkEntity>.mapMonsterList(
	context: MonsterMapperContext,
	hintList: List<TypeMonsterHintNetworkEntity>,
): List<MonsterTypeDomainEntity> {

	val mapper = context.networkToDomainMapper

	// A record with a null type makes the let block yield null, and mapNotNull drops it, so the
	// result can be shorter than the input.
	return mapNotNull { entity ->

		entity.type?.let {
			MonsterTypeDomainEntity(
				entity = TypeNameDomainEntity(
					it,
					name = mapper.findHint(it, hintList)
				),
				effective = entity.effective.map { type -> TypeNameDomainEntity(type, name = mapper.findHint(type, hintList)) },
				noEffective = entity.noEffective.map { type -> TypeNameDomainEntity(type, name = mapper.findHint(type, hintList)) },
				vulnerability = entity.vulnerability.map { type ->
					TypeNameDomainEntity(
						type,
						name = mapper.findHint(type, hintList)
					)
				},
				dominance = entity.dominance.map { type ->
					TypeNameDomainEntity(
						type,
						name = mapper.findHint(type, hintList)
					)
				},
				blackDominance = entity.blackDominance.map { type ->
					TypeNameDomainEntity(
						type,
						name = mapper.findHint(type, hintList)
					)
				},
				blackEffective = entity.blackEffective.map { type ->
					TypeNameDomainEntity(
						type,
						name = mapper.findHint(type, hintList)
					)
				}
			)
		}
	}
}
