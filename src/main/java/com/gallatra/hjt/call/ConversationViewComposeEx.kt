/*
 * Hosts the call's recording and speaker indicators in a ComposeView. setRecordView resolves
 * ConversationViewModel through Koin against the activity's viewModelStore and scope, so it shares
 * the instance held in that store, and passes it to RecordStateViewByViewModel. That composable
 * shows a RecordingView built from the living and recording flags, then a SpeakerView that
 * animates in or out as speakerName becomes non-empty or empty.
 */
package com.gallatra.hjt.call

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallatra.hjt.widget.RecordingView
import com.gallatra.hjt.widget.SpeakerView
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@Composable
fun RecordStateViewByViewModel(model: ConversationViewModel = viewModel()) {
    val state = model.conversationState

    Row(Modifier, Arrangement.Start, Alignment.Top) {
        RecordingView(state.living, state.recording)
        AnimatedVisibility(visible = state.speakerName.isNotEmpty()) {
            SpeakerView(state.speakerName)
        }
    }
}

@OptIn(KoinInternalApi::class)
fun Conversation.setRecordView(composeView: ComposeView) {
    composeView.setContent {
        val model = resolveViewModel(
            ConversationViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
        RecordStateViewByViewModel(model)
    }
}
