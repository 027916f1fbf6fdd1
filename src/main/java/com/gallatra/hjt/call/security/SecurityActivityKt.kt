/*
 * Renders the security settings as a scrollable Compose column: a title bar with back navigation,
 * then two groups of labeled switches separated by bands colored app_background_line. SecurityPage
 * depends only on the SecurityViewModel type, so the activity passes its implementation and the
 * preview passes SecurityViewModelPreview. The first group's four switches read their checked
 * values from the view model's uiState and call its toggle methods when tapped. Apart from the
 * scroll position, the page keeps no state of its own.
 */
package com.gallatra.hjt.call.security

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.R
import com.gallatra.hjt.ui.compose.AppItemLabelSwitch
import com.gallatra.hjt.ui.compose.PageTitleInApp

@Composable
fun SecurityPage(securityViewModel: SecurityViewModel) {
    // Each switch shows a flag from this state, so a switch changes only after the view model
    // updates the state.
    val uiState = securityViewModel.uiState
    val scrollState = rememberScrollState()

    // Modifiers apply from the outside in, so the status bar inset sits outside the white
    // background, and the background is drawn on the scrolled content.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // May be null outside a back-press owner; the safe calls then make the back icon do
        // nothing.
        val activity = LocalOnBackPressedDispatcherOwner.current
        PageTitleInApp(title = "Security", showBackIcon = true, backClick = {
            activity?.onBackPressedDispatcher?.onBackPressed()
        })
        // Makes a 10dp full-width colored band that divides the title from the first group.
        Spacer(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.app_background_line))
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 21.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The handlers ignore the new checked value and ask the view model to flip its own
            // flag, so the state is not changed here.
            AppItemLabelSwitch(
                "选项1",
                uiState.isWaitingRoomEnable,
                onCheckedChange = { securityViewModel.toggledWaitingRoom() })
            AppItemLabelSwitch(
                "选项1",
                uiState.isMeetingLocked,
                onCheckedChange = { securityViewModel.toggledMeetingLock() })
            AppItemLabelSwitch(
                "选项1",
                uiState.muteWhenJoin,
                onCheckedChange = { securityViewModel.toggledMuteWhenJoin() })
            AppItemLabelSwitch(
                "选项1",
                uiState.allowUnMuteSelf,
                onCheckedChange = { securityViewModel.toggledAllowUnMute() })
        }
        Spacer(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.app_background_line))
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 21.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AppItemLabelSwitch(
                "选项2",
                false,
                onCheckedChange = {})
        }
    }
}

/**
 * Uses the preview view model so the layout renders in the IDE without the activity.
 */
@Composable
@Preview
fun SecurityPagePreview() {
    SecurityPage(securityViewModel = SecurityViewModelPreview())
}
