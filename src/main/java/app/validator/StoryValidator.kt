/*
 * Filters a story scan by sampling one screenshot pixel per entry, merges entries that share a
 * story position, and passes the result, ordered top to bottom, to storyViewCreatorInteractor. An
 * entry survives when the sampled pixel beside its left edge has green above 190 or when it
 * already has a stage. If none survive, a failure is logged and RetryableException is thrown.
 * Merging uses a SparseArrayCompat keyed by position, and PointYComparator sets the final order.
 */
package app.validator

import android.graphics.Color
import androidx.collection.SparseArrayCompat
import androidx.collection.valueIterator
import app.error2.RetryableException
import app.log.Logger
import app.story.view.StoryViewCreator
import logging.EventLogger
import app.preferences.AppPreferences
import scanning.ScanSite
import story.entity.StoryAndPointDomainEntity
import story.entity.StoryAndPointListDomainEntity

internal class StoryValidator(
  private val storyViewCreatorInteractor: StoryViewCreator,
  private val analytics: EventLogger,
  private val logAnalytics: Logger,
  private val appPreferences: AppPreferences
) : Validator<StoryAndPointListDomainEntity> {

  private val density by lazy { appPreferences.getRealDensity() }

  override suspend fun validate(data: StoryAndPointListDomainEntity) {
    val list = mutableListOf<StoryAndPointDomainEntity>()
    data.screenshot
      .run {
        val maxY = this.height - 1
        data.storyAndPointList
          .map {
            // The sample is shifted ceil(4 * density) pixels left of the box; for example, density
            // 2.75 gives 11.
            val pointX = Math.ceil((4 * density).toDouble())
              .toFloat()
              .toInt()
            val leftTopY = it.pointArr[0].y
              .coerceAtMost(maxY)
            // x is clamped at 0 and y at maxY, so the sampled pixel stays inside the bitmap when
            // the box is near the left or bottom edge.
            val leftTopX = it.pointArr[0].x
              .minus(pointX).coerceAtLeast(0)
            val leftBottomY = it.pointArr[3].y
              .coerceAtMost(maxY)
            val leftBottomX = it.pointArr[3].x
              .minus(pointX).coerceAtLeast(0)

            // The sample is the midpoint of the shifted left edge, between its top and bottom
            // corners.
            val middleY = (leftTopY + leftBottomY) / 2
            val middleX = (leftTopX + leftBottomX) / 2
            val pixelColor = getPixel(middleX, middleY)
            val blue = Color.blue(pixelColor)
            val green = Color.green(pixelColor)
            val red = Color.red(pixelColor)

            logAnalytics.logObject(
              this@StoryValidator,
              "middleX - $middleX; middleY - $middleY; blue - $blue; green - $green; red - $red; stage - ${it.stage}; ${it.storyEntity.hint}"
            )

            // The pair's first value is never read; the filter drops null seconds, so the !! only
            // sees kept entries.
            it to it.takeIf { green > 190 || it.stage != null }
          }
          .filter { it.second != null }
          .forEach { (_, second) -> list.add(second!!) }
      }

    if (list.isEmpty()) {
      val exception = RetryableException(code = ScanSite.STORY.messageRes)
      ScanSite.STORY.logScanFail(
        analytics = analytics,
        isInfo = appPreferences.isTessRemoved()
      )
      throw exception
    } else {
      logAnalytics.logObject(this, "SUCCESS", 2)
    }

    // One entry per story position; a later entry supplies a missing stage or a higher point.
    val map = SparseArrayCompat<StoryAndPointDomainEntity>()
    list.forEach { element ->
      val value = map[element.storyEntity.position]
      if (value == null) {
        map.put(element.storyEntity.position, element)
      } else {
        // For example, if the stored stage is null, its y is 300 and the new y is 250, both the
        // points and the stage are taken. With a new y of 350 only the stage is taken. If the
        // stage is set and the new y is 250, only the points are taken. Equal y counts as not
        // higher.
        val firstNull = value.stage == null
        val secondMore = value.pointArr.first().y > element.pointArr.first().y
        when {
          firstNull && secondMore -> {
            map.replace(
              element.storyEntity.position,
              value.copy(
                pointArr = element.pointArr,
                stage = element.stage
              )
            )
          }
          firstNull -> {
            map.replace(
              element.storyEntity.position,
              value.copy(stage = element.stage)
            )
          }
          secondMore -> {
            map.replace(
              element.storyEntity.position,
              value.copy(pointArr = element.pointArr)
            )
          }
        }
      }
    }
    // Values come out in position order and are then re-sorted by the first point's y.
    storyViewCreatorInteractor.create(
      hints = data.allHistoryList,
      date = map.valueIterator().asSequence()
        .sortedWith(PointYComparator())
        .toList()
    )
  }
}
