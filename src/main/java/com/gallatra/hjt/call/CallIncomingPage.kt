/*
 * Builds the incoming-call screen in Compose: a wave animation behind a caller block with name,
 * status text and, for P2P calls, an avatar, above a button row. CallIncomingMainPage picks the
 * texts from the peer and the flags, then passes the hang-up and accept callbacks straight to the
 * round buttons. A remembered flag, switched on by a DisposableEffect, drives WaveViewCompose.
 * WaveViewCompose wraps a view-based WaveView and starts or cancels its animation through
 * WaveViewHelper. The preview functions render the page and its pieces with default arguments.
 */
package com.gallatra.hjt.call

import android.content.Context
import android.text.TextUtils
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.gallatra.hjt.R
import com.gallatra.hjt.ktx.getColorX
import com.gallatra.hjt.sdk.Peer
import com.gallatra.hjt.widget.WaveView
import com.gallatra.hjt.widget.WaveViewHelper
import v3.Logger2

/**
 * Loads the avatar at 93 dp, clipped to a circle; the default avatar drawable shows while loading
 * and on error, and AvatarImageListener logs the result.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun AvatarImage(avatarPath: String) {
    GlideImage(
        model = avatarPath,
        contentDescription = "",
        modifier = Modifier
            .size(93.dp)
            .clip(RoundedCornerShape(260.dp)),
        loading = placeholder(R.drawable.avatar_normal),
        requestBuilderTransform = { requestListener ->
            requestListener.placeholder(R.drawable.avatar_normal).error(R.drawable.avatar_normal)
                .listener(
                    AvatarImageListener(avatarPath)
                )
                .circleCrop()
        },
    )
}

/**
 * Red circular 70 dp button; the 18 dp padding comes after clickable, so the whole circle reacts
 * to taps while the icon is inset.
 */
@Composable
fun BtnHangUp(onClick:()->Unit = {}) {
    Box (modifier = Modifier.size(70.dp)
        .clip(RoundedCornerShape(260.dp))
        .background(colorResource(R.color.red_danger))
        .clickable {
            onClick()
        }
        .padding(18.dp),
        contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(R.drawable.ic_phone_clear),
            contentDescription = ""
        )
    }
}

/**
 * Green counterpart of BtnHangUp that shows the dial icon and is used to accept the call.
 */
@Composable
fun BtnVideoAccpect(onClick:()->Unit = {}) {
    Box (modifier = Modifier.size(70.dp)
        .clip(RoundedCornerShape(260.dp))
        .background(colorResource(R.color.green_success))
        .clickable {
            onClick()
        }
        .padding(18.dp),
        contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(R.drawable.ic_phone_dial),
            contentDescription = ""
        )
    }
}


/**
 * Preview only: both buttons side by side with no-op callbacks.
 */
@Preview
@Composable
fun BtnPreview() {
    Row (modifier = Modifier
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top,
        ) {
        BtnHangUp()
        BtnVideoAccpect()
    }
}

@Composable
fun CallIncomingMainPage(
    peer: Peer = Peer(0, "From", "123456", "Name", null, 0, false, "", false, true),
    avatarPath: String = "",
    accountHasDomain: Boolean = true,
    isVideoCall: Boolean = true,
    onHangOnClick:()->Unit = {},
    onAcceptClick:()->Unit = {}
) {
    // For non-P2P calls, the status text says unknown caller when from is empty and calling
    // otherwise, and it includes the number only if accountHasDomain. For example, an empty from
    // with number 123456 and a domain fills number_unknow_caller with "123456". P2P calls always
    // use p2p_calling.
    val isP2PCall = peer.isP2P()
    val tips = if (!isP2PCall) {
        if (TextUtils.isEmpty(peer.from)) {
            if (accountHasDomain) {
                stringResource(R.string.number_unknow_caller, peer.number.toString())
            } else {
                stringResource(R.string.number_unknow_caller, "")
            }
        } else {
            if (accountHasDomain) {
                stringResource(R.string.number_calling, peer.number.toString())
            } else {
                stringResource(R.string.number_calling, "")
            }
        }
    } else {
        stringResource(R.string.p2p_calling)
    }
    // Non-P2P calls show from and P2P calls show name; a null value falls back to an empty string.
    val callingUser = if (!isP2PCall) { peer.from?: "" } else { peer.name?: "" }
    // Keyed on peer, so the log runs on first composition and again only when a different peer
    // arrives.
    LaunchedEffect(peer) {
        Logger2.info("Launch compose CallIncomingMainPage ,peer = {$peer}")
    }

    Box(modifier = Modifier
            .background(colorResource(R.color.gray_bgroup))
            .fillMaxSize()
            .systemBarsPadding(), contentAlignment = Alignment.TopStart
    ) {
        // Starts false and turns true once the box enters composition, so WaveViewCompose first
        // runs with false and then recomposes with true; leaving composition sets it back to
        // false.
        val waveActive = remember {
            mutableStateOf(false)
        }
        DisposableEffect(Unit) {
            waveActive.value = true
            onDispose { waveActive.value = false }
        }
        WaveViewCompose(waveActive.value)
        Column(modifier = Modifier
            .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // Shifted up 100 dp so the caller block sits above the position SpaceEvenly would give
            // it.
            Column(modifier = Modifier
                .fillMaxWidth()
                .offset(y = (-100).dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.height(50.dp))
                // Only P2P calls get an avatar; other calls show just the texts.
                if (isP2PCall) {
                    AvatarImage(avatarPath)
                }
                Spacer(Modifier.height(15.dp))
                Text(callingUser, color = colorResource(R.color.white), fontSize = 23.sp)
                Spacer(Modifier.height(10.dp))
                Text(tips, color = colorResource(R.color.white), fontSize = 15.sp)
            }
            // Animates between the two-button row for video calls and the hang-up-only row when
            // isVideoCall changes.
            AnimatedContent(targetState = isVideoCall,
                modifier = Modifier.fillMaxWidth(),
                label = "AnimatedContent VideoButton") {
                Row (modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Uses the lambda's state rather than isVideoCall so the outgoing row keeps
                    // its old buttons during the transition.
                    if (it) {
                        BtnHangUp(onHangOnClick)
                        BtnVideoAccpect(onAcceptClick)
                    } else {
                        BtnHangUp(onHangOnClick)
                    }
                }
            }
        }
    }
}

/**
 * Preview of the default video call with both buttons.
 */
@Preview
@Composable
fun CallMainPagePrevice() {
    CallIncomingMainPage()
}

/**
 * Preview of a non-video call, which shows only the hang-up button.
 */
@Preview
@Composable
fun CallMainPagePreview() {
    CallIncomingMainPage(isVideoCall = false)
}

/**
 * Hosts WaveView: factory builds it once and applies the initial active state. Update runs after
 * creation and again when the composable is recomposed with a new active value, each time through
 * a new WaveViewHelper.
 */
@Composable
fun WaveViewCompose(active: Boolean = true) {
    AndroidView(
        factory = { context: Context ->
            val waveView = WaveView(context)
            waveView.background = null
            waveView.setShowWave(true)
            waveView.setWaveColors(
                context.getColorX(R.color.purple_circle_ring),
                context.getColorX(R.color.circle_inner))
            waveView.translationZ = -100f
            // 动画效果
            val helper = WaveViewHelper(waveView)
            if (active) {
                helper.start()
            } else {
                helper.cancel()
            }

            waveView
        },
        modifier = Modifier
            .fillMaxWidth(),
        update = {
            // Start or stop the wave animation whenever active changes
            val helper = WaveViewHelper(it)
            if (active) {
                helper.start()
            } else {
                helper.cancel()
            }

        }
    )
}

/**
 * Preview with active false, so the helper cancels instead of starting the animation.
 */
@Preview(showBackground = false)
@Composable
fun WaveViewPreview() {
    WaveViewCompose(false)
}
