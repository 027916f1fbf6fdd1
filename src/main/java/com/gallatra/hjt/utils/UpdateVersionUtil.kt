/*
 * Draws the body of the app-update dialog in Jetpack Compose, and changes its middle section to
 * match the download status held in MainUiState. The caller supplies the state, the version text
 * and two callbacks. The close icon and the install button also reach other parts of the app
 * through the default EventBus. AnimatedContent moves between three layouts: an Init prompt whose
 * button calls onDownloadRequest, a Downloading progress bar driven by the status's progress, and
 * a DownloadFinish button that installs from the status's filePath and then posts an Init status
 * with progress and path reset. A Preview composable stacks three copies of the view for the IDE
 * preview.
 */
package com.gallatra.hjt.utils

import org.greenrobot.eventbus.EventBus

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R
import com.gallatra.hjt.ktx.startInstall
import com.gallatra.hjt.service.UpgradeService
import com.gallatra.hjt.ui.onInteractionClick
import com.gallatra.hjt.viewmodel.DownloadStatus
import com.gallatra.hjt.viewmodel.MainUiState

/**
 * Design-time only: puts three copies of the dialog in one column so that a default-state copy, a
 * downloading copy and a finished copy can be compared side by side in the preview pane.
 */
@Preview
@Composable
fun Preview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uses every default argument, so it shows whatever download status MainUiState() starts
        // with, and the hint is formatted with the version "0.0".
        UpdateVersionView()
        Spacer(modifier = Modifier.height(20.dp))
        // apply sets progress on the DownloadStatus.Downloading instance itself, not on a copy,
        // and that instance is then passed in; a progress of 50 becomes a bar fraction of 0.5 in
        // the Downloading branch.
        MainUiState(
            downloadStatus = DownloadStatus.Downloading.apply{
                progress = 50
            }
        ).let {
            UpdateVersionView(it)
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Same pattern for the finished state; its progress is set, but the DownloadFinish branch
        // only reads filePath.
        MainUiState(
            downloadStatus = DownloadStatus.DownloadFinish.apply{
                progress = 50
            }
        ).let {
            UpdateVersionView(it)
        }
    }
}

/** 版本更新界面View */
@Composable
fun UpdateVersionView(
    state: MainUiState = MainUiState(),
    version: String = "0.0",
    onDismissRequest: () -> Unit = {},
    onDownloadRequest: () -> Unit = {},
) {
    // 下载状态
    val downloadStatus = state.downloadStatus

    // Outer card: clip comes before background so the white fill gets 6 dp rounded corners, and
    // padding comes after background so the 5 dp inset lies inside the white area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(color = Color.White)
            .padding(5.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶部操作区
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 5.dp, vertical = 3.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The close icon sits at the right end of the top row because that row uses
                // Arrangement.End.
                Image(
                    painter = painterResource(id = R.mipmap.icon_close),
                    contentDescription = "Close",
                    modifier = Modifier.onInteractionClick {
                        // Posts a DownLoadCancel event on the default bus before calling
                        // onDismissRequest, so closing the dialog in any state, including
                        // mid-download, also sends that event to whatever is registered for it.
                        EventBus.getDefault().post(UpgradeService.DownLoadCancel())
                        onDismissRequest()
                    }
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.update_version_title),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            LaunchedEffect(
                key1 = state
            ) {
            }
            // AnimatedContent runs a transition whenever downloadStatus changes; the lambda's
            // state parameter is the status being drawn and hides the outer MainUiState parameter
            // of the same name.
            AnimatedContent(
                targetState = downloadStatus,
                label = "Download content",
            ) { state ->
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Compares the status against the three DownloadStatus values; each branch
                    // builds its own hint text and control below the shared title.
                    when (state) {
                        // 初始状态
                        DownloadStatus.Init -> {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 21.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // update_version_hint is a format string, and the version argument
                                // fills its placeholder.
                                Text(
                                    text = stringResource(id = R.string.update_version_hint, version),
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center,
                                    color = colorResource(id = R.color.text_color_609_1)
                                )
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                            // remember keeps one MutableInteractionSource across recompositions,
                            // so the button's press state and ripple survive when the dialog
                            // redraws.
                            val interactionSource = remember { MutableInteractionSource() }
                            // This ripple comes from androidx.compose.material; it is tinted with
                            // ripple_color and passed to clickable as the indication.
                            val ripple = ripple(
                                color = colorResource(id = R.color.ripple_color)
                            )
                            // Padding comes first so the 21 dp margin stays outside the button;
                            // clip comes before background and clickable, so both the fill and the
                            // ripple are rounded to 6 dp.
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 21.dp)
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(color = colorResource(id = R.color.primary_color))
                                    .height(50.dp)
                                    .fillMaxWidth()
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = ripple
                                    ) {
                                        // The view does not change the download status itself; the
                                        // tap is only forwarded through onDownloadRequest.
                                        onDownloadRequest()
                                    },
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(id = R.string.update_version_now),
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center,
                                    color = Color.White
                                )
                            }
                        }

                        // 下载中
                        DownloadStatus.Downloading -> {
                            // Here the side padding is on the Column, so the hint row and the
                            // progress bar share the same 21 dp margin.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 21.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = stringResource(id = R.string.update_version_downing_hint),
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Center,
                                        color = colorResource(id = R.color.text_color_609_1)
                                    )
                                }
                                Spacer(modifier = Modifier.height(16.dp))

                                // Despite its name, this colour is passed as the indicator's
                                // color, which paints the filled progress part, not as its track
                                // colour.
                                val trackColor = colorResource(id = R.color.app_theme_color)
                                // progress is given as a lambda that reads the outer
                                // downloadStatus; dividing by 100f turns a percentage into the
                                // fraction the indicator draws, so a progress of 50 fills half the
                                // width.
                                LinearProgressIndicator(
                                    progress = { downloadStatus.progress / 100f },
                                    modifier = Modifier
                                        .padding(vertical = 15.dp)
                                        .fillMaxWidth()
                                        .height(5.dp),
                                    color = trackColor,
                                    strokeCap = StrokeCap.Round
                                )
                            }
                        }

                        // 下载完成
                        DownloadStatus.DownloadFinish -> {
                            // Hint shown once the file is ready, styled like the Init hint.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 21.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(id = R.string.update_version_downing_finish_hint),
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center,
                                    color = colorResource(id = R.color.text_color_609_1)
                                )
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                            // 立即安装
                            val context = LocalContext.current
                            // Remembered for the same reason as in the Init branch; the ripple
                            // here is built inline in the clickable call.
                            val interactionSource = remember { MutableInteractionSource() }
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 21.dp)
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(color = colorResource(id = R.color.primary_color))
                                    .height(50.dp)
                                    .fillMaxWidth()
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = ripple(
                                            color = colorResource(id = R.color.ripple_color)
                                        )
                                    ) {
                                        // 同意安装将下载状态恢复
                                        onDismissRequest()
                                        // filePath is read from the finished status at click time
                                        // and handed to the startInstall extension on the current
                                        // Context, after onDismissRequest has already run.
                                        context.startInstall(downloadStatus.filePath)
                                        // Sets the Init instance's progress to 0 and clears its
                                        // filePath, then posts that same instance on the default
                                        // EventBus for any subscriber to DownloadStatus events;
                                        // because apply changes the instance itself, these reset
                                        // values stay on Init afterwards.
                                        EventBus.getDefault().post(DownloadStatus.Init.apply {
                                            progress = 0
                                            filePath = ""
                                        })
                                    },
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(id = R.string.update_version_now2),
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center,
                                    color = Color.White
                                )
                            }
                        }
                    }
                }
            }

            // A fixed 25 dp gap sits under whichever branch is shown, outside the animated
            // content, so it does not move during transitions.
            Spacer(modifier = Modifier.height(25.dp))
        }
    }
}
