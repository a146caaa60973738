/*
 * Recognizes the daily screen by a dailyList prefix on a text block that starts above half of the
 * longer display side. It then collects the dailies from the input together with the repository
 * entries and passes them to the validator. The callback runs after collection and before
 * validation. Input without such a block goes on through next.
 */
package app.text.chain

import android.content.Context
import app.daily2.DailyScanner
import app.domain.DailyAndPointListDomainEntity
import app.log.Logger
import app.preferences.AppPreferences
import recognition.RecognitionInput
import app.ocr2.SuspendConsumer
import app.repository.ListingRepository
import app.validator.Validator
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import tracing.TraceFactory

class DailyChain @Inject constructor(
    @ApplicationContext context: Context,
    nextRecognizerChain: @JvmSuppressWildcards SuspendConsumer<RecognitionInput>,
    performance: TraceFactory,
    analytics: Logger,
    private val appPreferences: AppPreferences,
    private val dailyRepository: ListingRepository,
    private val validatorInteractor: Validator<DailyAndPointListDomainEntity>
) :
    DailyScanner<RecognitionInput>(
        nextRecognizerChain, performance,
        "Chain_Daily", analytics
    ) {

    // Larger of the two display sizes
    private val threshold: Int by lazy {
        // Computed once on first use, so later display size changes are not picked up by this
        // instance.
        context.applicationContext.resources.run {
            appPreferences.getDisplayHeight(this).coerceAtLeast(appPreferences.getDisplayWidth(this))
        }
    }

    override suspend fun performChain(
        input: RecognitionInput,
        next: suspend () -> Unit,
        callback: () -> Unit
    ) {
        // A daily keyword has to be found in the upper half
        val isDaily = input!!.textBlocks.any { block ->
            block.pointArr.first().y < threshold / 2 &&
                    input.scanType.dailyList.any {
                        block.normalizedText.startsWith(it)
                    }
        }
        // With a threshold of 2400, a block qualifies only if its first point has y below 1200.
        // That first point is the only one tested.
        if (isDaily) {
            val dailyEntries = dailyRepository.getEntries()
            val dailies = collectDailies(input, dailyEntries)
            callback!!()
            validatorInteractor.validate(dailies)
        } else {
            next!!()
        }
    }
}
