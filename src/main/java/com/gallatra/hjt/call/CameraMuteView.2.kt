/*
 * Draws the view shown when a participant's camera is off. When `data.isCameraClose` is true, it
 * fills its space with the video cell background. A 16:9 area, centred by the `ConstraintSet`,
 * holds a round Glide image taken from `data.imagePath`. The image's size comes from the area's
 * placed size, which `onPlaced` writes into remembered state. That state is read during
 * composition, so each change recomposes the image at its new size. When the flag is false, it
 * draws an empty column. Three previews cover both flag values and a landscape device.
 */
package com.gallatra.hjt.call

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.UiModify
import com.bumptech.glide.signature.ObjectKey
import kotlin.math.min

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CameraMuteViewPage(data:CameraMuteViewData = CameraMuteViewData()) {
    // `viewWidth` and `viewHeight` hold only the last placed size, in pixels; they feed the
    // `baseSize` computation and the log.
    val viewWidth = remember {
        mutableIntStateOf(0)
    }
    val viewHeight = remember {
        mutableIntStateOf(0)
    }
    // `baseSize` starts at 0, so the image has zero size until the first placement writes a real
    // value.
    val baseSize = remember {
        mutableFloatStateOf(0f)
    }
    if (data.isCameraClose) {
        ConstraintLayout(
            constraintSet = ConstraintSet {
                // This name must match the `layoutId` string on the `Column` below, or the
                // `Column` gets no constraints.
                val layoutRef = createRefFor("layoutref")
                constrain(layoutRef) {
                    top.linkTo(parent.top, margin = 0.dp)
                    bottom.linkTo(parent.bottom, margin = 0.dp)
                    start.linkTo(parent.start, margin = 0.dp)
                    end.linkTo(parent.end, margin = 0.dp)
                    // Width follows the parent and height follows 16:9, so a parent 1080 px wide
                    // gives an area about 607 px tall, centred vertically by the top and bottom
                    // links.
                    height = Dimension.ratio("16:9")
                    width = Dimension.matchParent
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(UiModify.VIDEO_CELL_BACKGROUND).copy(alpha = 1f))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .onPlaced {
                         viewWidth.intValue = it.size.width
                         viewHeight.intValue = it.size.height
                        // Integer division happens before the float multiply: a 1080x607 area
                        // gives min 607, then 607/3 = 202, then 202*0.5 = 101f. The result is
                        // in pixels and is converted to dp when applied.
                        baseSize.floatValue = (min(viewWidth.intValue, viewHeight.intValue)/3*0.5f)
                        // This log runs on every placement, not only when the size changes.
                        Log.d(
                            "CameraMuteViewPage",
                            "CameraMuteViewPage: w:${viewWidth.intValue} h:${viewHeight.intValue} base:${baseSize.floatValue} "
                        )
                    }
                    .layoutId("layoutref"),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The signature includes the modify time so a changed image at the same path is reloaded
                val requestConfigureFun: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = {

                    val key = data.imagePath + data.latestModifyTime
                    it.centerCrop().signature(ObjectKey(key)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                }
                // Both branches yield the text of `data.imagePath`, so the model is always that
                // path string.
                val glideImageData = if(data.imagePath.isEmpty() ) "" else data.imagePath
                // The 260 dp corner radius is at least half the side of any image up to 520 dp, so
                // the clip draws a circle. The pixel `baseSize` becomes dp through the current
                // density; for example, 101 px at density 2.625 gives about 38.5 dp.
                GlideImage(
                    model = glideImageData,
                    contentDescription = "",
                    requestBuilderTransform = requestConfigureFun ,
                    modifier = Modifier
                        .clip(RoundedCornerShape(260.dp))
                        .size(with(LocalDensity.current) { baseSize.floatValue.toDp() }),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.drawable.jh_14),
                )
            }
        }
    }else{
        // With the camera open, nothing is drawn here.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

        }
    }

}

@Composable
@Preview
fun CameraMuteViewPagePreview() {
    // Shows the closed-camera branch with otherwise default data.
    CameraMuteViewPage(CameraMuteViewData( isCameraClose = true))
}

@Composable
@Preview
fun CameraMuteViewPageClosePreview() {
    // Shows the empty branch.
    CameraMuteViewPage(CameraMuteViewData(isCameraClose = false))
}

@Composable
@Preview(device = "spec:parent=pixel_5,orientation=landscape")
fun CameraMuteViewPageLandSpacePreview() {
    // Uses whatever `CameraMuteViewData()` defaults to, on a landscape device, to check sizing in
    // a wide area.
    CameraMuteViewPage()
}
