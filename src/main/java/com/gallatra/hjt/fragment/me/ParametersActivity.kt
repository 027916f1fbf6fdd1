/*
 * Builds the meeting-settings screen in Jetpack Compose: a fixed title bar with a back action sits
 * above a scrollable column of rows, split into groups by 10 dp spacers. Each switch reads its
 * checked value from model.uiState and, when toggled, sends a matching ParameterUiIntent through
 * model.sendUiIntent, so the screen holds no setting values of its own and only shows what the
 * model's uiState reports. Rows that lead to another page call one of seven caller-supplied
 * lambdas instead. Two preview functions render the screen with default arguments, one of them
 * under a zh-rCN locale.
 */
package com.gallatra.hjt.fragment.me

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.gallatra.hjt.R
import com.gallatra.hjt.ui.compose.AppItemLabelArrowWithText
import com.gallatra.hjt.ui.compose.AppItemLabelSwitch
import com.gallatra.hjt.ui.compose.PageTitle

import v3.Logger2

/**
 * Every parameter has a default, so the screen can be composed with no arguments, using
 * ParametersViewModelPreview as its model. The onItemN callbacks are tied to rows by code, not by
 * their order on screen: 1 is ringtone, 5 chat bubble, 7 meeting name size, 4 watermark, 6 noise
 * reduction, 2 log display and 3 network check.
 */
@Composable
fun ParametersView(
    model: IParametersViewModel = ParametersViewModelPreview(),
    onBack: () -> Unit = {},
    onItem1Click: () -> Unit = {},
    onItem2Click: () -> Unit = {},
    onItem3Click: () -> Unit = {},
    onItem4Click: () -> Unit = {},
    onItem5Click: () -> Unit = {},
    onItem6Click: () -> Unit = {},
    onItem7Click: () -> Unit = {},
) {
    // Keyed on noiseReduction, so the remembered state is rebuilt with the other of the two fixed
    // strings whenever that flag flips; its value is read further down as the noise-reduction
    // row's hint.
    val tips: MutableState<String> = remember(model.uiState.noiseReduction) {
        mutableStateOf(if (model.uiState.noiseReduction) "\u5f00" else "\u5173")
    }
    // The outer column fills the screen with the app background color and holds the title, so only
    // the inner column below it scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxHeight()
            .background(colorResource(id = R.color.appColorBack)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题部分
        PageTitle(title = stringResource(id = R.string.appStringMeetingSet), backClick = onBack)
        // 内容部分
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // Ringtone stands alone in the first group and opens its page through onItem1Click.
            Spacer(modifier = Modifier.height(10.dp))
            // 铃声
            AppItemLabelArrowWithText(
                title = stringResource(id = R.string.appStringRingtone),
                shortLine = false,
                marginStart = 21.dp,
                height = 55.dp,
                clickAction = onItem1Click,
            )
            // Group of call-start defaults: each switch forwards the new checked value in its own
            // intent type, for example UpdateCameraState(true) when the camera switch is turned
            // on.
            Spacer(modifier = Modifier.height(10.dp))
            // 默认摄像头开启
            AppItemLabelSwitch(
                title = stringResource(id = R.string.appStringCameraDefaultSetting),
                bindChecked = model.uiState.isCameraState,
                marginStart = 21.dp,
                shortLine = true,
            ) { onCheckedChange -> model.sendUiIntent(ParameterUiIntent.UpdateCameraState(onCheckedChange))}
            // 默认麦克风开启
            AppItemLabelSwitch(
                title = stringResource(id = R.string.appStringDefaultOpenMicrophoneSet),
                bindChecked = model.uiState.isMicState,
                marginStart = 21.dp,
                shortLine = true,
            ) { onCheckedChange -> model.sendUiIntent(ParameterUiIntent.UpdateMicState(onCheckedChange))}
            // 显示悬浮麦克风
            AppItemLabelSwitch(
                title = stringResource(id = R.string.appStringShowFloatingMicrophoneSet),
                bindChecked = model.uiState.showFloatMic,
                marginStart = 21.dp,
            ) { onCheckedChange -> model.sendUiIntent(ParameterUiIntent.UpdateShowFloatMic(onCheckedChange))}
            Spacer(modifier = Modifier.height(10.dp))
            // 自动应答
            AppItemLabelSwitch(
                title = stringResource(id = R.string.appStringAutoAnswer),
                bindChecked = model.uiState.autoAnswer,
                marginStart = 21.dp,
                shortLine = true,
            ) { onCheckedChange -> model.sendUiIntent(ParameterUiIntent.UpdateAutoAnswer(onCheckedChange))}
            // 聊天气泡
            val chatState = if (model.uiState.chatBulletScreen) stringResource(id = R.string.appStringBubbleShow) else stringResource(id = R.string.appStringBubbleHidden)
            // The hint shows the bubble-show or bubble-hidden string according to
            // chatBulletScreen; tapping calls onItem5Click instead of toggling, so the value is
            // changed elsewhere.
            AppItemLabelArrowWithText(
                title = stringResource(id = R.string.appStringChatBubble),
                hint = chatState,
                shortLine = true,
                marginStart = 21.dp,
                height = 55.dp,
                subTextColor = colorResource(id = R.color.appColorTextGray),
                clickAction = onItem5Click,
            )
            // 会议命名大小
            val meetingState = when(model.uiState.meetingNameSize){
                // meetingNameSize is matched only against exact values: 0 gives the follow-system
                // label, while 12, 16 and 20 give small, middle and large.
                0 ->{
                    stringResource(id = R.string.appStringFollowSystem)
                }
                // Only these exact sizes get a label; a stored value such as 14 reaches the else
                // branch and leaves the hint as an empty string.
                12 ->{
                    stringResource(id = R.string.appStringSmall)
                }
                16 ->{
                    stringResource(id = R.string.appStringMiddle)
                }
                20 ->{
                    stringResource(id = R.string.appStringLarge)
                }
                else -> {
                    ""
                }
            }
            // Shows the label picked above as the hint; the row does not change the size itself
            // but calls onItem7Click.
            AppItemLabelArrowWithText(
                title = stringResource(id = R.string.appStringMeetingNameSize),
                hint = meetingState,
                shortLine = true,
                marginStart = 21.dp,
                height = 55.dp,
                subTextColor = colorResource(id = R.color.appColorTextGray),
                clickAction = onItem7Click,
            )
            // Like the floating-mic and howling switches, this one passes no shortLine and takes
            // the component's default.
            AppItemLabelSwitch(
                title = stringResource(id = R.string.appStringShutUpTips),
                bindChecked = model.uiState.isCloseTips,
                marginStart = 21.dp,
            ) { onCheckedChange ->
                model.sendUiIntent(ParameterUiIntent.UpdateCloseTips(onCheckedChange))
            }
            // Video group: 1080p, high frame rate, watermark page and mirror flip, with the
            // watermark row opening its page through onItem4Click.
            Spacer(modifier = Modifier.height(10.dp))
            // 1080P
            AppItemLabelSwitch(
                title = stringResource(id = R.string.appStringEnable1080P),
                bindChecked = model.uiState.call1080p,
                marginStart = 21.dp,
                shortLine = true,
            ) { onCheckedChange -> model.sendUiIntent(ParameterUiIntent.UpdateCall1080p(onCheckedChange))}
            // 高帧率
            AppItemLabelSwitch(
                title = stringResource(id = R.string.appStringHighFps),
                bindChecked = model.uiState.callHfrVideo,
                marginStart = 21.dp,
                shortLine = true
            ) { onCheckedChange -> model.sendUiIntent(ParameterUiIntent.UpdateCallHfrVideo(onCheckedChange))}
            // 水印设置
            AppItemLabelArrowWithText(
                title = stringResource(id = R.string.appStringVideoMark),
                shortLine = true,
                marginStart = 21.dp,
                clickAction = onItem4Click,
            )
            // 画面镜像
            AppItemLabelSwitch(
                title = stringResource(id = R.string.appStringMirrorFlip),
                bindChecked = model.uiState.mirrorMy,
                marginStart = 21.dp,
                shortLine = false,
            ) { onCheckedChange -> model.sendUiIntent(ParameterUiIntent.UpdateMirrorMy(onCheckedChange))}
            // Audio group: noise reduction and howling suppression.
            Spacer(modifier = Modifier.height(10.dp))
            // 降噪
            LaunchedEffect(model.uiState.noiseReduction) {
                // Runs on first composition and again each time noiseReduction changes, writing
                // the current value to Logger2; it has no effect on what is drawn.
                Logger2.log("noiseReduction " + model.uiState.noiseReduction)
            }
            // The hint comes from tips rather than straight from uiState, so it shows the
            // remembered string built above; no height is passed, unlike the ringtone, chat-bubble
            // and name-size rows that set 55 dp.
            AppItemLabelArrowWithText(
                title = stringResource(id = R.string.appStringNoiseReduce),
                hint = tips.value,
                shortLine = true,
                marginStart = 21.dp,
                subTextColor = colorResource(id = R.color.appColorTextGray),
                clickAction = onItem6Click,
            )
            // Sends UpdateEnableHowlingSuppression with the new checked value, the same pattern as
            // the other switches.
            AppItemLabelSwitch(
                title = stringResource(id = R.string.appStringHowlingSuppression),
                bindChecked = model.uiState.enableHowlingSuppression,
                marginStart = 21.dp,
            ) { onCheckedChange -> model.sendUiIntent(ParameterUiIntent.UpdateEnableHowlingSuppression(onCheckedChange))}
            // Diagnostics group: the log-display row opens through onItem2Click, and the
            // network-detection row follows unless uiState hides it.
            Spacer(modifier = Modifier.height(10.dp))
            // 显示日志
            AppItemLabelArrowWithText(
                title = stringResource(id = R.string.appStringSDKLogShow),
                shortLine = true,
                marginStart = 21.dp,
                clickAction = onItem2Click,
            )
            // 网络检测
            if (!model.uiState.hideNetworkDetect){
                // This row is left out of composition when hideNetworkDetect is set, so nothing
                // after it shifts. It passes no shortLine, so it uses the component's default.
                AppItemLabelArrowWithText(
                    title = stringResource(id = R.string.appStringNetWorkSet),
                    marginStart = 21.dp,
                    clickAction = onItem3Click,
                )
            }
        }
    }
}

/**
 * Renders the screen with all defaults, so it shows whatever state ParametersViewModelPreview
 * supplies, and every click callback does nothing.
 */
@Preview
@Composable
fun ParametersViewPreview(){
    ParametersView()
}

/**
 * Same screen under the zh-rCN locale, so stringResource resolves the Chinese resource strings for
 * every title and hint.
 */
@Preview(locale = "zh-rCN")
@Composable
fun ParametersViewPreviewCH(){
    ParametersView()
}
