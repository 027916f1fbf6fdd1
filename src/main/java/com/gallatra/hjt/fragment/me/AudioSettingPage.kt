/*
 * Renders a settings screen where the user switches noise reduction on or off and, while it is on,
 * picks one of four reduction levels. Both choice lists come from local maps drawn as checkable
 * rows. A tap never changes local state; it sends an UpdateNoiseReduction intent to the model
 * carrying the tapped value plus the other field's current value. Checked marks and the level
 * section follow whatever model.uiState reports on the next composition.
 */
package com.gallatra.hjt.fragment.me

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R
import com.gallatra.hjt.ui.compose.AppItemLabelTextWithChecked
import com.gallatra.hjt.ui.compose.PageTitle

/**
 * Default arguments let the screen render with no caller wiring, as the preview does.
 */
@Composable
fun AudioSettingPage(
    onBack: () -> Unit = {},
    model: IParametersViewModel = ParametersViewModelPreview(),
) {
    val context = LocalContext.current
    // Keys 1 to 4 are compared with uiState.noiseReductionLevel, so a level outside that range
    // leaves no level row checked.
    val levelMap = mapOf(
        1 to AudioSettingGroup("低", "有如电脑风扇声时使用"),
        2 to AudioSettingGroup("中", "有如键盘敲击声时使用"),
        3 to AudioSettingGroup("高", "有如鼓掌声时使用"),
        4 to AudioSettingGroup("增强", "更复杂的环境噪音场景使用")
    )
    // mapOf keeps insertion order, so the off row is drawn above the on row.
    val noiseMap = mapOf(
        false to AudioSettingGroup("关", "对音质有较高要求的音乐场景使用"),
        true to AudioSettingGroup("开", "降低背景中的噪音"),
    )
    // Read once per composition, so both click handlers below capture this snapshot of the state.
    val uiState = model.uiState
    val modifier = Modifier
        .fillMaxSize()
        .fillMaxHeight()
        .background(colorResource(R.color.bg_white))

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageTitle(title = stringResource(R.string.audioSetting), backClick = onBack)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(10.dp))
            noiseMap.forEach {
                // shortLine is true only for the off row, so the on row, which is drawn last, gets
                // the full-width divider.
                AppItemLabelTextWithChecked(
                    title = it.value.title,
                    hint = it.value.subTitle,
                    shortLine = !it.key,
                    marginStart = 21.dp,
                    height = 55.dp,
                    checked = uiState.noiseReduction == it.key
                ) {
                    // The intent carries both fields, so the current level is sent unchanged;
                    // turning off at level 3 sends (false, 3), and the level is kept for when it
                    // is turned back on.
                    model.sendUiIntent(
                        ParameterUiIntent.UpdateNoiseReduction(
                            it.key,
                            uiState.noiseReductionLevel
                        )
                    )
                }
            }
            // The level section slides in or out as the model's noiseReduction flag changes.
            AnimatedVisibility(visible = model.uiState.noiseReduction) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = "降噪强度",
                            modifier = Modifier.padding(start = 21.dp, top = 10.dp, bottom = 10.dp),
                            color = Color.Black,
                            fontSize = 14.sp,
                        )
                    }
                    levelMap.forEach {
                        // Rows for keys 1 to 3 get a short divider and key 4 a full one; this
                        // depends on the keys running from 1 to the map size.
                        AppItemLabelTextWithChecked(
                            title = it.value.title,
                            hint = it.value.subTitle,
                            shortLine = it.key != levelMap.size,
                            marginStart = 21.dp,
                            height = 55.dp,
                            checked = uiState.noiseReductionLevel == it.key
                        ) {
                            // Keeps the current on or off value, so tapping level 2 while
                            // reduction is on sends (true, 2).
                            model.sendUiIntent(
                                ParameterUiIntent.UpdateNoiseReduction(
                                    uiState.noiseReduction,
                                    it.key
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun AudioSettingPagePreview() {
    // Renders with ParametersViewModelPreview and an empty back action.
    AudioSettingPage()
}
