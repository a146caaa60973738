package app.monster.mapping

import com.lornetec.pocketquest.data.raw.entity.monster.type.TypeMonsterHintNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.type.TypeMonsterValueNetworkEntity
import app.monster.type.MonsterTypeDomainEntity
import app.monster.type.TypeNameDomainEntity

/**
 * Entries whose type is null are dropped. Every type in each list is looked up in hintList
 * separately.
 */
fun List<TypeMonsterValueNetworkEntity>.mapMonsterList(
	context: MonsterMapperContext,
	hintList: List<TypeMonsterHintNetworkEntity>,
): List<MonsterTypeDomainEntity> {

	val mapper = context.networkToDomainMapper

	// The result can be shorter than the input, so indexes may not line up with it.
	return mapNotNull { entity ->

		entity.type?.let {
			MonsterTypeDomainEntity(
				mainType = TypeNameDomainEntity(
					it,
					hint = mapper.findHint(it, hintList)
				),
				effectiveList = entity.effective.map { type -> TypeNameDomainEntity(type, hint = mapper.findHint(type, hintList)) },
				ineffectiveList = entity.noEffective.map { type -> TypeNameDomainEntity(type, hint = mapper.findHint(type, hintList)) },
				vulnerabilityList = entity.vulnerability.map { type ->
					TypeNameDomainEntity(
						type,
						hint = mapper.findHint(type, hintList)
					)
				},
				dominanceList = entity.dominance.map { type ->
					TypeNameDomainEntity(
						type,
						hint = mapper.findHint(type, hintList)
					)
				},
				blackDominanceList = entity.blackDominance.map { type ->
					TypeNameDomainEntity(
						type,
						hint = mapper.findHint(type, hintList)
					)
				},
				blackIneffectiveList = entity.blackNoEffective.map { type ->
					TypeNameDomainEntity(
						type,
						hint = mapper.findHint(type, hintList)
					)
				}
			)
		}
	}
}
