/*
 * Builds the keyboard list's pages from their position, giving each holder the input method
 * service so its keys can reach the current input connection.
 */
package app.keyboard2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseListAdapter
import com.lornetec.pocketquest.view.service.ClipboardInputMethodService

/**
 * 키보드 어댑터 입니다.
 * */
class KeyboardAdapter(val service: ClipboardInputMethodService) : BaseListAdapter<Any>() {
    /**
     * The position is the view type, so page 0 is the key layout and pages 1 and 2 are keyword
     * pages.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> KeyboardKeyHolder(parent, service)
            1 -> KeywordKeyboardHolder(parent, service)
            2 -> KeywordKeyboardHolder(parent, service)
            else -> throw UnsupportedOperationException()
        }
    }
}
