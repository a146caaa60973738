/*
 * When ads are not purchased, a ticker drives a flow on the main dispatcher that publishes
 * remainingTime on each tick. The value is the formatted time left until the next day boundary in
 * the UTC millisecond scale if a video ad was already shown today, otherwise null. The ticker
 * channel is created on the view model's scope and is cancelled in onCleared before the base
 * cleanup runs.
 */
package dex.viewmodel

import app.animation.launchFrom

import app.datetime.DateFormatUtil

import app.event.LiveEvent
import preferences.PurchaseRepository

import app.time.formatEpochMillisUtc
import app.time.toEpochMillisUtc

import app.timer.tickFlow

import app.ui2.BaseViewModel


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

import java.time.LocalDateTime

import java.util.concurrent.TimeUnit

class GuideMainViewModel(
    purchasePreferences: PurchaseRepository,
) : BaseViewModel() {

    val isPurchased = purchasePreferences.isAdsPurchased()

    val remainingTime = LiveEvent<String?>()

    private val ticker: ReceiveChannel<Unit> = tickFlow(1000L, 0L, scope)

    init {
        // Purchase state is read once at construction, so a purchase made later does not stop a
        // ticker that is already running.
        if (!isPurchased) {
            launchFrom(Dispatchers.Main) {
                val formatter = DateFormatUtil.getTimeFormatter()
                ticker.receiveAsFlow().onEach {
                    val msg = if (purchasePreferences.isVideoAdShownToday) {
                        val now = LocalDateTime.now()
                        val currentDateTimeMs = now.toEpochMillisUtc()

                        // Start of the next day
                        val nextBoxOpenTimeMs = TimeUnit.DAYS.toMillis(TimeUnit.MILLISECONDS.toDays(
                            currentDateTimeMs)+1)

                        // Time left until then
                        val remainingTimeMs = nextBoxOpenTimeMs-currentDateTimeMs

                        // Format the remaining time
                        formatter.formatEpochMillisUtc(remainingTimeMs)
                    } else null

                    remainingTime.value = msg
                }.collect()
            }
        }
    }

    override fun onCleared() {
        ticker.cancel(null)
        super.onCleared()
    }

}
