package com.lornetec.pocketquest

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.lornetec.pocketquest.view.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun applicationStartsAndMainActivityShowsItsTitleAndBothPages() {
        val app = RuntimeEnvironment.getApplication() as Application
        assertNotNull(GlobalContext.getOrNull())
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notifications.getNotificationChannel("foreground"))

        bindOwnServices(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.daily_title), activity.binding.toolbar.title.toString())
        val menu = activity.binding.bottomNavigationView.menu
        assertEquals(
            listOf(app.getString(R.string.daily_title), app.getString(R.string.rocket_title)),
            (0 until menu.size()).map { menu.getItem(it).title.toString() }
        )
    }
}
