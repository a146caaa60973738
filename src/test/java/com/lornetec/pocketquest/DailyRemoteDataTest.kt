package com.lornetec.pocketquest

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.daily.DailyUiEntity
import app.ui.products.ProductListFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import com.lornetec.pocketquest.view.activity.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class DailyRemoteDataTest {

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
        System.clearProperty(FirebaseStorage.DIR_PROPERTY)
        closeApp()
    }

    /** Remote Config names version 10 of the daily data; the Storage folder holds it or not. */
    private fun dailyPageHints(withRemoteFile: Boolean): List<String> {
        val config = folder.newFile("remote_config.properties")
        config.writeText("daily_value=10\ndaily_hint=10\n")
        val bucket = folder.newFolder("storage")
        if (withRemoteFile) {
            File(bucket, "daily_value_version.json").writeText(
                """{"version": 10, "version_dependency": 10, "values": [{"id": 7, "position": 7, "date": "01 01 2031 00 00"}]}"""
            )
            File(bucket, "daily_hint_version_origin.json").writeText(
                """{"version": 10, "values": [{"id": 7, "hint": "Catch 7 remote monsters", "values": ["catch 7 remote monsters"]}]}"""
            )
        }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.path)
        System.setProperty(FirebaseStorage.DIR_PROPERTY, bucket.path)

        val application = RuntimeEnvironment.getApplication()
        // The device is online.
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        bindOwnServices(application)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return awaitMain("the daily page showed no items") {
            val fragment = activity.supportFragmentManager.fragments.firstOrNull { it is ProductListFragment } as ProductListFragment?
            val adapter = fragment?.view?.findViewById<RecyclerView>(R.id.list)?.adapter as ListAdapter<*, *>?
            val items = adapter?.currentList.orEmpty().filterIsInstance<DailyUiEntity>()
            items.map { it.hint.toString() }.takeIf { fragment?.viewModel?.loadingState?.value == false && items == fragment.viewModel.items.value }
        }
    }

    @Test
    fun newerRemoteDailyFileReachesTheDailyPage() {
        val hints = dailyPageHints(withRemoteFile = true)
        assertTrue(hints.toString(), "Catch 7 remote monsters" in hints)
        assertTrue(hints.toString(), "Spin 5 stops" !in hints)
    }

    @Test
    fun missingRemoteDailyFileLeavesTheBundledData() {
        val hints = dailyPageHints(withRemoteFile = false)
        assertTrue(hints.toString(), "Spin 5 stops" in hints)
    }
}
