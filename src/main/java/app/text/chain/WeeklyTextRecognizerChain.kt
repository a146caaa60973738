/*
 * Handles the weekly step of a recognition chain. When some recognized text block contains the
 * scan type's weekly marker, it loads the weekly listings that are still running and maps them for
 * display. It then shows the listing that ends soonest, anchored to that block's points. Otherwise
 * it hands off to the fallback supplied by the base chain.
 */
package app.text.chain

import app.ad.creator.DailyViewCreator
import app.daily.DailyAndPointUIEntity
import app.berry.DailyDomainListToUIMapper
import app.daily2.BaseRecognizerChain
import app.domain.DailyDomainEntity
import app.log.Logger
import logging.EventLogger
import app.ocr2.SuspendConsumer
import app.preferences.AppPreferences
import app.preferences.Display
import recognition.RecognitionInput
import app.repository.ListingRepository
import scanning.ScanSite
import tracing.TraceFactory

internal class WeeklyTextRecognizerChain(
    appPreferences: AppPreferences,
    nextRecognizerChain: SuspendConsumer<RecognitionInput>,
    clickAnalytics: EventLogger,
    analytics: Logger,
    performance: TraceFactory,
    private val dailyRepository: ListingRepository,
    private val dailyPreferences: Display,
    private val dailyViewCreator: DailyViewCreator,
    private val mapper: DailyDomainListToUIMapper
) : BaseRecognizerChain<RecognitionInput>(
    appPreferences,
    nextRecognizerChain,
    clickAnalytics,
    analytics,
    "Chain_Weekly",
    ScanSite.WEEKLY,
    performance
) {

    suspend fun getWeeklyList(): List<DailyDomainEntity> {
        val time = System.currentTimeMillis()

        // Keeps entries whose position is -1 or -2 and whose end time is still ahead, sorted by
        // end time ascending; for example, entries ending in two hours and in one hour come out
        // with the one-hour entry first.
        return dailyRepository.getEntries()
            .filter {
                (it.position == -2 || it.position == -1)
                        && it.endTimeMillis > time
            }
            .sortedWith(DateComparator())
    }

    override suspend fun performChain(
        input: RecognitionInput,
        fallback: suspend () -> Unit,
        callback: () -> Unit
    ) {
        // Only the first matching block is used; with no match the method returns through the
        // fallback and no listings are loaded.
        val point = input.textBlocks.firstOrNull {
            it.normalizedText.contains(input.scanType.weekly)
        } ?: return fallback()

        val list = getWeeklyList()
        val enabled: Boolean = dailyPreferences.isDailyMonsterNameShown

        val ui = mapper(list, enabled)

        val first = ui.firstOrNull()
        // An empty mapped list yields an empty list, so the view creator is still called but has
        // nothing to place.
        val listToShow: List<DailyAndPointUIEntity> = first?.let {
            listOf(
                DailyAndPointUIEntity(
                    pointList = point.pointArr.toList(),
                    dailyEntity = it,
                )
            )
        } ?: emptyList()

        // The callback runs before the view is created, and only on the matching path.
        callback()

        dailyViewCreator.create(listToShow)
    }

    private class DateComparator : Comparator<DailyDomainEntity> {

        override fun compare(o1: DailyDomainEntity, o2: DailyDomainEntity): Int {
            return o1.endTimeMillis.compareTo(o2.endTimeMillis)
        }
    }
}
