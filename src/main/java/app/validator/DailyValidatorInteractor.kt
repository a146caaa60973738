/*
 * Checks a daily-quest scan against its screenshot and turns the entries that pass into views.
 * validate maps the domain list to UI entries. For each entry it uses scanHorizontalEdge and
 * scanVerticalEdge to walk pixels from the detected box: they find a light right edge, extend it
 * up and down, and look left along the middle row for grey runs that decide whether the reward
 * list is kept. Entries that overlap a later entry are dropped. An empty result logs a failure and
 * throws RetryableException; otherwise success is logged and the list goes to dailyViewCreator.
 */
package app.validator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import app.ad.creator.DailyViewCreator
import app.berry.DailyDomainListToUIMapper
import app.daily.DailyAndPointUIEntity
import app.domain.DailyAndPointListDomainEntity
import app.error2.RetryableException
import app.log.Logger
import app.splitinstall.DialogFactory.createBuilder
import app.window.AlertWindowHandler
import logging.EventLogger
import app.preferences.AppPreferences
import app.preferences.Display
import app.prefs.ThemePreferences
import scanning.ScanSite
import tracing.TraceFactory

internal class DailyValidatorInteractor(
  private val context: Context,
  private val dailyPreferences: Display,
  private val appPreferences: AppPreferences,
  private val dailyViewCreator: DailyViewCreator,
  private val logAnalytics: Logger,
  private val analytics: EventLogger,
  private val mapper: DailyDomainListToUIMapper,
  private val errorHandler: Lazy<AlertWindowHandler>,
  private val performance: TraceFactory,
  private val themeAppPreferences: ThemePreferences
) : Validator<DailyAndPointListDomainEntity> {

  /**
   * Read once, on first access, then scaled into run lengths in pixels; for example, density 2.5
   * gives a light-edge run of 4 * 2.5 = 10 pixels.
   */
  private val density by lazy { appPreferences.getRealDensity() }

  override suspend fun validate(data: DailyAndPointListDomainEntity) {
    val list = ArrayList<DailyAndPointUIEntity>()
    val builder = createBuilder(context, themeAppPreferences)
    data.dailyAndPointList
      .run { mapper.invokeDailyAndPoint(builder, this, dailyPreferences.isDailyMonsterNameShown) }
      .run {
        val screenshot = data.screenshot
        // The largest valid coordinates; the scans keep every getPixel coordinate at or below
        // these bounds.
        val maxY = screenshot.height - 1
        val maxX = screenshot.width - 1
        // The returned value is invoked once, after the overlap filter, so the trace spans every
        // entry's pixel scans and the filter.
        val trace = performance.startTrace("Validator_Daily")
        forEach { dailyAndPoint ->
          val daily = dailyAndPoint.dailyEntity
          val points = dailyAndPoint.pointList
          // The scan row is the fourth point's y, clamped to the last row so getPixel stays in
          // range.
          val topY = points[3].y.coerceAtMost(maxY)
          // The left limit comes from points[1].x, capped at maxX - maxX / 3; with maxX 1080 it is
          // at most 720, so every horizontal scan covers at least the right third of the width.
          val minX = points[1].x.coerceAtMost(maxX - maxX / 3)

          logAnalytics.logObject(this@DailyValidatorInteractor, "P:\n$daily", 2)

          logAnalytics.logObject(this@DailyValidatorInteractor, "found 1 $minX", 2)
          // Walks left along topY for 4 * density consecutive light pixels; the result is one
          // pixel left of that run, or minX when no such run is met.
          val stage5End = scanHorizontalEdge(
            bitmap = screenshot,
            maxX = maxX,
            y = topY,
            density = (4 * density).toInt(),
            minX = minX
          ) { r, g, b -> b > 230 || g > 198 }
          logAnalytics.logObject(this@DailyValidatorInteractor, "questEndX = $stage5End;", 2)

          logAnalytics.logObject(this@DailyValidatorInteractor, "found 2", 2)
          // Climbs the column at stage5End while pixels stay light or yellow; t > 0 stops the
          // climb before row 0 is read.
          val (stage5Top, stage5Top2) =
            scanVerticalEdge(screenshot, stage5End, topY, -1) { t ->
              t > 0
            }
          logAnalytics.logObject(this@DailyValidatorInteractor, "questTopY = $stage5Top;", 2)

          logAnalytics.logObject(this@DailyValidatorInteractor, "found 3", 2)
          // The same walk downward; b < maxY stops the walk before the last row is read.
          val (stage5Bottom, stage5Bottom2) =
            scanVerticalEdge(screenshot, stage5End, topY, 1) { b ->
              b < maxY
            }
          // True when either vertical walk met a yellow pixel; it is compared with daily.event
          // below to decide whether the entry is kept.
          val withOffset = stage5Top2 || stage5Bottom2
          logAnalytics.logObject(this@DailyValidatorInteractor, "questBottomY - $stage5Bottom;", 2)

          // Integer midpoint; for example, top 40 and bottom 71 give an offset of 15 and a middleY
          // of 55.
          val stage5YOffset = (stage5Bottom - stage5Top) / 2
          val middleY = stage5Top + stage5YOffset

          logAnalytics.logObject(this@DailyValidatorInteractor, "found 4", 2)
          val density12 =
            ((if (minX > maxX - (maxX / 6)) {
                6
              } else {
                4
              }) * density).toInt()
          // Looks left from stage5End along the middle row for density12 consecutive grey pixels,
          // where r, g and b are equal.
          val end =
            scanHorizontalEdge(
              bitmap = screenshot,
              maxX = stage5End,
              y = middleY,
              density = density12,
              minX = minX
            ) { r, g, b -> g == r && r == b }
          // The run found covers end + 1 to end + density12, so icoEndX is its rightmost pixel;
          // for example, with density12 10 and a run from 191 to 200, end is 190 and icoEndX is
          // 200.
          val icoEndX = end + density12
          logAnalytics.logObject(this@DailyValidatorInteractor, "icoEndX - $icoEndX;", 2)

          logAnalytics.logObject(this@DailyValidatorInteractor, "found 5", 2)
          // Starts at end, just left of the first grey run, so x > minX means a second full grey
          // run was found before minX.
          val x =
            scanHorizontalEdge(
              bitmap = screenshot,
              maxX = icoEndX - density12,
              y = middleY,
              density = density12,
              minX = minX
            ) { r, g, b -> g == r && r == b }
          logAnalytics.logObject(this@DailyValidatorInteractor, "icoStartX - $x;", 2)
          logAnalytics.logObject(this@DailyValidatorInteractor, "minX - $minX;", 2)

          // The box's rows are replaced by the scanned top and bottom only when one of the scans
          // stopped short of minX.
          if (stage5End > minX || x > minX) {
            points[0].y = stage5Top
            points[1].y = stage5Top
            points[2].y = stage5Bottom
            points[3].y = stage5Bottom
          }
          // The right side always becomes stage5End, even when the light-edge scan ran all the way
          // to minX.
          points[1].x = stage5End
          points[2].x = stage5End
          val dailyEntity =
            if (x > minX) {
              logAnalytics.logObject(this@DailyValidatorInteractor, "SUCCESS", 2)
              // The rewards are kept, as a new list, only when the second grey run was found;
              // otherwise they are emptied.
              daily.copy(rewardList = daily.rewardList.toList())
            } else {
              logAnalytics.logObject(this@DailyValidatorInteractor, "x2 x3 not found - clear", 2)
              daily.copy(rewardList = emptyList())
            }
          // Tests the original rewardList, not the possibly cleared one. Entries without rewards
          // are always kept; others are kept only when event equals whether yellow was seen.
          if (daily.event == withOffset || daily.rewardList.isEmpty()) {
            list.add(dailyAndPoint.copy(dailyEntity = dailyEntity))
          }
        }

        // Keep only entries whose area does not overlap any later entry.
        val listSecond = mutableListOf<DailyAndPointUIEntity>()
        // Each entry is tested only against later ones, so the last entry always survives, and of
        // two overlapping entries the earlier is dropped. Each Rect runs from point 0 (left, top)
        // to point 1's x and point 2's y.
        list.forEachIndexed { index, firstKey ->
          val anyIntersect =
            list.filterIndexed { indexer, _ -> indexer > index }
              .any { secondKey ->
                Rect(
                  firstKey.pointList[0].x,
                  firstKey.pointList[0].y,
                  firstKey.pointList[1].x,
                  firstKey.pointList[2].y
                )
                  .intersect(
                    Rect(
                      secondKey.pointList[0].x,
                      secondKey.pointList[0].y,
                      secondKey.pointList[1].x,
                      secondKey.pointList[2].y
                    )
                  )
              }
          if (!anyIntersect) {
            listSecond.add(firstKey)
          }
        }

        trace()

        // One instance serves both the throw below and the alert check.
        val exception = RetryableException(code = ScanSite.DAILY.messageRes)
        val shouldShowAlert = dailyPreferences.isScannerExperimentalEnabled
        // The isTessRemoved value is passed as isInfo to both the fail log and the success log.
        val isDebug = appPreferences.isTessRemoved()
        if (listSecond.isEmpty()) {
          ScanSite.DAILY.logScanFail(
            analytics = analytics,
            isInfo = isDebug
          )
          throw exception
        }

        val isX2X3NotFound = listSecond
          .none { it.dailyEntity.rewardList.isNotEmpty() }
        if (shouldShowAlert) {
          // any runs on the mapped list before clearing, so the alert fires only when the mapper
          // produced rewards but every surviving entry had its rewards cleared.
          if (isX2X3NotFound && any { it.dailyEntity.rewardList.isNotEmpty() }) {
            errorHandler.value.test(exception)
          }
        }

        ScanSite.DAILY
          .logScanSuccess(
            analytics = analytics,
            isInfo = isDebug
          )
        // Reached only with a non-empty listSecond.
        dailyViewCreator.create(listSecond)
      }
  }

  /**
   * Walks left from [maxX] on row [y] until [density] pixels in a row match [matcher]
   * or [minX] is reached, and returns the x where it stopped.
   */
  fun scanHorizontalEdge(
    bitmap: Bitmap,
    maxX: Int,
    y: Int,
    density: Int,
    minX: Int,
    matcher: (r: Int, g: Int, b: Int) -> Boolean,
  ): Int {
    logAnalytics.logObject(this, "start $maxX $y $density", 2)
    // The do-while reads the pixel at maxX before checking the bounds, so when maxX <= minX one
    // pixel is still read and maxX - 1 is returned.
    var result = maxX
    var equalsPixelCounter = 0
    // Holds the current run of similar pixels for logging only. It is cleared when a pixel differs
    // from the previous one in all three channels; a change in just one or two channels extends
    // the run.
    val list = mutableListOf<Triple<Int, Int, Int>>()
    do {
      val pixel = bitmap.getPixel(result, y)
      val red = pixel shr 16 and 0xff
      val green = pixel shr 8 and 0xff
      val blue = pixel and 0xff
      when {
        list.lastOrNull()?.let {
          (it.first != red &&
              it.second != green &&
              it.third != blue)
        } == true -> {
          logAnalytics.logObject(
            this,
            "${result + 1 + list.size}-${result + 1} ${list.last().first} ${list.last().second} " +
              "${list.last().third} ${list.size}",
            2
          )
          list.clear()
        }
      }
      list.add(Triple(red, green, blue))
      result--
      equalsPixelCounter =
        if (matcher(red, green, blue)) {
          equalsPixelCounter + 1
        } else {
          0
        }
    } while (result > minX && density != equalsPixelCounter)

    list.lastOrNull()?.let {
      logAnalytics.logObject(
        this,
        "${result + 1 + list.size}-${result + 1} ${it.first} ${it.second} ${it.third} ${list.size}",
        2
      )
    }
    return result
  }

  /**
   * Walks along column [maxX] from [mayBeY] in steps of [addition] while the pixels stay
   * light or yellow and [matcher] accepts the next y. Returns the y where it stopped and
   * whether a yellow pixel was met.
   */
  fun scanVerticalEdge(
    bitmap: Bitmap,
    maxX: Int,
    mayBeY: Int,
    addition: Int,
    matcher: (Int) -> Boolean,
  ): Pair<Int, Boolean> {
    logAnalytics.logObject(this, "start $maxX $mayBeY $addition", 2)
    // Set once any inspected pixel passes the yellow test, and stays set.
    var foundYellow = false
    var result = mayBeY
    var next = false
    var rgbList = mutableListOf<Triple<Int, Int, Int>>()
    while (true) {
      val pixel = bitmap.getPixel(maxX, result)
      val red = pixel shr 16 and 0xff
      val green = pixel shr 8 and 0xff
      val blue = pixel and 0xff
      when {
        rgbList.lastOrNull()?.let {
          (it.first != red &&
              it.second != green &&
              it.third != blue)
        } == true -> {
          logAnalytics.logObject(
            this,
            "$result ${rgbList.last().first} ${rgbList.last().second} ${rgbList.last().third} ${rgbList.size}",
            2
          )
          rgbList.clear()
        }
      }
      rgbList.add(Triple(red, green, blue))
      // The step happens before the checks, so the returned y is one step past the last pixel
      // read. For example, walking up from 50 where 50 and 49 are light and 48 is dark returns 47.
      result += addition

      // Yellow means red above 205 with blue at most 229 and green at most 197, which the light
      // test would reject, so yellow pixels also let the walk continue.
      val isYellow = red > 205 && blue < 230 && green < 198
      foundYellow = foundYellow || isYellow
      next = (green > 198 || blue > 230 || isYellow)

      // The matcher is given the next y before that pixel is read, which keeps getPixel inside the
      // bitmap.
      if (!next || !matcher(result)) {
        break
      }
    }

    rgbList.lastOrNull()?.let {
      logAnalytics.logObject(this, "$result $it ${rgbList.size}", 2)
    }
    return Pair(result, foundYellow)
  }
}
