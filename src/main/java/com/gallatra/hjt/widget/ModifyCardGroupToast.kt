/*
 * A RelativeLayout that hosts a ComposeView rendering ModifyToastGroup from a snapshot list.
 * updateStates replaces the list's contents, and the composable reads that same observable list,
 * so Compose redraws with the new items.
 */
package com.gallatra.hjt.widget

import android.content.Context
import android.widget.RelativeLayout
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import com.gallatra.hjt.model.PermissionRequestType

class ModifyCardGroupToast(private val mContext: Context) : RelativeLayout(mContext) {

    /**
     * Mutated in place and never reassigned, so the composition keeps observing this same
     * instance.
     */
    private var states: SnapshotStateList<PermissionRequestType> = mutableStateListOf()

    init {
        val composeView = ComposeView(context).apply {
            setContent {
                ModifyToastGroup(states)
            }
        }
        addView(composeView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * An empty list clears every displayed item.
     */
    fun updateStates(list: List<PermissionRequestType>) {
        states.clear()
        states.addAll(list)
    }

}
