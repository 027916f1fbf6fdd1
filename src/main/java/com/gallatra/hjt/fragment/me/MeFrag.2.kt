/*
 * Builds the "me" page with Compose: a scrollable column made of a tappable user header, a list of
 * setting rows and an optional location status row. Each row only forwards its tap to a lambda
 * that the caller passes in, so the page itself holds no state. Which rows appear depends on flags
 * in MeUiState, and the upgrade hint depends on MainUiState. The avatar loads through Glide, keyed
 * on the avatar file's last-modified time so that a new upload replaces the cached picture. The
 * @Preview functions render these pieces with fixed sample states.
 */
package com.gallatra.hjt.fragment.me

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.ui.compose.AppItemLabelIcon
import com.gallatra.hjt.viewmodel.AppMainViewModelPreview
import com.gallatra.hjt.viewmodel.MainUiState
import com.gallatra.hjt.viewmodel.me.MeMeFragViewModelPreview
import com.gallatra.hjt.viewmodel.me.MeUiState
import com.gallatra.module_router.ServiceProviderModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One shared formatter used at every recomposition; the pattern keeps only the 24-hour time of day
 * in the default locale, so a timestamp from yesterday and one from today at the same time print
 * identically.
 */
var timeformatter24: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

/**
 * Shows a red dot with fixed text when info is null; otherwise it shows a green dot with the raw
 * coordinates and the update time.
 */
@Composable
fun LocationInfo(info: ServiceProviderModel.LocationInfo?) {
    // Read once so both branches share the same text color.
    val color = colorResource(id = R.color.color_gray_text_strong)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 21.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Null is the only "not located" signal here: a non-null info whose coordinates are
            // 0.0 still gets the green dot.
            if (info == null) {
                Canvas(
                    modifier = Modifier.size(8.dp),
                    onDraw = { drawCircle(Color.Red) }
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(text = "尚未获取定位信息", color = color)
            } else {
                Canvas(
                    modifier = Modifier.size(8.dp),
                    onDraw = { drawCircle(Color.Green) }
                )
                Spacer(modifier = Modifier.width(10.dp))
                // lastUpdateTime is treated as epoch milliseconds, since it goes straight into
                // Date; an update made at 14:05:09 local time renders as "time:14:05:09", and the
                // floats print unrounded.
                Text(
                    text = "(lat:${info.latitude} lng:${info.longitude}), time:${
                        timeformatter24.format(Date(info.lastUpdateTime))
                    }",
                    color = color
                )
            }
        }
    }
}

/**
 * Renders the null branch: red dot and placeholder text.
 */
@Composable
@Preview
fun LocationInfoPreview() {
    val info: ServiceProviderModel.LocationInfo? = null
    LocationInfo(info = info)
}

@Composable
@Preview
fun LocationInfoPreview2() {
    // Zero coordinates with the current time, which exercises the green branch.
    val info = ServiceProviderModel.LocationInfo("", 0.0f, 0.0f, 0.0f, lastUpdateTime = System.currentTimeMillis())
    LocationInfo(info = info)
}

/**
 * Stateless page: all callbacks default to no-ops and the states default to sample values, so it
 * can be previewed with no arguments.
 */
@Composable
fun MeFragPage(
    onUserClick: () -> Unit ={},
    onFirstItemClick: () -> Unit ={},
    onUpgradeClick: () -> Unit ={},
    onUsageClick: () -> Unit ={},
    onLastItemClick: () -> Unit ={},
    onManualsClick: () -> Unit = {},
    onFeedbackClick: () -> Unit = {},
    onServiceTermsClick: () -> Unit = {},
    onNetworkStatusClick: () -> Unit = {},
    uiState: MeUiState=MeUiState(userName = "username", displayName = "Display Name", avatarFileLastModifyTime = 0),
    mainUiState: MainUiState = AppMainViewModelPreview().uiState,
) {
    // The scroll comes before the background and systemBarsPadding comes last, so the gray fills
    // behind the system bars while the content is inset from them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(id = R.color.gray))
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header takes the user tap; every row below has its own callback.
        MeInfoLabel(uiState, onUserClick)
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                .background(colorResource(id = R.color.gray))
        )

        // LocalDensity's toSp divides by the font scale. At a font scale of 1.3, 16.dp becomes
        // about 12.3.sp, so the label keeps a fixed physical size whatever the user's text-size
        // setting is.
        AppItemLabelIcon(
            painterResource(id = R.drawable.setting),
            stringResource(id = R.string.me_frag_settings),
            shortLine = true,
            21.dp,
            LocalDensity.current.run { 16.dp.toSp() },
            clickAction = onFirstItemClick
        )
        // The usage row exists only while showUsageStatus is true.
        if (uiState.showUsageStatus) {
            AppItemLabelIcon(
                painterResource(id = R.drawable.line_chart),
                stringResource(id = R.string.usage_title),
                shortLine = true,
                21.dp,
                LocalDensity.current.run { 16.dp.toSp() },
                clickAction = onUsageClick
            )
        }
        // The manuals row is hidden when there are no user manuals.
        if (!uiState.userManualsEmpty) {
            AppItemLabelIcon(
                painterResource(id = R.drawable.pdf_frag_file_pdf),
                stringResource(id = R.string.user_manuals),
                shortLine = false,
                21.dp,
                LocalDensity.current.run { 16.dp.toSp() },
                clickAction = onManualsClick
            )
        }
        AppItemLabelIcon(
            painterResource(id = R.drawable.basic_information),
            stringResource(id = R.string.me_frag_about),
            shortLine = true,
            21.dp,
            LocalDensity.current.run { 16.dp.toSp() },
            clickAction = onLastItemClick
        )
        // The red hint comes from mainUiState rather than MeUiState, which is why the page needs
        // both states.
        AppItemLabelIcon(
            painterResource(id = R.drawable.like),
            stringResource(id = R.string.me_frag_upgrade),
            shortLine = false,
            21.dp,
            LocalDensity.current.run { 16.dp.toSp() },
            showHintLabel = mainUiState.hasUpgrade,
            clickAction = onUpgradeClick
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                .background(colorResource(id = R.color.gray))
        )
        AppItemLabelIcon(
            painterResource(id = R.drawable.ic_feedback),
            stringResource(id = R.string.me_feedback),
            shortLine = true,
            21.dp,
            LocalDensity.current.run { 16.dp.toSp() },
            clickAction = onFeedbackClick
        )
        // the network status page, titled with this item's string
        AppItemLabelIcon(
            painterResource(id = R.drawable.ic_item_stauts_normal),
            stringResource(id = R.string.me_item_12),
            shortLine = true,
            21.dp,
            LocalDensity.current.run { 16.dp.toSp() },
            clickAction = onNetworkStatusClick
        )
        // Last row of the second group; the location row, if any, follows it.
        AppItemLabelIcon(
            painterResource(id = R.drawable.ic_terms_of_service),
            stringResource(id = R.string.me_terms_of_service),
            shortLine = false,
            21.dp,
            LocalDensity.current.run { 16.dp.toSp() },
            clickAction = onServiceTermsClick
        )
        // When the location module is present, the row shows even if locationInfo is still null,
        // taking the red branch.
        if (uiState.hasLocationModule) {
            LocationInfo(info = uiState.locationInfo)
        }
    }
}

/**
 * Uses every default, including the sample MainUiState.
 */
@Composable
@Preview
fun MeFragPreview() {
    MeFragPage()
}

/**
 * A fixed 105.dp header row holding the avatar, the display name, "label: userName" and a chevron;
 * a tap anywhere in the row calls onClick with a text-gray ripple.
 */
@Composable
fun MeInfoLabel(
    uiState: MeUiState = MeMeFragViewModelPreview().uiState,
    onClick: () -> Unit = {}
) {
    // Used only to read the user label string below.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(105.dp)
            .clickable(onClick = onClick, interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorResource(id = R.color.text_gray)))
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 21.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            //头像
            RoundAvatarImage(uiState, 65.dp)
            //名字，用户名和详细信息图标
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                //名字，用户名
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The display name is shown as given, with no fallback when it is empty.
                    Text(
                        text = uiState.displayName,
                        color = colorResource(id = R.color.color_title_text),
                        fontSize = 22.sp,
                    )
                    // Joins the resource label, ": " and userName, so a userName of "username"
                    // shows as "<label>: username".
                    Text(
                        text = context.getString(R.string.user_) + ": " + uiState.userName,
                        modifier = Modifier.padding(vertical = 5.dp),
                        color = colorResource(id = R.color.text_gray_light),
                        fontSize = 14.sp,
                    )
                }
                //详细信息图标
                Image(
                    painter = painterResource(id = R.drawable.more),
                    contentDescription = "",
                    modifier = Modifier
                        .width(8.dp)
                        .height(20.dp),
                    alignment = Alignment.BottomStart,
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}

/**
 * Uses the state from the preview view model.
 */
@Composable
@Preview
fun MeInfoLabelPreview(

) {
    MeInfoLabel()
}

@Composable
@Preview
fun MeInfoLabelPreviewHasLocation(

) {
    // Full page with the location module on, showing the green location row at the bottom.
    MeFragPage(uiState=MeUiState(
        hasLocationModule = true,
        locationInfo = ServiceProviderModel.LocationInfo("", 0.0f, 0.0f, 0.0f, lastUpdateTime = System.currentTimeMillis())
    ))
}

/**
 * 用户头像，头像文件修改时间变化时重新加载
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RoundAvatarImage(state: MeUiState = MeUiState(), size: Dp = 20.dp) {
    // Keyed on the modify time, so the File is rebuilt only when that time changes. If
    // getAvatarPath throws, runCatching leaves a null model for Glide.
    val file by remember(state.avatarFileLastModifyTime) {
        mutableStateOf(
            kotlin.runCatching {
                java.io.File(CacheManager.getInstance().getAvatarPath())
            }.getOrNull()
        )
    }
    // The path usually stays the same, so the ObjectKey signature on the modify time is what
    // changes Glide's memory-cache key. With the disk cache off, a new time forces a fresh decode.
    // A 60.dp corner is more than half of 65.dp (32.5) or 20.dp, so the shape clamps to a circle.
    GlideImage(
        model = file,
        contentDescription = "User Image",
        modifier = Modifier
            .size(size)
            .clip(RoundedCornerShape(60.dp)),
        contentScale = ContentScale.FillBounds,
        loading = placeholder(R.drawable.default_contants_photo),
        requestBuilderTransform = {
            it.dontAnimate()
                .signature(ObjectKey(state.avatarFileLastModifyTime))
                .error(R.drawable.default_contants_photo)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        }
    )
}
