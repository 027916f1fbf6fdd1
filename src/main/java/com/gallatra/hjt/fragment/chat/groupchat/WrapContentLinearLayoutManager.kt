package com.gallatra.hjt.fragment.chat.groupchat

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import v3.Logger2

/**
 * A LinearLayoutManager for the chat's member and option lists, whose contents are swapped in
 * place while the popups show them: a layout pass that meets the adapter mid-change logs the
 * inconsistency and is skipped instead of crashing; the next pass lays the new contents out.
 */
class WrapContentLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger2.error("WrapContentLinearLayoutManager layout skipped: ${e.message}")
        }
    }
}
