/*
 * Pairs a daily entity with the point array of a text block, so that two instances are equal when
 * their point arrays match element by element and their dailies are equal.
 */
package app.domain

import android.graphics.Point

import app.textblock.TextBlock

class DailyAndPointDomainEntity(
  entity: TextBlock,
  val daily: DailyDomainEntity
) {
  /**
   * copyOf takes a copy, so later writes to the text block's array do not change these points.
   */
  val points = entity.pointArr.copyOf()
  val summary = lazy(this::toString)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as DailyAndPointDomainEntity

    if (!points.contentEquals(other.points)) return false
    if (daily != other.daily) return false

    return true
  }

  override fun hashCode(): Int {
    var result = points.contentHashCode()
    result = 31 * result + daily.hashCode()
    return result
  }
}
