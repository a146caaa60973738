/*
 * Creates the battle-mode service and sets battle mode on through the AdViewListener from the
 * service's Koin scope under the local data qualifier. It then idles the background looper taken
 * from the global Koin container, so the work that the change posted runs. The test passes only if
 * that looper's thread is still alive afterwards, with the floating button at its default
 * position.
 */
package com.lornetec.pocketquest.view.service

import android.os.Looper
import app.di5.DispatcherQualifiers
import app.di5.Qualifiers
import app.settings.AdViewListener
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BattleModeServiceTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** With the floating button never moved, a battle-mode change leaves the service's looper running. */
    @Test
    fun battleModeChangeWithTheDefaultButtonPositionKeepsTheLooperAlive() {
        val service = Robolectric.buildService(BattleModeService::class.java).create().get()
        service.scope.get<AdViewListener>(AdViewListener::class, Qualifiers.localDataQualifier).setBattleModeActive(true)
        val looper = GlobalContext.get().get<Looper>(DispatcherQualifiers.backgroundQualifier)
        shadowOf(looper).idle()
        assertTrue(looper.thread.isAlive)
    }
}
