/*
 * Pairs a list of screen points with a daily UI entity; the two are equal only when their runtime
 * classes match and both fields are equal.
 */
package app.daily

import android.graphics.Point

data class DailyAndPointUIEntity(
  val pointList: List<Point>, val dailyEntity: DailyUiEntity
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as DailyAndPointUIEntity
    if (pointList != other.pointList) return false
    if (dailyEntity != other.dailyEntity) return false
    return true
  }
}
