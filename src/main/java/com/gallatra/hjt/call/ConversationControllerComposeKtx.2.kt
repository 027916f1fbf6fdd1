/*
 * Shows a floating mute icon through a ComposeView, driven by one top-level MuteFloatState. The
 * update functions swap in modified copies, which makes Compose redraw the icon. The composition
 * also forwards the conference local volume to syncMuteIconVolume.
 */
package com.gallatra.hjt.call

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.gallatra.hjt.composektx.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel

import com.gallatra.hjt.widget.MuteFloatIcon
import com.gallatra.hjt.widget.MuteFloatState

/**
 * This is top-level, so it is shared by every CallController. Reading it inside composition
 * subscribes the icon to each reassignment.
 */
var state by mutableStateOf(MuteFloatState())

fun CallController.setFloatMuteIcon(composeView: ComposeView){
    composeView.setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnDetachedFromWindow
    )
    composeView.setContent {
        val viewModel: ConversationViewModel = viewModel()
        val volume by viewModel.conferenceLocalVolume.observeAsState(0)
        // Keyed on volume, so the effect restarts and syncs on every change of the observed value.
        // It starts from 0 until the LiveData emits.
        LaunchedEffect(volume){
            syncMuteIconVolume(volume)
        }
        MuteFloatIcon(state,{switchMute(isMuted())})
    }
}

fun CallController.updateMuteLockState(lock: Boolean) {
    state = state.copy(isLocked = lock)
}

fun CallController.updateMuteState(mute: Boolean){
    state = state.copy(isMute = mute)
}
