/*
 * Compose screen for joining a conference anonymously by number, as a video call or, optionally,
 * an audio call. It holds the conference number (a TextFieldValue reformatted on every edit
 * through ToastUtils.formatConfNumber), the display name and two mute flags in local state. A join
 * button first checks for ungranted permissions and shows a tips overlay if any are missing, then
 * launches a permission launcher. That launcher's callback hides the overlay, logs denied
 * permissions and sends a LoginUiIntent.AnonymousJoin with spaces stripped from the number. A
 * recent-conference drop list is placed using the measured y offset of the spacer under the input.
 * Model info is refreshed on first composition and in the resume callback.
 */
package com.gallatra.hjt.login.page

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.ComposePermissionRequestLauncherWriteCache
import com.gallatra.hjt.cache.filterNoPassPermission
import com.gallatra.hjt.composektx.rememberLifecycle
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginUiEvent
import com.gallatra.hjt.login.viewmodel.LoginUiIntent
import com.gallatra.hjt.login.viewmodel.LoginViewModelPreview
import com.gallatra.hjt.model.PermissionRequestType
import com.gallatra.hjt.ui.autoCloseKeyBoard
import com.gallatra.hjt.ui.compose.AppItemLabelSwitch
import com.gallatra.hjt.ui.compose.HjtButtonAudio
import com.gallatra.hjt.ui.compose.HjtButtonMain
import com.gallatra.hjt.ui.compose.HjtInput
import com.gallatra.hjt.ui.compose.HjtInputDropDown
import com.gallatra.hjt.ui.compose.PageTitle
import com.gallatra.hjt.ui.theme.appFontSize
import com.gallatra.hjt.utils.ToastUtils
import com.gallatra.hjt.widget.ConfListDropList
import com.gallatra.hjt.widget.ModifyToastGroup
import com.gallatra.hjt.widget.PermissionWrapper
import kotlinx.coroutines.launch
import v3.Logger
import kotlin.math.min

@Composable
fun JoinConfPage(
    showAudioButton: Boolean = true,
    model: ILoginViewModel = LoginViewModelPreview(),
    controller: NavController = rememberNavController()
) {
    // Mute is the inverse of the model's "on" setting. remember keeps only this first value, so
    // the resume callback below writes the flags again from settingInfo.
    var isCameraMute by remember {
        mutableStateOf(!model.uiState.settingInfo.isCameraOn)
    }
    var isAudioMute by remember {
        mutableStateOf(!model.uiState.settingInfo.isAudioOn)

    }

    // Whether the recent-conference drop list is open; it also enables the BackHandler at the end,
    // so Back closes the list first.
    var isDroped by remember { mutableStateOf(false) }
    // The latest event of any type from uiEventFlow replaces this value, and the overlay renders
    // only while it is a PermissionTipsFlag. The initial flag of false keeps the overlay hidden
    // until an event arrives.
    val permissionShowEvent by model.uiEventFlow.collectAsState(initial = LoginUiEvent.PermissionTipsFlag(false))
    // Starts empty with the cursor at offset 0; every edit goes through formatConfNum, and a
    // picked recent entry goes through formatConfId.
    var confNumber by remember { mutableStateOf(TextFieldValue("", TextRange.Zero)) }
    // Kept as a MutableState object rather than a delegate; its current value is read when the
    // launchers are built below.
    val displayName = remember { mutableStateOf(model.uiState.loginInfo.defaultJoinUserName) }
    // Y position in pixels, relative to the scrolling column, of the spacer under the number
    // input; ConfListDropList uses it to place the list.
    var dropWindowPos by remember { mutableStateOf(0) }
    val focusRequester = remember {
        FocusRequester()
    }
    val mainScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // The launcher callbacks capture the name, number and mute flags as read in this composition,
    // so a join sends whatever the page showed when it last recomposed.
    val videoCallPermissionLauncher =
        videoCallPermissionRequester(model, displayName.value, confNumber, isCameraMute, isAudioMute)
    val audioCallPermissionLauncher =
        audioCallPermissionRequester(model, displayName.value, confNumber, isCameraMute, isAudioMute)
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .autoCloseKeyBoard(keyboardController),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title's back action pops the navigation stack, leaving this page.
            PageTitle(title = stringResource(id = R.string.string_join_conf)) {
                controller.popBackStack()
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(Color.White)
                    .padding(horizontal = 21.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(32.dp))
                HjtInputDropDown(
                    label = stringResource(id = R.string.string_join_conf_info),
                    def = stringResource(id = R.string.string_join_tip_info),
                    value = confNumber,
                    isShow = true,
                    isDroped = isDroped,
                    onValueChange = {
                        confNumber = formatConfNum(it)
                    },
                    onClear = {
                        confNumber = TextFieldValue()
                    },
                    focusRequester = focusRequester,
                    onClickTitle = {
                        if (!isDroped) {
                            model.sendUiIntent(LoginUiIntent.UpdateInfo)
                            isDroped = true
                        }
                    }
                )
                // Keyed on Unit, so this runs once when the input enters composition; focus is
                // requested from a coroutine launched on the remembered scope instead of directly
                // inside the effect body.
                DisposableEffect(key1 = Unit) {
                    mainScope.launch {
                        focusRequester.requestFocus()
                    }
                    onDispose { }
                }
                if (isDroped) {
                    // Arguments in order: the cached recent list, a dismiss action that closes the
                    // list, a clear action that sends CleanRecentConf, the y offset, and a pick
                    // action that puts the chosen id into the input with the cursor at its end.
                    ConfListDropList(model.uiState.cacheInfo.recentConfList, {
                        isDroped = false
                    }, {
                        model.cleanRecent()
                    }, dropWindowPos) {
                        confNumber = formatConfId(it.confId)
                    }
                }
                Spacer(modifier = Modifier
                    .height(20.dp)
                    .onGloballyPositioned {
                        // Refreshed on every layout pass; the float y is truncated to an Int, for
                        // example 312.7 becomes 312.
                        dropWindowPos = it.positionInParent().y.toInt()
                    }
                )
                HjtInput(
                    title = stringResource(id = R.string.string_login_display_title),
                    hint = stringResource(id = R.string.string_login_display_hint),
                    text = displayName.value,
                    onValueChange = {
                        displayName.value = it
                    },
                    maxLength = 32,
                    onClear = {
                        displayName.value = ""
                    }
                )
                Spacer(Modifier.height(10.dp))
                AppItemLabelSwitch(stringResource(id = R.string.string_join_vmute), isCameraMute, fontSize = appFontSize) {
                    isCameraMute = it
                }
                AppItemLabelSwitch(stringResource(id = R.string.string_join_amute), isAudioMute, fontSize = appFontSize) {
                    isAudioMute = it
                }
                Spacer(Modifier.height(20.dp))
                HjtButtonMain(
                    stringResource(id = R.string.string_join_video_call),
                    confNumber.text.isNotEmpty()
                ) {
                    // When filterNoPassPermission leaves any camera, audio or phone permission,
                    // the overlay is shown listing all three types, whichever ones are actually
                    // missing.
                    val filterList = PermissionWrapper.audioCameraPhonePermissions.filterNoPassPermission()
                    if (filterList.isNotEmpty()) {
                        model.sendUiEvent(
                            LoginUiEvent.PermissionTipsFlag(
                                true, listOf(
                                    PermissionRequestType.CAMERA,
                                    PermissionRequestType.AUDIO,
                                    PermissionRequestType.PHONE
                                )
                            )
                        )
                    }
                    // Launched even when filterList is empty; the join itself happens only in the
                    // launcher's result callback.
                    videoCallPermissionLauncher.launch(filterList)
                }
                // With showAudioButton false, both the audio button and its spacer are left out.
                if (showAudioButton) {
                    Spacer(Modifier.height(20.dp))
                    HjtButtonAudio(
                        stringResource(id = R.string.string_join_audio_call),
                        confNumber.text.isNotEmpty(),
                    ) {
                        // Same flow as the video button, but only audio and phone permissions are
                        // checked and listed.
                        val filterList = PermissionWrapper.audioPhonePermissions.filterNoPassPermission()
                        if (filterList.isNotEmpty()) {
                            model.sendUiEvent(
                                LoginUiEvent.PermissionTipsFlag(
                                    true, listOf(
                                        PermissionRequestType.AUDIO,
                                        PermissionRequestType.PHONE
                                    )
                                )
                            )
                        }
                        audioCallPermissionLauncher.launch(
                            filterList
                        )
                    }
                }

                Spacer(Modifier.height(20.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    ServerInfoLabe(model = model, controller = controller)
                }
            }
        }
        // The value comes from a delegated property, so Kotlin cannot smart-cast it; that is why
        // both reads inside cast explicitly.
        if (permissionShowEvent is LoginUiEvent.PermissionTipsFlag) {
            AnimatedVisibility(
                visible = (permissionShowEvent as LoginUiEvent.PermissionTipsFlag).showFlag,
                enter = slideInVertically(),
                exit = slideOutVertically()
            ) {
                ModifyToastGroup(list = (permissionShowEvent as LoginUiEvent.PermissionTipsFlag).typeList)
            }
        }
    }
    // Runs once when the page is first composed, so the recent list and login info are requested
    // before the user opens the drop list.
    DisposableEffect(Unit) {
        model.sendUiIntent(LoginUiIntent.UpdateInfo)
        onDispose { }
    }
    // On resume, both refreshes are requested and the mute flags are then read back from
    // settingInfo, because the remembered values above are not tied to the model.
    rememberLifecycle {
        onLifeResume {
            model.sendUiIntent(LoginUiIntent.UpdateInfo)
            model.sendUiIntent(LoginUiIntent.UpdateCamAndMicSetting)
            isCameraMute = !model.uiState.settingInfo.isCameraOn
            isAudioMute = !model.uiState.settingInfo.isAudioOn
        }
    }
    // Active only while the list is open, so Back closes the list there instead of leaving the
    // page.
    BackHandler(isDroped) {
        isDroped = false
    }
}

/**
 * Extension used by the drop list's clear action; it only sends the CleanRecentConf intent to the
 * model.
 */
fun ILoginViewModel.cleanRecent(){
    sendUiIntent(LoginUiIntent.CleanRecentConf)
}

/**
 * Static preview of RecentConfItem rows inside dropdown items. The first name is long so the
 * ellipsis can be seen next to the id.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, locale = "zh-rCN", group = "JoinConf")
@Composable
fun LoginJoinConfDropWindowPreview() {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        DropdownMenuItem(onClick = {}) {
            RecentConfItem(
                confName = "conf 1111111111111111111111111111111",
                confId = "222"
            )
        }
        DropdownMenuItem(onClick = {}) {
            RecentConfItem(
                confName = "conf 2",
                confId = "222"
            )
        }
        DropdownMenuItem(onClick = {}) {
            RecentConfItem(
                confName = "conf 3",
                confId = "222"
            )
        }
        DropdownMenuItem(onClick = {}) {
            RecentConfItem(
                confName = "conf 4",
                confId = "444"
            )
        }
        DropdownMenuItem(onClick = {}) {
            RecentConfItem(
                confName = "conf 5",
                confId = "555"
            )
        }
        DropdownMenuItem(onClick = {}) {
            RecentConfItem(
                confName = "conf 6",
                confId = "666"
            )
        }
        DropdownMenuItem(onClick = {}) {
            RecentConfItem(
                confName = "conf 7",
                confId = "777"
            )
        }
    }
}

@Preview(locale = "zh-rCN", group = "JoinConf")
@Composable
fun LoginJoinConfNoAudioPreview() {
    JoinConfPage(showAudioButton = false)
}

@Preview(locale = "zh-rCN", group = "JoinConf")
@Composable
fun LoginJoinConfPreview(){
    JoinConfPage()
}


/**
 * One recent-conference row: the id sits at the right edge and the name takes the space to its
 * left.
 */
@Composable
fun RecentConfItem(
    confName: String,
    confId: String
) {

    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (confName1, confId1) = createRefs()
        Text(
            text = confName,
            modifier = Modifier.constrainAs(confName1) {
                start.linkTo(parent.start)
                end.linkTo(confId1.start)
                // The name's width is the gap between the parent's start and the id's start, so a
                // long name is cut to one line with an ellipsis instead of running under the id.
                width = Dimension.fillToConstraints
            },
            color = Color.Black,
            fontSize = 17.sp,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = confId,
            modifier = Modifier.constrainAs(confId1) {
                end.linkTo(parent.end)
            },
            color = Color.Black,
            fontSize = 17.sp,
            textAlign = TextAlign.Right,
            maxLines = 1
        )
    }
}


/**
 * Builds the anonymous-join intent. All spaces are removed from the shown number, for example "12
 * 34 5" becomes "12345" before it is sent as confNum.
 */
private fun anonymousJon(
    model: ILoginViewModel,
    isVideo: Boolean,
    displayName: String,
    confNumber: String,
    isCameraMute: Boolean = true,
    isAudioMute: Boolean = true
) {
    val id = confNumber.replace(" ", "")
    model.sendUiIntent(
        LoginUiIntent.AnonymousJoin(
            isVideo = isVideo,
            displayName = displayName,
            confNum = id,
            isCameraMute = isCameraMute,
            isAudioMute = isAudioMute
        )
    )
}


/**
 * Launcher for the audio-only join. Its callback gets a map from each requested permission to
 * whether it was granted.
 */
@Composable
private fun audioCallPermissionRequester(
    model: ILoginViewModel,
    displayName: String,
    confNumber: TextFieldValue,
    isCameraMute: Boolean = true,
    isAudioMute: Boolean = true
) = ComposePermissionRequestLauncherWriteCache {
    // The tips overlay is hidden as soon as the permission result arrives.
    model.sendUiEvent(LoginUiEvent.PermissionTipsFlag(false))
    val noPassList = ArrayList<String>()
    // Denied permissions are collected only for the log line below; the join proceeds whatever the
    // result.
    for (next in it.entries) {
        if (!next.value) {
            noPassList.add(next.key)
        }
    }
    Logger.log("Request Permission in JoinPage $it")
    Logger.log("Request Permission in JoinPage no pass $noPassList")
    // The isVideo flag is false, and the mute flags come from the values this requester was built
    // with.
    anonymousJon(model, false, displayName, confNumber.text, isCameraMute, isAudioMute)
}

@Composable
private fun videoCallPermissionRequester(
    model: ILoginViewModel,
    displayName: String,
    confNumber: TextFieldValue,
    isCameraMute: Boolean = true,
    isAudioMute: Boolean = true
) = ComposePermissionRequestLauncherWriteCache {
    // Same handling as the audio requester; the two differ only in the isVideo flag passed on.
    model.sendUiEvent(LoginUiEvent.PermissionTipsFlag(false))
    val noPassList = ArrayList<String>()
    for (next in it.entries) {
        if (!next.value) {
            noPassList.add(next.key)
        }
    }
    Logger.log("Request Permission in JoinPage $it")
    Logger.log("Request Permission in JoinPage no pass $noPassList")
    // The isVideo flag is true, so the model gets a video join with the captured mute choices.
    anonymousJon(model, true, displayName, confNumber.text, isCameraMute, isAudioMute)
}

// Reformats the typed number and moves the cursor past a space inserted right before it
private fun formatConfNum(update: TextFieldValue): TextFieldValue {
    // The cursor position after the edit, measured in the unformatted text the user just produced.
    val oldSelection = update.selection
    val result = ToastUtils.formatConfNumber(update.text)
    // The cursor moves only if it is collapsed, past the first character, inside the formatted
    // text, and the formatted character just before it is blank. For example, if the result is
    // "123 4" and the cursor was at 4, result[3] is a space, so the cursor becomes 5; min caps it
    // at the text length.
    val selection = if (oldSelection.collapsed && oldSelection.start >= 1 && oldSelection.end >= 1
        && oldSelection.start < result.length && result[oldSelection.start - 1].toString().isBlank()
    ) {
        Logger.log(" index start add space ${oldSelection.start + 1}")
        TextRange(min(result.length, oldSelection.start + 1))
    } else {
        oldSelection
    }
    // copy keeps the other fields of the incoming value and replaces only the text and the
    // selection.
    return update.copy(text = result, selection = selection)
}

/**
 * Used when a recent entry is picked: the id is formatted and the cursor is placed at its end, for
 * example TextRange(11) for an 11-character result.
 */
private fun formatConfId(id: String): TextFieldValue {
    val result = ToastUtils.formatConfNumber(id)
    return TextFieldValue(result, TextRange(result.length))
}
