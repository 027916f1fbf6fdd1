/*
 * Hosts Compose content inside a classic Android RelativeLayout. The constructor builds a
 * ComposeView that fills the layout and shows AudioModeView, a round button centered on a gray
 * background and labeled with the exit-display-mode string. Host code calls setOnClick after
 * construction to install the tap action. Two previews render the composable on its own in
 * portrait and landscape.
 */
package com.gallatra.hjt.call

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R

class AudioMessage constructor(context: Context) :
    RelativeLayout(context) {

    /**
     * Starts as a no-op, so taps before setOnClick is called do nothing.
     */
    private var clickAction: () -> Unit = {}

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        ComposeView(context).apply {
            setContent {
                // Read clickAction at click time so a later setOnClick takes effect
                AudioModeView(
                    { clickAction() }
                )
            }
            // MATCH_PARENT in both directions gives the ComposeView this layout's full area, which
            // fillMaxSize in AudioModeView then uses.
            this@AudioMessage.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Replaces any earlier action; only the most recent one runs.
     */
    fun setOnClick(action: () -> Unit) {
        clickAction = action
    }
}

@Composable
fun AudioModeView(function: () -> Unit = {}) {
    // The outer column fills all space, and the centered arrangement and alignment place the
    // button in the middle.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.bkg_gray)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A two-color blue gradient, used only for the button's ring.
        var borderBrush = Brush.linearGradient(
            colors = listOf(
                colorResource(id = R.color.gradient_blue_start),
                colorResource(id = R.color.gradient_blue_end)
            )
        )
        // Clip comes first, so the background, border and clickable ripple are all cut to the
        // rounded shape. On a 200dp square, both corner radii (210dp and 200dp) exceed half the
        // side (100dp), so the shape is a full circle and the 6dp border traces its edge.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(210.dp))
                .background(colorResource(id = R.color.white3))
                .size(200.dp)
                .border(6.dp, brush = borderBrush, shape = RoundedCornerShape(200.dp))
                .clickable { function() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.exit_display_mode),
                color = Color.White,
                fontSize = 20.sp
            )
        }
    }
}

/**
 * Same content as the default preview, on a landscape device spec.
 */
@Preview(
    device = "spec:parent=pixel_5,orientation=landscape"
)
@Composable
fun AudioModeViewLandscapePreview() {
    AudioModeView()
}

@Preview
@Composable
fun AudioModeViewPreview() {
    AudioModeView()
}
