/*
 * Holds one rocket for the domain layer: its types, time values, hints, values, and grouped female
 * and male monster lists.
 */
package app.rocket.domain

import app.monster.type.MonsterTypeDomainEntity
import com.lornetec.pocketquest.data.type.RocketType
import monster.model.RocketMonsterEntity

data class RocketDomainEntity(
	// Id
	val id: Int?,
	// Тип покемона
	val typeHumanMonsterList: List<MonsterTypeDomainEntity>,
	val rocketType: RocketType,
	val clipboard: String?,
	val endMillis: Long,
	val startMillis: Long,
	val range: Long,
	// Подсказки
	val hintList: List<String>,
	// Значения
	val valueList: List<String>,
	val femaleList: List<List<RocketMonsterEntity>>,
	val maleList: List<List<RocketMonsterEntity>>
)
