/*
 * Draws a volume indicator for call participants, built by stacking two images. VolumeIcon hides
 * the indicator when muted; otherwise it draws a full base image with a top image whose height
 * grows with the level. VolumeSiteTag puts that icon next to a white label. SiteView overlays the
 * tag on the bottom-left corner of a dark 16:9 placeholder picture. The two ViewModel wrappers
 * pass in the local or remote conference volume from ConversationViewModel, always unmuted. The
 * preview animates the level and toggles mute so both states can be seen.
 */
package com.gallatra.hjt.ui.compose

import androidx.annotation.IntRange
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.gallatra.hjt.composektx.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.gallatra.hjt.R
import com.gallatra.hjt.call.ConversationViewModel

import kotlin.math.min

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Image and tag share one Box, so the tag is drawn over the picture, pinned to the bottom-start
 * corner; a null label is passed through unchanged.
 */
@Composable
fun SiteView(
    state: VolumeState = VolumeState(),
    s: String? = ""
) {

    // The Column takes its height from its width at a 16:9 ratio, so the placeholder letterboxes
    // inside it with ContentScale.Fit.
    Column(
        Modifier
            .aspectRatio(16f / 9f),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.background(Color.DarkGray),
            contentAlignment = Alignment.BottomStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.no_demo),
                contentDescription = "",
                alignment = Alignment.Center,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
            VolumeSiteTag(state, s)
        }
    }
}

@Composable
fun VolumeIcon(
    isMute: Boolean = false,
    @IntRange(0, 100) level: Int = 0
) {
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        // When muted, this branch has no content, so the icon area shows nothing.
        AnimatedVisibility(isMute) {
        }
        AnimatedVisibility(!isMute) {
            // A fixed 21dp square with bottom-centre alignment, so the clipped top image rises
            // from the bottom edge of the base image.
            Box(Modifier.padding(2.dp).size(21.dp), contentAlignment = Alignment.BottomCenter) {
                // Filled part of the icon, never lower than 20%
                val animated = animateFloatAsState(
                    min((level / 100f), 0.8f) + 0.2f,
                    animationSpec = spring(),
                    label = ""
                )
                // The base image always fills the whole square, so the part the top image does not
                // cover stays visible.
                Image(
                    painterResource(R.drawable.ic_volume_bottom),
                    "mute",
                    Modifier.fillMaxWidth().fillMaxHeight()
                )
                // Only the fraction animated.value of the height is filled, anchored at the
                // bottom. For example, level 0 gives 0.2, level 50 gives min(0.5, 0.8) + 0.2 =
                // 0.7, and any level of 80 or more gives 1.0. Changes between values follow a
                // spring.
                Image(
                    painterResource(R.drawable.ic_volume_top),
                    "unmute",
                    Modifier.fillMaxWidth().fillMaxHeight(animated.value),
                    Alignment.BottomCenter,
                    ContentScale.FillWidth
                )
            }
        }
    }
}

@Composable
fun VolumeLocalIconByViewModel(conversationViewModel: ConversationViewModel) {
    // Mute is always false here, and 0 is the value handed to observeAsState as the fallback
    // level.
    VolumeIcon(
        false, conversationViewModel.conferenceLocalVolume.observeAsState(0).value
    )
}

@Composable
fun VolumeRemoteIconByViewModel(conversationViewModel: ConversationViewModel) {
    VolumeIcon(
        false,
        conversationViewModel.conferenceRemoteVolume.observeAsState(0).value
    )
}

@Composable
fun VolumeSiteTag(
    state: VolumeState = VolumeState(),
    s: String? = ""
) {
    Row(
        Modifier,
        Arrangement.Start,
        Alignment.Top
    ) {
        VolumeIcon(state.isMute, state.level)
        Spacer(modifier = androidx.compose.ui.Modifier.width(5.dp))
        // orEmpty turns a null label into an empty text instead of failing.
        Text(text = s.orEmpty(), modifier = Modifier.align(Alignment.CenterVertically),color = Color.White)
    }
}

@Composable
@Preview
fun VolumePreview() {
    val coroutineScope = rememberCoroutineScope()
    val infiniteTransition = rememberInfiniteTransition()
    // The level sweeps 0 to 100 in 500ms and back again forever. toInt truncates it before it
    // reaches VolumeState.
    val level = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 100f,
        animationSpec = infiniteRepeatable(
            animation = tween(500),
            repeatMode = RepeatMode.Reverse
        )
    )
    var muteState by remember {
        mutableStateOf(false)
    }

    Row(Modifier.fillMaxSize(), Arrangement.Start, Alignment.Top) {
        Column(
            Modifier
                .fillMaxSize(1f),
            Arrangement.Center,
            Alignment.Start
        ) {
            // Both views read the same muteState and level, so they stay in step.
            SiteView(VolumeState(muteState, level.value.toInt()))
            SiteView(VolumeState(muteState, level.value.toInt()))
        }
    }
    // The Unit key starts this block once per composition entry. The loop runs in the remembered
    // scope and flips mute every 1000ms.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            while (true) {
                delay(1000)
                muteState = !muteState
            }
        }
    }
}
