/*
 * Wires the key layout page: each number and letter key commits its label through the bound
 * presenter to the service's current input connection, and hands long presses to
 * KeyLongClickHandler. The brackets, percent, space and close keys instead get their own click
 * handlers, each built from this holder and 0. Listeners are attached once in init, and the text
 * to commit is worked out from the key view at the moment it is pressed.
 */
package app.keyboard2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.keyboard3.KeyboardScopedPresenter
import app.list.BindingViewHolder
import app.ui.binding.KeyboardOriginBinding
import com.lornetec.pocketquest.view.service.ClipboardInputMethodService

class KeyboardKeyHolder(parent: ViewGroup, @JvmField val service: ClipboardInputMethodService) : BindingViewHolder<KeyboardOriginBinding, KeyboardScopedPresenter>(parent, KeyboardOriginBinding::inflate) {
    init {
        // Listeners are set once per holder, not on each bind, yet they read the entity only at
        // click time, so a rebound presenter is still used.
        with(binding) {
            number0.bindButton()
            number1.bindButton()
            number2.bindButton()
            number3.bindButton()
            number4.bindButton()
            number5.bindButton()
            number6.bindButton()
            number7.bindButton()
            number8.bindButton()
            number9.bindButton()
            number10.bindButton()
            number11.bindButton()
            number12.bindButton()
            number13.bindButton()
            number14.bindButton()
            number15.bindButton()

            q.bindButton()
            w.bindButton()
            e.bindButton()
            r.bindButton()
            t.bindButton()
            t.bindButton()
            y.bindButton()
            u.bindButton()
            i.bindButton()
            o.bindButton()
            p.bindButton()

            a.bindButton()
            s.bindButton()

            d.bindButton()
            f.bindButton()
            f.bindButton()
            g.bindButton()
            h.bindButton()
            j.bindButton()
            k.bindButton()
            l.bindButton()

            z.bindButton()
            x.bindButton()
            c.bindButton()
            v.bindButton()
            b.bindButton()
            n.bindButton()
            m.bindButton()

            // These keys skip bindButton, so this code gives them no label commit and no
            // long-press action.
            bracketEnd.setOnClickListener(DispatchClickHandler(this@KeyboardKeyHolder, 0))
            bracketStart.setOnClickListener(GuideMenuClickHandler(this@KeyboardKeyHolder, 0))

            percent.setOnClickListener(GuideNavigationClickHandler(this@KeyboardKeyHolder, 0))
            space.setOnClickListener(DispatchClickHandler(this@KeyboardKeyHolder, 0))
            // Back to the keyword page.
            closeImage.setOnClickListener(GuideRocketClickHandler(this@KeyboardKeyHolder, 0))
        }

    }

    fun View.bindButton() {
        setOnClickListener {
            commitButtonText(it)
        }
        // Commits the key in upper case and consumes the long press, so no click follows it.
        setOnLongClickListener(KeyLongClickHandler(this@KeyboardKeyHolder))
    }

    fun commitButtonText(view: View) {
        // Read on every click rather than cached, since the service replaces the connection when
        // another field gains focus and it can be null when none is bound.
        val inputConnection = this.service.currentInputConnection
        // service::requestHideSelf is passed along so the presenter decides itself whether the
        // keyboard closes after committing.
        entity.commitText(inputConnection, view.getButtonText(), service::requestHideSelf)
    }

    // Keys without a label fall back to their content description.
    fun View.getButtonText(): CharSequence{
        // Assumes every key is a TextView; any other view throws ClassCastException.
        val textView = this as TextView
        // A key labelled "q" gives "q"; empty text with description "space" gives "space"; both
        // empty or null gives "".
        return textView.run { text.ifEmpty { null } ?: contentDescription } ?: ""
    }

    /** The entity, a KeyboardScopedPresenter, under the name the click handlers read it by. */
    fun getPresenter(): KeyboardScopedPresenter = entity

    companion object {
        /** commitButtonText for the click handlers that are given the holder. */
        @JvmStatic
        fun commitButtonText(holder: KeyboardKeyHolder, view: View) = holder.commitButtonText(view)
    }
}
