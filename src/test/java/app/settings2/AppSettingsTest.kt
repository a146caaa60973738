/*
 * Checks that AppSettings ties the floating button's icon to PurchasePreferences. Each step builds
 * a fresh AppSettings over the one shared PurchasePreferences, so the chosen icon must be read
 * back from storage and not from an instance's memory.
 */
package app.settings2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.log.LogBuffer
import app.prefs.PurchasePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rabbit.RabbitButtonIcon

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val purchases = PurchasePreferences(context)

    /** As RendererFactory builds it; a new instance reads what an earlier one saved. */
    private fun settings() = AppSettings(context, context.resources, LogBuffer(CoroutineScope(Dispatchers.IO)), purchases)

    /** The floating button's chosen icon is kept while its pack is bought, and falls back to the quest icon once it is not. */
    @Test
    fun chosenButtonIconIsKeptOnlyWhileItsPackIsUnlocked() {
        purchases.updatePurchaseList(listOf("button_rabbit"))
        // Stored while button_rabbit is in the purchase list, so the next read gives back the
        // rabbit key.
        settings().setButtonIcon(RabbitButtonIcon(0))
        assertEquals("button_rabbit", settings().getButtonIcon().iconKey)
        // The purchase is taken away after the icon was saved, so the fallback to button_quest
        // must be decided when the icon is read, not when it is set.
        purchases.updatePurchaseList(emptyList())
        assertEquals("button_quest", settings().getButtonIcon().iconKey)
    }
}
