/*
 * Holds one ComposeView that renders CameraMuteViewPage from a Compose state holder. Each setter
 * copies the current CameraMuteViewData with one field changed and writes it back, which triggers
 * recomposition. It then logs the new state under viewTag.
 */
package com.gallatra.hjt.call

import android.content.Context
import android.widget.RelativeLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import v3.Logger2

class CameraMuteView @JvmOverloads constructor(
    private val mContext: Context,
    private val viewTag: String = "CameraMuteView #0"
) :
    RelativeLayout(mContext) {
    /**
     * Reading state inside setContent subscribes the composition to this holder.
     */
    private var stateHolder = mutableStateOf(CameraMuteViewData())
    var state: CameraMuteViewData
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    private fun onStatePrint() {
        Logger2.debug("$viewTag stateChange $state")
    }

    fun setCameraOpen(open: Boolean) {
        // The flag is stored inverted, so setCameraOpen(true) gives isCameraClose=false. copy()
        // keeps the old latestModifyTime.
        state = state.copy(isCameraClose = !open )
        onStatePrint()
    }

    fun setImagePath(imagePath: String) {
        state = state.copy(imagePath = imagePath)
        onStatePrint()
    }

    fun setIsAudioMode(isAudioMode: Boolean) {
        state = state.copy(isAudioMode = isAudioMode)
        onStatePrint()
    }

    init {
        val composeView = ComposeView(context).apply {
            setContent {
                CameraMuteViewPage(state)
            }
        }
        // Both -1 values are MATCH_PARENT, so the Compose content fills this layout.
        addView(composeView, -1, -1)
    }
}
