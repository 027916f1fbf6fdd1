/*
 * Draws the join tab and turns a tap on either call button into an SDK call. The typed number
 * lives in saveable local state. The camera and mic switches and the recent list come from
 * LoginViewModel's uiState, and switch changes go back to the model as UpdateAppSetting intents,
 * so the page redraws from the model's new state instead of keeping its own copy. makeCall strips
 * spaces, validates the number and splits it at '*'. It then records the video mode and local
 * video mute in CacheManager, sets video and mic through the SDK's appService, and dials last.
 */
package com.gallatra.hjt.fragment.dial

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.login.viewmodel.LoginUiEvent
import com.gallatra.hjt.login.viewmodel.LoginUiIntent
import com.gallatra.hjt.login.viewmodel.LoginViewModel
import com.gallatra.hjt.login.viewmodel.validateDialingNumber
import com.gallatra.hjt.model.RecentConfData
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.ui.compose.AppItemLabelSwitch
import com.gallatra.hjt.ui.compose.HjtButtonAudio
import com.gallatra.hjt.ui.compose.HjtButtonMain
import com.gallatra.hjt.ui.compose.HjtInput
import v3.Logger2

/**
 * The join tab of the main screen: conference number ("number" or "number*password"), camera and
 * microphone switches, video call and (when [showAudioCall]) audio-only call, and the recent
 * conferences (RecentPreference), a tap on one fills the number in.
 */
@Composable
fun DialingPage(showAudioCall: Boolean, model: LoginViewModel) {
    val context = LocalContext.current
    // rememberSaveable keeps the typed number across configuration changes and saved-state
    // restore.
    var number by rememberSaveable { mutableStateOf("") }
    // The view model's copy, reread on every resume (UpdateInfo) and emptied by Reset, so a
    // conference joined meanwhile shows up.
    val recentList = model.uiState.cacheInfo.recentConfList
    // The switch lambdas below capture this snapshot, so each change sends both values: the one
    // just toggled plus the other's current state. For example, muting the camera while the mic is
    // on sends isCameraMute=true and isAudioMute=false.
    val settingInfo = model.uiState.settingInfo

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 21.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.title_join_by_id),
            fontSize = 20.sp,
            color = Color.Black
        )
        Spacer(modifier = Modifier.height(16.dp))
        HjtInput(
            title = stringResource(id = R.string.string_join_conf_info),
            hint = stringResource(id = R.string.string_join_tip_info),
            text = number,
            // digits, and '*' before the conference password
            onValueChange = { number = it.filter { c -> c.isDigit() || c == '*' } },
            onClear = { number = "" }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The switches are labelled as mute switches, so each shows the negation of the on/off
        // setting.
        AppItemLabelSwitch(
            title = stringResource(id = R.string.string_join_vmute),
            bindChecked = !settingInfo.isCameraOn,
            onCheckedChange = { mute ->
                model.sendUiIntent(LoginUiIntent.UpdateAppSetting(isCameraMute = mute, isAudioMute = !settingInfo.isAudioOn))
            }
        )
        AppItemLabelSwitch(
            title = stringResource(id = R.string.string_join_amute),
            bindChecked = !settingInfo.isAudioOn,
            onCheckedChange = { mute ->
                model.sendUiIntent(LoginUiIntent.UpdateAppSetting(isCameraMute = !settingInfo.isCameraOn, isAudioMute = mute))
            }
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The button is enabled as soon as anything non-blank is typed; the format is only checked
        // inside makeCall, which shows a toast on failure.
        HjtButtonMain(
            label = stringResource(id = R.string.string_join_video_call),
            enable = number.isNotBlank(),
            modifier = Modifier.fillMaxWidth()
        ) {
            makeCall(context, number, true, !settingInfo.isCameraOn, !settingInfo.isAudioOn)
        }
        if (showAudioCall) {
            Spacer(modifier = Modifier.height(12.dp))
            HjtButtonAudio(
                label = stringResource(id = R.string.string_join_audio_call),
                enable = number.isNotBlank(),
                modifier = Modifier.fillMaxWidth()
            ) {
                // An audio-only call always passes camera mute as true, so video is disabled and
                // marked muted whatever the camera switch shows.
                makeCall(context, number, false, true, !settingInfo.isAudioOn)
            }
        }
        // The whole recent section, Reset included, is left out while the list is empty, and it
        // disappears once CleanRecentConf empties the model's list.
        if (recentList.isNotEmpty()) {
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(id = R.string.recent_meetings), fontSize = 14.sp, color = Color.Gray)
                Text(
                    text = stringResource(id = R.string.reset),
                    fontSize = 14.sp,
                    color = Color.Gray,
                    modifier = Modifier.clickable { model.sendUiIntent(LoginUiIntent.CleanRecentConf) }
                )
            }
            // Tapping a row replaces the typed text with that conference's confId only; no
            // password is filled in and no call is placed.
            recentList.forEach { item -> RecentConfRow(item) { number = item.confId } }
        }
    }
}

/**
 * One row per conference, with the name cut to one line with an ellipsis. The divider is emitted
 * after the clickable Column, into the caller's Column, so it sits outside the tap area.
 */
@Composable
private fun RecentConfRow(item: RecentConfData, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp)
    ) {
        Text(text = item.confName, fontSize = 16.sp, color = Color.Black, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(text = item.confId, fontSize = 13.sp, color = Color.Gray)
    }
    HorizontalDivider()
}

/**
 * Checks the number ("digits" or "digits*digits"), applies the camera/mic choice and dials; the
 * call events that follow are shown by the main screen (connecting dialog, conference screen).
 */
private fun makeCall(
    context: Context,
    input: String,
    isVideo: Boolean,
    isCameraMute: Boolean,
    isAudioMute: Boolean
) {
    // Spaces are removed before validation, so "123 456" is checked and dialled as "123456".
    val dialing = input.replace(" ", "")
    val check = dialing.validateDialingNumber(context)
    // Any result other than UIErrorEvent lets the call go ahead; an error shows its message and
    // nothing is dialled.
    if (check is LoginUiEvent.UIErrorEvent) {
        Toast.makeText(context, check.msg, Toast.LENGTH_SHORT).show()
        return
    }
    // "123456*7890" gives number "123456" and password "7890"; "123456" gives an empty password.
    // Only the first two parts are used, so "1*2*3" would dial "1" with password "2".
    val parts = dialing.split("*")
    val number = parts[0]
    val password = parts.getOrElse(1) { "" }
    // The password is left out of this log line.
    Logger2.info("DialingPage makeCall $number video:$isVideo camMute:$isCameraMute micMute:$isAudioMute")
    CacheManager.getInstance().videoMode = isVideo
    val appService = EVSDK.instance.appService
    // Video is enabled only for a video call with the camera on, and the cached local-video mute
    // on the next line is always its exact complement. Both are set before makeCall, so the call
    // starts with them.
    appService.enableVideo(isVideo && !isCameraMute)
    CacheManager.getInstance().isLocalVideoMuted = !isVideo || isCameraMute
    appService.muteMic(isAudioMute)
    appService.makeCall(number, password, false)
}
