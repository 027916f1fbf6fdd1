/*
 * Draws a round, green-backed Compose icon that shows one of two images depending on
 * MuteFloatState.isMute and animates the switch between them. In the non-muted branch it adds
 * LevelMicIcon, which draws only the part of a drawable's bitmap that the volume reaches. Dp.topx
 * converts dp sizes into pixel sizes for that bitmap. The preview stacks three icons, the second
 * following local state that a spacer click toggles.
 */
package com.gallatra.hjt.widget

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.gallatra.hjt.R

@Composable
@Preview()
fun MuteFloatIconPreview() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val state = remember {
            mutableStateOf(MuteFloatState(isMute = true))
        }
        MuteFloatIcon()
        // This 10 dp spacer is the click target that flips the remembered state, so the second
        // icon recomposes.
        Spacer(modifier = Modifier
            .height(10.dp)
            .clickable(
                onClick = { state.value = MuteFloatState(isMute = !state.value.isMute) })
        )
        MuteFloatIcon(state = state.value)
        Spacer(modifier = Modifier.height(10.dp))
        MuteFloatIcon(state = MuteFloatState(isMute = false, volume = 0.9f, isAlpha = true))
    }
}

/**
 * All visible state comes from the caller; clicks reach onClick only while isLocked is false.
 */
@Composable
fun MuteFloatIcon(
    state: MuteFloatState = MuteFloatState(),
    onClick: () -> Unit = {},
) {

    // The icon fades between 1.0 and 0.5 opacity rather than jumping when isAlpha changes.
    val alpha by animateFloatAsState(
        targetValue = if (state.isAlpha) 0.5f else 1.0f,
        label = "icon alpha"
    )
    // Because clip comes before background, the fill is rounded; because clickable follows
    // padding, the 7.5 dp green ring lies outside the touch area.
    Box(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(200.dp))
            .background(colorResource(id = R.color.green_29A521_3))
            .padding(7.5.dp)
            .alpha(alpha)
            .clickable(enabled = !state.isLocked, onClick = { onClick() }),
        contentAlignment = Alignment.Center
    ) {
        // This is keyed on isMute alone, so a volume change updates the content without running
        // the switch animation.
        AnimatedContent(targetState = state.isMute, label = "") { isMute ->
            if (isMute) {
                Image(
                    modifier = Modifier
                        .size(30.dp)
                        .alpha(alpha),
                    painter = painterResource(id = R.drawable.ic_unmute),
                    contentDescription = ""
                )
            } else {
                Image(
                    modifier = Modifier
                        .size(30.dp)
                        .alpha(alpha),
                    painter = painterResource(id = R.drawable.ic_voice_32),
                    contentDescription = ""
                )
                LevelMicIcon(state.volume)
            }
        }
    }
}

/**
 * Draws the bitmap's bottom rows, whose height follows volume, and builds that bitmap again on
 * each composition.
 */
@Composable
fun LevelMicIcon(volume: Float = 0.5f) {
    val size = 30f

    // The drawable is rasterized at the canvas's 30 dp size in pixels, so the bitmap rows line up
    // with the canvas rows.
    val bm = LocalContext.current.getDrawable(2131232858)!!
        .toBitmap(width = size.dp.topx(), height = size.dp.topx())


    val newBitmap = Bitmap.createBitmap(bm)

    val bitmap = newBitmap.asImageBitmap()
    // For example, at density 2 the canvas is 60 px tall. Volume 0.5 gives targetY 30, volume 1
    // gives 0, and volume 0 gives 60.
    Canvas(
        modifier = Modifier
            .size(size.dp),
        onDraw = {
            val canvasWidth = this.size.width
            val canvasHeight = this.size.height
            // Only the lower part of the icon is drawn, its height following the volume
            val targetY = (canvasHeight * (1 - volume)).toInt()
            drawContext.canvas
            drawImage(
                image = bitmap,
                srcOffset = IntOffset(0, targetY),
                dstOffset = IntOffset(0, targetY),
                dstSize = IntSize(canvasWidth.toInt(), canvasHeight.toInt())
            )
        }
    )
}

/**
 * Truncates rather than rounds: 30 dp at density 2.75 is 82.5 px and becomes 82. It is composable
 * only because it reads LocalContext.
 */
@Composable
fun Dp.topx(): Int {
    return (value * (LocalContext.current.resources.displayMetrics.density)).toInt()
}
