/*
 * Full-width 48 dp rounded buttons. The main and audio buttons share one filled implementation
 * that differs only by colour. The outlined secondary button is separate and has no loading state.
 * In both, the enabled state decides colours and clickability; loading only blocks taps and adds a
 * spinner.
 */
package com.gallatra.hjt.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.ui.theme.BtnColorBlue
import com.gallatra.hjt.ui.theme.BtnColorDisable
import com.gallatra.hjt.ui.theme.BtnGreenNormal
import com.gallatra.hjt.ui.theme.ButtonTextUnSelect
import com.gallatra.hjt.ui.theme.ButtonTextUnSelectBorder
import com.gallatra.hjt.ui.theme.TextMain
import com.gallatra.hjt.ui.theme.appFontSize
import com.gallatra.hjt.ui.theme.roundedCornerShape

/**
 * Full-width 48dp button: filled with [color] and white text, or grey while disabled. While
 * loading a spinner shows before the label and taps are ignored.
 */
@Composable
private fun HjtFilledButton(
    label: String,
    enable: Boolean,
    loading: Boolean,
    color: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Taps are accepted only when the button is enabled and not loading; for example, enable =
    // true with loading = true gives a coloured button that ignores taps.
    val active = enable && !loading
    // The background follows enable alone, so a loading button keeps its colour. clip comes before
    // background, so the fill takes the rounded shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(roundedCornerShape)
            .background(if (enable) color else BtnColorDisable)
            .clickable(enabled = active) { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While loading, the 18 dp spinner and the 8 dp gap shift the centred label to the right.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        }
        // The text turns grey only when disabled, not while loading.
        Text(text = label, fontSize = appFontSize, color = if (enable) Color.White else ButtonTextUnSelect)
    }
}

/**
 * The main (blue) action button of a page.
 */
@Composable
fun HjtButtonMain(
    label: String,
    enable: Boolean = true,
    loading: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) = HjtFilledButton(label, enable, loading, BtnColorBlue, modifier, onClick)

/**
 * The green button of the audio-only call.
 */
@Composable
fun HjtButtonAudio(
    label: String,
    enable: Boolean = true,
    loading: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) = HjtFilledButton(label, enable, loading, BtnGreenNormal, modifier, onClick)

/**
 * The secondary button: white with a thin border and blue text (grey while disabled).
 */
@Composable
fun HjtButton(
    name: String,
    enable: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The border uses the same rounded shape as the clip, so it follows the corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(roundedCornerShape)
            .background(Color.White)
            .border(1.dp, ButtonTextUnSelectBorder, roundedCornerShape)
            .clickable(enabled = enable) { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When disabled, the background stays white; only the text colour and clickability change.
        Text(text = name, fontSize = appFontSize, color = if (enable) TextMain else ButtonTextUnSelect)
    }
}
