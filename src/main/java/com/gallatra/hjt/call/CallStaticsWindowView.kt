/*
 * Renders the in-call statistics screen as a table: a title showing the encryption state, a fixed
 * header row, and a lazily built list with one row per channel statistics entry.
 * CallStatisticsWindowView takes the channel list from a ChannelStatList and passes it to
 * CallStaticsList, which builds each row through CallStaticsItem. The header and the rows use the
 * same column weights and thin dividers, so their cells line up. Private helpers turn raw values
 * into display text: pipe type codes become localized labels, resolutions become "Np" labels, and
 * the encrypted flag becomes a label. The onShow and onDisMissAction callbacks fire when the view
 * enters and leaves composition.
 */
package com.gallatra.hjt.call

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.gallatra.hjt.R
import com.gallatra.hjt.sdk.ChannelStatList
import com.gallatra.hjt.sdk.ChannelStatistics
import com.gallatra.hjt.ui.compose.PageTitle
import v3.Logger2

/**
 * Returns the localized label for the encrypted flag, which the window title shows in parentheses
 * after the statistics title.
 */
private fun getEncryptName(context: Context, encrypted: Boolean): String =
    if (encrypted) {
        context.resources.getString(R.string.text_encrypted)
    } else {
        context.resources.getString(R.string.text_unencrypted)
    }

/**
 * Maps a two-letter pipe type code, compared ignoring case, to its localized label. For example,
 * "as" and "AS" both give the audio send text, while an unlisted code such as "VS" is returned as
 * given.
 */
private fun getPipeName(context: Context, name: String): String =
    if (name.equals("AS", ignoreCase = true)) {
        context.resources.getString(R.string.audioSendCountTxt)
    } else if (name.equals("AR", ignoreCase = true)) {
        context.resources.getString(R.string.audioReceiveCountTxt)
    } else if (name.equals("PS", ignoreCase = true)) {
        context.resources.getString(R.string.pipePresentationSend)
    } else if (name.equals("PR", ignoreCase = true)) {
        context.resources.getString(R.string.pipePresentationReceive)
    } else if (name.equals("CS", ignoreCase = true)) {
        context.resources.getString(R.string.pipeContentSend)
    } else if (name.equals("CR", ignoreCase = true)) {
        context.resources.getString(R.string.pipeContentReceive)
    } else {
        name
    }

/**
 * Picks a color by how close rate is to maxRate: rate 250 with maxRate 1000 gives 0.25 and green,
 * 500 gives yellow, and 800 gives red. If maxRate is zero the ratio is infinite or NaN, which
 * fails both comparisons, so red is returned.
 */
private fun getTextColor(context: Context, statistics: ChannelStatistics): Int {
    // Converting rate to Float first keeps the division fractional; with two integers any rate
    // below maxRate would divide to 0.
    val ratio = statistics.rate.toFloat() / statistics.maxRate
    return if (ratio <= 0.3f) {
        ContextCompat.getColor(context, R.color.text_s_green)
    } else if (ratio <= 0.6f) {
        ContextCompat.getColor(context, R.color.text_s_yellow)
    } else {
        ContextCompat.getColor(context, R.color.text_s_red)
    }
}

/**
 * Turns a "WIDTHxHEIGHT" string into a short quality label and accepts both orders, so "368x640"
 * and "640x368" both become "360p".
 */
private fun translateResolution(resolution: String?): String {
    if (resolution == null)
        return "-"
    // Every non-null value is logged before matching.
    Logger2.log("resolution : $resolution")
    return if ((resolution.equals("160x96", ignoreCase = true)) ||
        (resolution.equals("160x90", ignoreCase = true)) ||
        (resolution.equals("192x108", ignoreCase = true)) ||
        (resolution.equals("128x224", ignoreCase = true)) ||
        (resolution.equals("224x128", ignoreCase = true))
    ) {
        "90p"
    } else if ((resolution.equals("320x180", ignoreCase = true)) ||
        (resolution.equals("192x320", ignoreCase = true))
    ) {
        "180p"
    } else if ((resolution.equals("640x360", ignoreCase = true)) ||
        (resolution.equals("640x368", ignoreCase = true)) ||
        (resolution.equals("368x640", ignoreCase = true)) ||
        (resolution.equals("360x640", ignoreCase = true))
    ) {
        "360p"
    } else if ((resolution.equals("640x480", ignoreCase = true)) ||
        (resolution.equals("480x640", ignoreCase = true))
    ) {
        "480p"
    } else if (resolution.equals("1280x720", ignoreCase = true) ||
        resolution.equals("720x1280", ignoreCase = true)
    ) {
        "720p"
    } else if (resolution.equals("1920x1080", ignoreCase = true) ||
        resolution.equals("1920x1088", ignoreCase = true) ||
        resolution.equals("1088x1920", ignoreCase = true) ||
        resolution.equals("1080x1920", ignoreCase = true)
    ) {
        "1080p"
    } else {
        // Any size not listed, such as "800x600", is shown unchanged.
        resolution
    }
}

@Composable
fun CallStatisticsText(text: String, modifier: Modifier = Modifier, color: Color, fontSize: TextUnit = 15.sp) {
    // The cell first takes the full row height, then wrapContentHeight shrinks the text back to
    // its own height and centers it vertically in that space. Because maxLines is 1 with ellipsis,
    // long values never wrap, so each row keeps the fixed height set by its Row.
    BasicText(
        text = text,
        modifier = modifier
            .padding(start = dimensionResource(R.dimen.padding_5))
            .fillMaxHeight()  // 可以根据需要调整高度
            .wrapContentHeight(),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = color,
            fontSize = fontSize
        ),
        overflow = TextOverflow.Ellipsis,  // 文本溢出时显示省略号
        maxLines = 1,
    )
}

/**
 * The default parameter values let the preview render with an empty ChannelStatList and no-op
 * callbacks.
 */
@Preview
@Composable
fun CallStatisticsWindowView(
    list : ChannelStatList = ChannelStatList(),
    onShow : () -> Unit = { },
    onDisMissAction : () -> Unit = { },
    onBack : () -> Unit = { },
    ) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Taken here because getEncryptName reads strings through a Context rather than through
        // stringResource.
        val context = LocalContext.current
        // When signal statistics are present the title becomes "<title>(<encryption label>)", with
        // encrypted read from signalStatistics inside run; when they are absent only the plain
        // title is shown.
        PageTitle(title = list.signalStatistics?.run {
            "${stringResource(id = R.string.call_statistics)}(${getEncryptName(context, encrypted)})" }
                ?: stringResource(id = R.string.call_statistics),
            backClick = onBack
        )
        CallStatisticsRow()
        // Uses the same color id as every other divider, so the header separator matches the row
        // separators.
        HorizontalDivider(colorResource(id = 2131099826))
        // A missing mediaStatistics gives an empty list, so the table then shows only its header.
        val statisticsList = list.mediaStatistics?.getAllChannelStatistics() ?: emptyList()
        CallStaticsList(statisticsList)
        // Keyed on Unit, the effect runs once each time the view enters composition, so onShow
        // fires once and not on every recomposition. onDisMissAction fires when the view leaves
        // composition.
        DisposableEffect(Unit) {
            onShow()
            onDispose {
                onDisMissAction()
            }
        }
    }
}

/**
 * Its eight cells use the same weights in the same order as CallStaticsItem (1.5 five times, 1.3
 * twice, then 1.7) and the same height id, so each label sits above its data column. Changing a
 * weight here means changing it there too.
 */
@Composable
fun CallStatisticsRow() {
    val dividerColor = colorResource(id = 2131099826)
    val historyTextColor = colorResource(id = R.color.device_hint_text_color)
    val height = dimensionResource(id = 2131165276)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = 2131099752))
            .height(height),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val one = LocalConfiguration.current.orientation
        // Remember is keyed on orientation, so the size is recomputed only when orientation
        // changes: value 1 gives 13sp and any other value gives 15sp.
        val textSize by remember(one) { mutableStateOf((if (one == 1) 13 else 15).sp) }
        CallStatisticsText(
            stringResource(id = R.string.pipe),
            modifier = Modifier.weight(1.5f),
            color = historyTextColor,
            fontSize = textSize
        )
        VerticalDivider(dividerColor)
        CallStatisticsText(
            stringResource(id = R.string.label_callRate),
            modifier = Modifier.weight(1.5f),
            color = historyTextColor,
            fontSize = textSize
        )
        VerticalDivider(dividerColor)
        CallStatisticsText(
            stringResource(id = R.string.codec),
            modifier = Modifier.weight(1.5f),
            color = historyTextColor,
            fontSize = textSize
        )
        VerticalDivider(dividerColor)
        CallStatisticsText(
            stringResource(id = R.string.client_cap),
            modifier = Modifier.weight(1.5f),
            color = historyTextColor,
            fontSize = textSize
        )
        VerticalDivider(dividerColor)
        CallStatisticsText(
            stringResource(id = R.string.network_statistics),
            modifier = Modifier.weight(1.5f),
            color = historyTextColor,
            fontSize = textSize
        )
        VerticalDivider(dividerColor)
        CallStatisticsText(
            stringResource(id = R.string.frame_rate),
            modifier = Modifier.weight(1.3f),
            color = historyTextColor,
            fontSize = textSize
        )
        VerticalDivider(dividerColor)
        CallStatisticsText(
            stringResource(id = R.string.pipe_bitrate),
            modifier = Modifier.weight(1.3f),
            color = historyTextColor,
            fontSize = textSize
        )
        VerticalDivider(dividerColor)
        CallStatisticsText(
            stringResource(id = R.string.peer_statistics),
            modifier = Modifier.weight(1.7f),
            color = historyTextColor,
            fontSize = textSize
        )
    }
}

/**
 * A null list draws nothing. Otherwise each entry becomes a row followed by a divider inside a
 * lazily composed column.
 */
@Composable
fun CallStaticsList(list: List<ChannelStatistics>?) {
    if (list == null)
        return
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // The row index is passed as highlight to give the rows alternating backgrounds. Returning
        // null as contentType for every item marks all rows as one kind for reuse.
        items(list.size, contentType = { null }) {
            val statistics = list[it]
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CallStaticsItem(it, statistics)
                HorizontalDivider(colorResource(id = 2131099826))
            }
        }
    }
}

/**
 * The same weights and dividers as CallStatisticsRow keep the values under their header labels.
 * Only the lowest bit of highlight is read.
 */
@Composable
fun CallStaticsItem(highlight: Int = 0, static : ChannelStatistics) {
    val dividerColor = colorResource(id = 2131099826)
    val historyTextColor = colorResource(id = R.color.device_hint_text_color)
    val height = dimensionResource(id = 2131165276)
    val one = LocalConfiguration.current.orientation
    // Rows use 10sp when orientation is 1, smaller than the header's 13sp, and 15sp otherwise.
    val textSize by remember(one) { mutableStateOf((if (one == 1) 10 else 15).sp) }
    // Needed by getPipeName, which reads strings through a Context.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if ((highlight and 0x01) != 0) {
                colorResource(id = 2131099760)
            } else {
                Color.White
            })
            .height(height),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CallStatisticsText(
            getPipeName(context, static.type),
            modifier = Modifier.weight(1.5f),
            color = historyTextColor,
            fontSize = textSize
        )
        VerticalDivider(dividerColor)
        CallStatisticsText(
            static.name,
            modifier = Modifier.weight(1.5f),
            color = historyTextColor,
            fontSize = textSize
        )
        VerticalDivider(dividerColor)
        // Only presentation pipes PS and PR are colored by rate/maxRate: up to 0.3 green, up to
        // 0.6 yellow, and above that the normal hint color, which every other pipe also uses.
        // animateColorAsState fades between colors when the ratio crosses a bound instead of
        // switching at once.
        CallStatisticsText(
            static.rate.toString(),
            modifier = Modifier.weight(1.5f),
            color = animateColorAsState(
                targetValue = if (static.type.equals(
                        "PS",
                        ignoreCase = true
                    ) || static.type.equals(
                        "PR",
                        ignoreCase = true
                    )
                ) {
                    val ratio = static.rate.toFloat() / static.maxRate
                    if (ratio <= 0.3f) {
                        colorResource(id = R.color.text_s_green)
                    } else if (ratio <= 0.6f) {
                        colorResource(id = R.color.text_s_yellow)
                    } else {
                        colorResource(id = R.color.device_hint_text_color)
                    }
                } else {
                    colorResource(id = R.color.device_hint_text_color)
                },
                label = "",
            ).value,
            fontSize = textSize
        )
        VerticalDivider(dividerColor)
        // Audio pipes AS and AR show "--". The others show the translated resolution followed by
        // the frame rate, so "1280x720" with frameRate 30 becomes "720p(30)".
        CallStatisticsText(
            if (static.type.equals("AS", ignoreCase = true) ||
                static.type.equals("AR", ignoreCase = true)) {
                "--"
            } else {
                val resolution = translateResolution(static.resolution)
                "${resolution}(${static.frameRate})"
            },
            modifier = Modifier.weight(1.5f),
            color = historyTextColor,
            fontSize = textSize
        )
        VerticalDivider(dividerColor)
        // Shows the packet count followed by the loss rate, so packets 1200 and lossRate 2 appear
        // as "1200 (2%)".
        CallStatisticsText(
            "${static.packets} (${static.lossRate}%)",
            modifier = Modifier.weight(1.5f),
            color = historyTextColor,
            fontSize = textSize
        )
        VerticalDivider(dividerColor)
        CallStatisticsText(
            static.jitter.toString(),
            modifier = Modifier.weight(1.3f),
            color = historyTextColor,
            fontSize = textSize
        )
        VerticalDivider(dividerColor)
        CallStatisticsText(
            static.bitrate.toString(),
            modifier = Modifier.weight(1.3f),
            color = historyTextColor,
            fontSize = textSize
        )
        VerticalDivider(dividerColor)
        CallStatisticsText(
            static.extra,
            modifier = Modifier.weight(1.7f),
            color = historyTextColor,
            fontSize = textSize
        )
    }
}

/**
 * A 0.2dp line stretched to the parent's height; inside a statistics row it spans the fixed row
 * height.
 */
@Composable
fun VerticalDivider(color: Color) {
    val width = 0.2.dp
    Box(
        modifier = Modifier
            .width(width)
            .fillMaxHeight()
            .background(color)
    )
}

/**
 * The horizontal counterpart of VerticalDivider: a 0.2dp line spanning the full width.
 */
@Composable
fun HorizontalDivider(color: Color) {
    val height = 0.2.dp
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(color)
    )
}
