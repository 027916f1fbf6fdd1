/*
 * Small Compose building blocks for labels. AppTitleWithColor shows a text whose size is given as
 * a plain Float read as sp. GallatraIcons holds a drawable id. LeftIconWithText lays out a 24 dp
 * icon, a 6 dp gap and black text in appFontSize, all as one clickable row.
 */
package com.gallatra.hjt.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R
import com.gallatra.hjt.ui.theme.appFontSize

/**
 * A title text whose size is given in sp as a plain number.
 */
@Composable
fun AppTitleWithColor(
    text: String,
    fontSize: Float = 18f,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = Color.Black,
    modifier: Modifier = Modifier
) {
    // The Float becomes sp here, so the default 18f gives 18.sp; the caller's modifier is applied
    // as given.
    Text(text = text, modifier = modifier, fontSize = fontSize.sp, fontWeight = fontWeight, color = color)
}

/**
 * Drawable ids of the app's navigation icons.
 */
object GallatraIcons {
    /**
     * The annotation lets lint check that this Int is used as a drawable id.
     */
    @DrawableRes
    val IcNavMeeting: Int = R.drawable.ic_call
}

/**
 * An icon followed by a text, tappable and long-pressable as one.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LeftIconWithText(
    @DrawableRes icon: Int,
    text: String,
    onClick: () -> Unit = {},
    onLongClickListener: () -> Unit = {}
) {
    // The click modifier comes before the padding, so the 10 dp side and 8 dp top and bottom
    // padding are part of the touch area. Both click callbacks default to doing nothing.
    Row(
        modifier = Modifier
            .combinedClickable(onClick = onClick, onLongClick = onLongClickListener)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label text is also the icon's content description.
        Image(painter = painterResource(id = icon), contentDescription = text, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(6.dp))
        Text(text = text, fontSize = appFontSize, color = Color.Black)
    }
}
