/*
 * Hosts the dex navigation graph with the default binding and view model, and on creation takes
 * the LiveEvent<Unit> qualified as allInList from the scope and binds it to this activity through
 * LifecycleFlyingBinder.
 */
package com.lornetec.pocketquest.view.activity

import android.os.Bundle
import app.base.BaseActivity
import app.di5.Qualifiers
import app.event.LiveEvent
import app.screenshot.listeners.LifecycleFlyingBinder
import app.ui.binding.DefaultActivityBinding
import app.ui2.DefaultViewModel
import com.lornetec.pocketquest.R

class DexActivity : BaseActivity<DefaultActivityBinding, DefaultViewModel>(R.navigation.dex_graph) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bus = scope
        val ofAll = bus.get<LiveEvent<Unit>>(LiveEvent::class, Qualifiers.allInList, null)
        LifecycleFlyingBinder(this, ofAll)
    }
}
