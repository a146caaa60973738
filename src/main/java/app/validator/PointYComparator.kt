/*
 * Orders story entries top to bottom by the y of their first point.
 */
package app.validator

import story.entity.StoryAndPointDomainEntity
import java.util.Comparator

internal class PointYComparator : Comparator<StoryAndPointDomainEntity> {
  override fun compare(
    o1: StoryAndPointDomainEntity,
    o2: StoryAndPointDomainEntity
  ): Int = compareValues(o1.pointArr.first().y, o2.pointArr.first().y)
}
