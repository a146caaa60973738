/*
 * Loads the daily entries from the repository, drops those whose end time has passed, maps them to
 * UI entities and publishes the list through items, with loadingState true while a load runs. The
 * init block seeds items with a "CLAIM REWARD!" placeholder when ads are not purchased, starts the
 * ticker, and, when hasDailyTranslationSetting is set, registers a change listener that calls
 * updateAll. onCleared removes that listener. updateAll ignores calls while a load is active.
 */
package app.overlay

import android.content.SharedPreferences
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import app.berry.DailyDomainListToUIMapper
import app.coroutines.lazyJob
import app.daily.DailyUiEntity
import app.log.Logger
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import app.preferences.Display
import preferences.PurchaseRepository
import app.prefs.ThemePreferences
import app.prefs.TranslatePreferences
import app.repository.ListingRepository
import app.ticker.TickerStateFlow
import app.ui2.BaseViewModel
import kotlinx.coroutines.Job
import java.util.Locale
import kotlin.properties.Delegates.observable

class DailyViewModel(
    private val logAnalytics: Logger,
    private val dailyRepository: ListingRepository,
    private val purchasePreferences: PurchaseRepository,
    private val translatePreferences: TranslatePreferences,
    private val appPreferences: AppPreferences,
    private val themePreferences: ThemePreferences,
    private val analyticsPreferences: AnalyticsPreferences,
    private val dailyPreferences: Display,
    private val mapper: DailyDomainListToUIMapper
) : BaseViewModel() {

    val tickerState = TickerStateFlow()

    // Assigning a new job cancels the previous one
    private val downloadJobDelegate = observable<Job?>(null) { _, oldValue, _ ->
        oldValue?.cancel()
    }
    /**
     * Because updateAll returns early while the current job is active, the cancel in the delegate
     * only reaches a job that is no longer active.
     */
    private var downloadJob: Job? by downloadJobDelegate

    /**
     * Stays null when hasDailyTranslationSetting is false, so onCleared has nothing to remove.
     */
    private var preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    val loadingState = MutableLiveData(true)
    val items = MutableLiveData<List<DailyUiEntity>>()

    init {
        preferenceListener = translatePreferences.takeIf { it.hasDailyTranslationSetting }?.addOneShotChangeListener {
            updateAll()
        }
        // Shows the reward placeholder at position 0 before the first load finishes.
        if (!purchasePreferences.isAdsPurchased()) {
            items.value = listOf(
                DailyUiEntity(0, "", SpannableString("CLAIM REWARD!"), 0L, 0, false, rewardList = emptyList())
            )
        }
        tickerState.start(this)
    }

    override fun onCleared() {
        preferenceListener?.let(translatePreferences::removeChangeListener)
        super.onCleared()
    }

    fun updateAll() {
        logAnalytics.logObject(this, "try load - $downloadJob")
        // A call during an active load is dropped, not queued.
        if (downloadJob?.isActive == true) {
            return
        }
        downloadJob = lazyJob {
            logAnalytics.logObject(this, "start load - $downloadJob")
            // Captured before refresh, so an entry ending between this moment and the filter is
            // still kept.
            val now = System.currentTimeMillis()
            dailyRepository.refresh()
            val newItems = dailyRepository.getEntries().filter { it.endTimeMillis > now }
                .let {
                    mapper.invoke(it, dailyPreferences.isDailyMonsterNameShown)
                }
                .toMutableList()
            // The support entry uses position Int.MIN_VALUE, so sorting places it first.
            val isSupportOffer = Locale.getDefault().language in listOf("en", "ru", "uk")
            if (
                isSupportOffer
            ) {
                newItems += DailyUiEntity(
                    Int.MIN_VALUE,
                    "",
                    SpannableString(""),
                    0,
                    Int.MIN_VALUE,
                    false,
                    rewardList = arrayListOf()
                )
            }

            // With ads purchased, every negative-position entry is removed, including the support
            // entry. Otherwise an existing position-0 entry is replaced by the placeholder, or one
            // is appended, so exactly one slot at 0 shows it.
            if (purchasePreferences.isAdsPurchased()) {
                newItems.removeIf { it.position < 0 }
            } else if (newItems.any { it.position == 0 }) {
                val index = newItems.indexOfFirst { it.position == 0 }
                newItems[index] = DailyUiEntity(0, "", SpannableString("CLAIM REWARD!"), 0L, 0, false, rewardList = emptyList())
            } else {
                newItems += DailyUiEntity(0, "", SpannableString("CLAIM REWARD!"), 0L, 0, false, rewardList = emptyList())
            }
            if (newItems.size > 1) {
                newItems.sortWith(EntryOrderComparator())
            }

            items.value = newItems
        }.doOnPreStart {
            loadingState.value = true
        }.onCancel {
            logAnalytics.logObject(this@DailyViewModel, "try load -- $downloadJob")
        }.doOnCompletionMain {
            loadingState.value = false
        }.start()
    }

    /**
     * compareTo avoids the wraparound a subtraction would hit: Int.MIN_VALUE - 1 wraps to
     * Int.MAX_VALUE and would sort the support entry last.
     */
    class EntryOrderComparator : Comparator<DailyUiEntity> {
        override fun compare(a: DailyUiEntity, b: DailyUiEntity): Int =
            a.position.compareTo(b.position)
    }
}
