/*
 * Builds the Compose pieces of a virtual-background picker: square cards that show a label or a
 * Glide-loaded thumbnail depending on the background type, and a bottom bar with delete, finish
 * and a centered tip. BgCard picks a highlighted or plain frame from the selected flag and sends
 * its content through BgCardTextBox or BgCardImageBox. Clicking a card passes the whole card item
 * back to the optional callback. BottomBlur first builds a ButtomClickBuilder through
 * registerButtomAction, then wires its onDelete and onConfirm to the two text buttons. The two
 * color getters supply the shared translucent colors used by both widgets.
 */
package com.gallatra.hjt.virtualbackground

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gallatra.hjt.R
import com.gallatra.hjt.ui.theme.roundedCornerShape
import com.gallatra.hjt.virtualbackground.dao.BgCardItem
import com.gallatra.hjt.virtualbackground.dao.BgObject
import com.gallatra.hjt.virtualbackground.dao.BgType
import com.bumptech.glide.signature.ObjectKey

val getColor_Trans_Deep: Color
    @JvmName("getColor_Trans_Deep")
    @Composable
    @ReadOnlyComposable
    get() = colorResource(R.color.color_Trans_Deep)

/**
 * Second translucent color, used for the card's inner area and the bottom bar's background.
 */
val getColor_Trans_06A: Color
    @JvmName("getColor_Trans_06A")
    @Composable
    @ReadOnlyComposable
    get() = colorResource(R.color.color_Trans_06A)

/**
 * Draws a fixed 65dp square card; with no callback, clicks do nothing.
 */
@Composable
fun BgCard(bgCardItem: BgCardItem, function: ((BgCardItem) -> Unit)? = null) {
    // A selected card gets a 2dp border in the fill color, then a 1.5dp blue border; the blue one
    // is applied later, so it is drawn over the first.
    val bxModifier = if (bgCardItem.selected) {
        Modifier
            .background(getColor_Trans_Deep, roundedCornerShape)
            .width(65.dp)
            .height(65.dp)
            .border(2.dp, getColor_Trans_Deep, roundedCornerShape)
            .border(1.5.dp, colorResource(R.color.color_blue), roundedCornerShape)
    } else {
        // An unselected card's border uses the same color as its fill, so no ring is visible.
        Modifier
            .background(getColor_Trans_Deep, roundedCornerShape)
            .width(65.dp)
            .height(65.dp)
            .border(1.5.dp, getColor_Trans_Deep, roundedCornerShape)
    }
    Box(
        modifier = bxModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The 3dp padding comes before background and clickable, so the outer margin keeps the
        // outer fill and is not clickable.
        Column(
            modifier = Modifier
                .padding(3.dp)
                .background(getColor_Trans_06A, roundedCornerShape)
                .fillMaxHeight()
                .fillMaxWidth()
                .clickable {
                    function?.invoke(bgCardItem)
                }, verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // EMPTY renders nothing, but the card area stays clickable.
            when (bgCardItem.item.type) {
                BgType.NONE -> BgCardTextBox(stringResource(R.string.vb_none))
                BgType.BLUR -> BgCardTextBox(stringResource(R.string.vb_blur))
                BgType.ADD_ICON -> BgCardTextBox("+")
                // Both image types share one thumbnail path; only the cache key differs inside
                // BgCardImageBox.
                BgType.USER_IMG, BgType.ADDED_IMG -> {
                    BgCardImageBox(bgCardItem)
                }
                BgType.EMPTY -> {}
            }

        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun BgCardImageBox(item: BgCardItem) {
    // A null resPath draws no image, which leaves the inner area blank.
    val resPath = item.item.resPath
    resPath?.let { path ->
        GlideImage(
            model = path,
            contentDescription = "",
            modifier = Modifier
                .clip(roundedCornerShape)
                .background(Color.Transparent, roundedCornerShape)
                .fillMaxWidth()
                .fillMaxHeight(),
            contentScale = ContentScale.FillBounds,
        ) {
            // Glide skips animation, decodes at 100 by 100 pixels and center-crops. The signature
            // is part of the cache key, so an added image rewritten at the same path with a new
            // lastModifyTime misses the cached copy and loads again.
            it.dontAnimate().override(100)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                // added images are keyed by their modify time, others by their path
                .signature(
                    ObjectKey(
                        if (item.item.type == BgType.ADDED_IMG)
                            item.item.lastModifyTime
                        else path
                    )
                )

        }

    }
}

/**
 * Renders four sample cards in a row: none, blur and two ADDED_IMG cards, the last built with true
 * as the second BgCardItem argument.
 */
@Preview
@Composable
fun BgCardPreviw() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            BgCard(
                BgCardItem(
                    BgObject(
                        type = BgType.NONE
                    )
                )
            )
            BgCard(
                BgCardItem(
                    BgObject(
                        type = BgType.BLUR
                    )
                )
            )
            BgCard(
                BgCardItem(
                    BgObject(
                        type = BgType.ADDED_IMG
                    )
                )
            )
            BgCard(
                BgCardItem(
                    BgObject(
                        type = BgType.ADDED_IMG
                    ),
                    true
                )
            )
        }
    }
}

/**
 * White 14sp label; the TextStyle background paints only behind the glyphs, not the whole card.
 */
@Composable
private fun BgCardTextBox(s: String) {
    Text(
        text = s,
        color = Color.White,
        fontSize = 14.sp,
        style = TextStyle(background = getColor_Trans_Deep)
    )
}


/**
 * Draws a 60dp-high full-width bar. deleteShow controls both whether the delete text is shown and
 * whether it can be clicked.
 */
@Composable
fun BottomBlur(
    deleteShow: Boolean = true, function: ButtomClickBuilder.() -> Unit = { }
) {

    // The builder is rebuilt and the configuring lambda is run again on every recomposition.
    val actions = registerButtomAction(function)

    // The references are matched to the children by the string ids passed to layoutId. Renaming an
    // id on only one side leaves that child without constraints.
    ConstraintLayout(
        constraintSet = ConstraintSet {
            val btnFinish = createRefFor("btnFinish")
            val btnDelete = createRefFor("btnDelete")
            val refsTips = createRefFor("refsTips")
            constrain(btnDelete) {
                start.linkTo(parent.start, margin = 10.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            constrain(btnFinish) {
                end.linkTo(parent.end, margin = 10.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)

            }

            // The tip is inset 80dp from each side, which keeps it clear of the buttons placed
            // 10dp from the edges. fillToConstraints sets its width to that span, so the centered
            // text wraps inside it.
            constrain(refsTips) {
                end.linkTo(parent.end, margin = 80.dp)
                start.linkTo(parent.start, margin = 80.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }

        },
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(getColor_Trans_06A)
    ) {
        // Delete fades in and out. clickable(deleteShow) also turns off clicks while it fades out
        // after deleteShow becomes false.
        AnimatedVisibility(
            visible = deleteShow,
            modifier = Modifier.layoutId("btnDelete"),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Text(
                text = stringResource(R.string.vb_delete),
                modifier = Modifier.clickable(deleteShow) {
                    actions.onDelete()
                }, color = Color.Red,
                fontSize = 18.sp

            )
        }
        // visible is always true, so the finish text never hides.
        AnimatedVisibility(
            visible = true,
            modifier = Modifier.layoutId("btnFinish")
        ) {
            Text(
                text = stringResource(R.string.action_finished),
                modifier = Modifier.clickable {
                    actions.onConfirm()
                }, color = Color.White,
                fontSize = 18.sp
            )
        }
        Text(
            text = stringResource(R.string.vb_no_support),
            modifier = Modifier.layoutId("refsTips"),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Stacks one bar with the delete action and one without it.
 */
@Preview
@Composable
fun BottomPreview() {
    Column {


        BottomBlur()
        BottomBlur(false)


    }
}

/**
 * Creates a builder, runs the DSL lambda with that builder as receiver, and returns it, so
 * BottomBlur reads callbacks that are already configured.
 */
fun registerButtomAction(function: ButtomClickBuilder.() -> Unit): ButtomClickBuilder {
    return ButtomClickBuilder().apply {
        function.invoke(this)
    }
}
