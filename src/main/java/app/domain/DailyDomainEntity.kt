/*
 * Immutable daily record: id, values, hint, end time in milliseconds, position, event flag and
 * monsters.
 */
package app.domain

import monster.model.SimpleMonsterEntity

data class DailyDomainEntity(
  val id: Int,
  val valueList: List<String>,
  val hint: String,
  val endTimeMillis: Long,
  val position: Int,
  val event: Boolean,
  val monsterList: List<SimpleMonsterEntity>
) {
  init {
    toString()
  }
}
