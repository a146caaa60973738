/*
 * Settings screen that hosts the settings graph and binds the allInList LiveEvent through
 * LifecycleFlyingBinder as soon as it is constructed. When changeThemeRequested is set, it
 * survives recreation through the saved state, and both back and the home button go through
 * returnToMain instead of the normal handling.
 */
package com.lornetec.pocketquest.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.base.BaseActivity
import app.di5.Qualifiers
import app.event.LiveEvent
import app.screenshot.listeners.LifecycleFlyingBinder
import app.ui.binding.SettingsActivityBinding
import app.ui2.DefaultViewModel
import com.lornetec.pocketquest.R

class SettingsActivity : BaseActivity<SettingsActivityBinding, DefaultViewModel>(R.navigation.settings_graph) {
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so a recreated activity keeps the
     * request.
     */
    var changeThemeRequested: Boolean = false
    /**
     * Built in a field initializer, so the scope is read while the activity object is being
     * constructed, before onCreate runs.
     */
    val themeDelegate = run {
        val bus = scope
        val ofAll = bus.get<LiveEvent<Unit>>(LiveEvent::class, Qualifiers.allInList, null)
        LifecycleFlyingBinder(this, ofAll)
    }

    private fun returnToMain() {
        // Tries to pop the navigation graph first. Only when nothing is left to pop does it start
        // MainActivity in a new task, which clears the existing ones.
        if (getNavController().navigateUp()) return
        val data = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            changeThemeRequested = savedInstanceState.getBoolean(CHANGE_THEME_ARG, false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(CHANGE_THEME_ARG, changeThemeRequested)
    }

    /**
     * The superclass gets the first chance at the item, and its true is returned unchanged.
     * Otherwise home with a pending theme change returns to main, and every other item goes to
     * handleHomeClick.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (!super.onOptionsItemSelected(item)) {
        if (changeThemeRequested && item.itemId == android.R.id.home) {
            returnToMain()
            true
        } else {
            handleHomeClick(item.itemId)
        }
    } else true


    /**
     * With a pending theme change, back goes through returnToMain; without one, it behaves as the
     * default back press.
     */
    override fun onBackPressed() {
        if (changeThemeRequested) {
            returnToMain()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val CHANGE_THEME_ARG = "CHANGE_THEME_ARG"
    }
}
