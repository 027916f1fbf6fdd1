/*
 * Composes the virtual-background preview screen: a black column topped by a status-bar spacer,
 * then a box that layers a back button, a bottom-anchored stack of background cards and action
 * bar, and a camera-permission toast group. The class is itself a composable function value. The
 * selected image observed from the model decides whether a delete button shows and what a delete
 * removes, while back and confirm both finish the activity.
 */
package com.gallatra.hjt.virtualbackground

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.gallatra.hjt.composektx.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.model.PermissionRequestType
import com.gallatra.hjt.ui.compose.BackIcon
import com.gallatra.hjt.widget.ModifyToastGroup

internal class MainSurfacePreviewContent(
    private val model: VirtualBgViewModelPreview,
    private val activity: VirtualBgActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Starts as null, so until an image arrives showDeleteBtn and deleteImg receive null.
        val selectBg by model.currentImageLiveData.observeAsState(null)
        Column(
            modifier = Modifier
                .background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only as tall as the status bar, so the content below clears it.
            Spacer(modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth())
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                BackIcon {
                    activity.finish()
                }
                // Filling the height with bottom arrangement keeps the cards and action bar at the
                // screen bottom while the back icon stays at top-start.
                Column (
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                ) {
                    activity.BgCardListView(model)
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                    )
                    BottomBlur(
                        activity.showDeleteBtn(selectBg)
                    ) {
                        onConfirm { activity.finish() }
                        onDelete { activity.deleteImg(selectBg) }
                    }
                }
                // Declared last in the Box, so it is drawn above the other children.
                ModifyToastGroup(
                    listOf(PermissionRequestType.CAMERA)
                )
            }
        }
    }
}
