/*
 * Hosts the guide navigation graph in a layout without an action bar, and picks the first guide
 * page from the launch arguments. On creation the floating button gets a GuideClickListener, and
 * the allInList LiveEvent from the scope is bound to this activity through LifecycleFlyingBinder.
 */
package com.lornetec.pocketquest.view.activity

import android.os.Bundle
import androidx.navigation.navArgs
import app.args.GuideActivityArgs
import app.args.GuideClickListener
import app.base.BaseActivity
import app.di5.Qualifiers
import app.event.LiveEvent
import app.screenshot.listeners.LifecycleFlyingBinder
import app.ui.binding.NoActionbarActivityBinding
import app.ui2.DefaultViewModel
import com.lornetec.pocketquest.R

class GuideActivity : BaseActivity<NoActionbarActivityBinding, DefaultViewModel>(R.navigation.guide_graph) {
    /**
     * navArgs is lazy, so the intent extras are parsed only when getFirstArg first reads args.
     */
    private val args by navArgs<GuideActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.fab.setOnClickListener(GuideClickListener(this))
        val bus = scope
        val ofAll = bus.get<LiveEvent<Unit>>(LiveEvent::class, Qualifiers.allInList, null)
        LifecycleFlyingBinder(this, ofAll)
    }

    // Start destination chosen by the screen number passed in the arguments
    override fun getFirstArg(): Int? = when(args.firstScreen) {
        // For example, firstScreen 2 opens the quests guide, while 0, 4 or any other value falls
        // through to the main guide fragment.
        1 -> R.id.guideBattleModeFragment
        2 -> R.id.guideQuestsFragment
        3 -> R.id.guideKeyboardFragment
        else -> R.id.guideMainFragment
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
