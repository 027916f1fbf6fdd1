/*
 * Builds the virtual-background screen as a callable composable. A black column holds a status-bar
 * spacer, then a Box that stacks the activity's views, a back icon, a bottom-anchored card list
 * with a blur bar, and an optional permission tip. Screen state comes from the view model's event
 * flow and current-image LiveData. Back and confirm both finish the activity, and delete passes
 * the current image to deleteImg.
 */
package com.gallatra.hjt.virtualbackground

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.gallatra.hjt.composektx.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.ui.compose.BackIcon

internal class MainSurfaceContent(
    private val model: IVirtualBgViewModel,
    private val activity: VirtualBgActivity,
) {

    @Composable
    operator fun invoke() {
        // Starts as null, so no permission tip shows until the flow emits a PermissionTipsFlag
        // event.
        val uiEventFlowFlow by model.uiEventFlow.collectAsState(initial = null)
        Column(
            modifier = Modifier
                .background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Read inside the Column so showDeleteBtn and deleteImg below receive the latest
            // current image.
            val currImg by model.currentImageLiveData.observeAsState()
            Spacer(Modifier
                .statusBarsPadding()
                .fillMaxWidth())
            // Children draw in declaration order, so the surface views sit underneath and the
            // icon, controls and tip draw over them.
            Box(contentAlignment = Alignment.TopStart) {
                activity.SdkDummyView()
                activity.ComposableSurfaceView()

                BackIcon(
                    clickAction = {
                        activity.finish()
                    }
                )

                // Filling the Box height with Bottom arrangement pushes the card list and blur bar
                // to the bottom edge.
                Column(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 虚拟背景列表
                    activity.BgCardListView(model)
                    // 底部虚化背景
                    Spacer(modifier = Modifier.height(8.dp))
                    // Whether the delete button shows depends on currImg, and the confirm and
                    // delete handlers are registered through the builder lambda.
                    BottomBlur(
                        deleteShow = activity.showDeleteBtn(currImg),
                        function = {
                            this.onConfirm {
                                activity.finish()
                            }
                            this.onDelete {
                                activity.deleteImg(currImg)
                            }
                        }
                    )
                }

                // A property delegated with by cannot be smart-cast, so the value is cast
                // explicitly below.
                if(uiEventFlowFlow is IVirtualBgViewModel.VirtualEvent.PermissionTipsFlag){
                    val data = (uiEventFlowFlow as IVirtualBgViewModel.VirtualEvent.PermissionTipsFlag)
                    // The package-qualified name picks the top-level AnimatedVisibility instead of
                    // the ColumnScope extension that the outer Column makes reachable.
                    androidx.compose.animation.AnimatedVisibility(visible = data.showFlag,
                        enter = slideInVertically(),
                        exit = slideOutVertically()) {
                        PermissionTipsContent(data)

                    }
                }
            }
        }

    }


}
