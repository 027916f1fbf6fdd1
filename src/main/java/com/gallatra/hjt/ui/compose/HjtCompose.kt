/*
 * Provides reusable Compose building blocks for app screens: title bars with a back button and a
 * right-hand slot, back and settings icons, a switch bridged from the Android View system,
 * settings-style list rows, a two-button dialog and a multi-permission launcher. Each row helper
 * delegates to AppItemLabel and fills its contentPre and contentTail slots with a different
 * widget: an arrow, a switch, hint text or a check mark. The helpers pass their layout parameters
 * straight through to AppItemLabel. The title bars place three ConstraintLayout references so the
 * title is centered on the whole bar, whatever sits at either side. The functions share no state;
 * each keeps only values remembered within its own composition.
 */
package com.gallatra.hjt.ui.compose

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.gallatra.hjt.R
import com.gallatra.hjt.ui.onInteractionClick
import v3.Logger

/**
 * Draws a 40dp bar whose title is centered on the parent, not between the side rows, so content in
 * the side rows does not shift the title. The back icon appears only when showBackIcon is true;
 * otherwise the left row is still laid out, just empty.
 */
@Composable
fun PageTitleInApp(
    title: String = "",
    showBackIcon: Boolean = false,
    backClick: () -> Unit = {},
    rightScope: @Composable RowScope.() -> Unit = {},
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(colorResource(id = R.color.color74))
    ) {
        // The three references are independent. Left and right are pinned only to the parent's
        // edges and the title only to the parent's center, so none of them constrains another.
        val (left, right, titleRef) = createRefs()
        Row(
            modifier = Modifier.constrainAs(left) {
                start.linkTo(parent.start)
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            if (showBackIcon) {
                BackIcon(box = false, clickAction = { backClick() })

            }
        }
        Text(
            modifier = Modifier.constrainAs(titleRef) {
                centerTo(parent)
            },
            text = title,
            color = Color.Black,
            textAlign = TextAlign.Center,
            fontSize = 18.sp,
        )
        Row(
            modifier = Modifier.constrainAs(right) {
                end.linkTo(parent.end)
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
        ) {
            rightScope()
        }

    }
}

/**
 * Same layout as PageTitleInApp, but the back icon is always shown and no height is set. The bar's
 * height therefore comes from its content, such as the 40dp BackIcon.
 */
@Composable
fun PageTitle(
    title: String = "",
    rightScope: @Composable RowScope.() -> Unit = {},
    backClick: () -> Unit = {},
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
            .background(colorResource(id = R.color.color74))
    ) {
        val (left, right, titleRef) = createRefs()
        Row(
            modifier = Modifier.constrainAs(left) {
                start.linkTo(parent.start)
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            BackIcon(box = false, clickAction = { backClick() })

        }
        Text(
            modifier = Modifier.constrainAs(titleRef) {
                centerTo(parent)
            },
            text = title,
            color = Color.Black,
            textAlign = TextAlign.Center,
            fontSize = 18.sp,
        )
        Row(
            modifier = Modifier.constrainAs(right) {
                end.linkTo(parent.end)
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
        ) {
            rightScope()
        }

    }
}

/**
 * A 55 by 40dp touch target holding a 12 by 21dp arrow inset 21dp from the start. When box is true
 * the white arrow drawable is used, otherwise the plain one; both title bars pass false. Clicks go
 * through onInteractionClick with enable set to true.
 */
@Composable
fun BackIcon(box: Boolean = true, clickAction: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .height(40.dp)
            .onInteractionClick(enable = true) {
                clickAction()
            }
            .width(55.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Image(
            modifier = Modifier
                .padding(horizontal = 21.dp)
                .width(12.dp)
                .height(21.dp),
            painter = painterResource(id = if (box) R.drawable.app_back_white else R.drawable.app_back),
            contentDescription = "",
            alignment = Alignment.BottomStart,
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Same 55 by 40dp target as BackIcon, but it uses the standard clickable modifier, and the image
 * has no explicit size. The 21dp padding on each side leaves the image at most 13dp of the 55dp
 * width.
 */
@Composable
fun SettingIcon(clickAction: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .height(40.dp)
            .clickable {
                clickAction()
            }
            .width(55.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Image(
            modifier = Modifier
                .padding(horizontal = 21.dp),
            painter = painterResource(id = R.drawable.app_setting),
            contentDescription = "",
            alignment = Alignment.BottomStart,
            contentScale = ContentScale.FillBounds
        )
    }
}

// The SwitchCompat itself is not clickable; taps are handled by the Compose modifier.
@Composable
fun AppSwitch(
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // Reading checked through rememberUpdatedState means the factory, the click handler and the
    // update block all see the value from the latest composition, not the one captured when they
    // were first built.
    val currentChecked by rememberUpdatedState(checked)
    // The switch is controlled by the caller. A tap only reports the negated current value through
    // onCheckedChange. The view changes only when the caller recomposes with a new checked value,
    // which update then copies into the SwitchCompat. If the caller ignores the callback, the
    // switch stays where it is.
    AndroidView(
        factory = {
            SwitchCompat(it).apply {
                textOff = ""
                textOn = ""
                // SwitchCompat takes its minimum width in pixels, so 20 here is 20px at every
                // screen density.
                switchMinWidth = 20
                thumbDrawable =
                    ResourcesCompat.getDrawable(it.resources, R.drawable.app_switch_thumb, null)
                trackDrawable =
                    ResourcesCompat.getDrawable(it.resources, R.drawable.app_switch_track, null)
                // This sets the state only when the view is created; every later change arrives
                // through the update block.
                isChecked = currentChecked
                isClickable = false
            }

        },
        modifier = Modifier.onInteractionClick {
            onCheckedChange(!currentChecked)
        },
        update = {
            it.isChecked = currentChecked
        }
    )
}

/**
 * An 8dp red dot. drawCircle with no radius or center uses half the smaller canvas side and the
 * canvas center, so the circle has a 4dp radius and fills the box.
 */
@Composable
fun UpgradeHint() {
    Canvas(
        modifier = Modifier.size(8.dp),
        onDraw = {
            drawCircle(
                Color.Red,
            )
        })
}

/**
 * Default text size for the row helpers. The hint text in AppItemLabelTextWithChecked and
 * AppItemLabelArrowWithText always uses this value, not the fontSize argument.
 */
val defaultFontSize = 16.sp
/**
 * Base row: a white, clickable column of the given height holding an inner row that is 5dp
 * shorter. SpaceBetween splits the inner row into a start group (contentPre, title, optional red
 * dot, optional content text) and an end group (contentTail). An optional 0.5dp divider sits
 * beneath. With the default 60dp and shortLine set, 55 plus 0.5 leaves 4.5dp, which
 * Arrangement.Center splits evenly above and below. marginStart is applied as horizontal padding,
 * so it insets both sides.
 */
@Composable
fun AppItemLabel(
    title: String = "",
    content: String = "",
    contentTail: @Composable RowScope.() -> Unit = {},
    contentPre: @Composable RowScope.() -> Unit = {},
    shortLine: Boolean = false,
    marginStart: Dp = 0.dp,
    fontSize: TextUnit = defaultFontSize,
    showHintLabel: Boolean = false,
    height: Dp = 60.dp,
    clickAction: () -> Unit = {}
) {
    // Background and clickable come before padding in the chain, so the white fill and the ripple
    // cover the padded area too. The height modifier is unaffected, because the padding is
    // horizontal only.
    Column(
        modifier = Modifier
            .background(Color.White)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorResource(id = 2131100483))
            ) {
                clickAction()
            }
            .padding(horizontal = marginStart)
            .height(height),
        verticalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .height(height - 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // contentPre runs inside its own Row, so anything it emits is laid out
                // horizontally ahead of the title.
                Row {
                    contentPre()
                }
                Text(
                    text = title,
                    fontSize = fontSize
                )
                // The red dot and its 10dp spacer appear together, directly after the title.
                if (showHintLabel) {
                    Spacer(modifier = Modifier.width(10.dp))
                    UpgradeHint()
                }

                // An empty content string shows nothing and adds no spacer, so passing an empty
                // string omits the secondary text entirely.
                if (content.isNotEmpty()) {
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = content, color = colorResource(R.color.color30), fontSize = fontSize
                    )
                }
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                contentTail()
            }
        }
        // shortLine only toggles the 0.5dp divider, which fills the width left inside the
        // marginStart padding.
        if (shortLine) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
            ) {
                Divider(
                    color = colorResource(id = R.color.color1),
                    thickness = 0.5.dp
                )
            }
        }
    }

}

/**
 * A row with a gray arrow as contentTail. Content, contentPre and showHintLabel keep
 * AppItemLabel's defaults, so only the title shows on the start side.
 */
@Composable
fun AppItemLabelArrow(
    title: String = "",
    shortLine: Boolean = false,
    marginStart: Dp = 0.dp,
    height: Dp = 60.dp,
    fontSize: TextUnit = defaultFontSize,
    clickAction: () -> Unit = {}
) {
    AppItemLabel(
        title,
        contentTail = {
            Image(
                painter = painterResource(id = R.drawable.app_arrow_gray),
                contentDescription = "",
                modifier = Modifier
                    .width(8.dp)
                    .height(20.dp),
                alignment = Alignment.BottomStart,
                contentScale = ContentScale.FillBounds
            )
        },
        shortLine = shortLine,
        marginStart = marginStart,
        fontSize = fontSize,
        height = height,
        clickAction = clickAction
    )
}

/**
 * A row with AppSwitch as its tail. A null onCheckedChange becomes a no-op, so in that case the
 * switch never changes. clickAction is left at its default, so tapping the row outside the switch
 * does nothing. Height stays at the 60dp default.
 */
@Composable
fun AppItemLabelSwitch(
    title: String = "",
    bindChecked: Boolean,
    marginStart: Dp = 0.dp,
    shortLine: Boolean = false,
    fontSize: TextUnit = defaultFontSize,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    AppItemLabel(title,
        contentTail = {
            AppSwitch(checked = bindChecked, onCheckedChange = onCheckedChange ?: {}
            )
        },
        shortLine = shortLine,
        marginStart = marginStart,
        fontSize = fontSize
    )
}

/**
 * Adds a 20dp square icon and an 8dp gap ahead of the title, with the same gray arrow tail. It is
 * the only helper that forwards showHintLabel, so it is the only one that can show the red dot.
 * Height stays at 60dp.
 */
@Composable
fun AppItemLabelIcon(
    iconPainter: Painter,
    title: String = "",
    shortLine: Boolean = false,
    marginStart: Dp = 0.dp,
    fontSize: TextUnit = defaultFontSize,
    showHintLabel: Boolean = false,
    clickAction: () -> Unit = {}
) {
    AppItemLabel(
        title,
        contentTail = {
            Image(
                painter = painterResource(id = R.drawable.app_arrow_gray),
                contentDescription = "",
                modifier = Modifier
                    .width(8.dp)
                    .height(20.dp),
                alignment = Alignment.BottomStart,
                contentScale = ContentScale.FillBounds
            )
        },
        contentPre = {
            Image(
                painter = iconPainter, contentDescription = "", modifier = Modifier
                    .width(20.dp)
                    .height(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
        },
        shortLine = shortLine,
        marginStart = marginStart,
        fontSize = fontSize,
        showHintLabel = showHintLabel,
        clickAction = clickAction
    )

}


/**
 * subTextColor defaults to a resource color that is resolved during composition, which is why this
 * default can sit in a composable's parameter list.
 */
@Composable
fun AppItemLabelTextWithChecked(
    title: String = "",
    hint: String = "",
    shortLine: Boolean = false,
    marginStart: Dp = 0.dp,
    fontSize: TextUnit = defaultFontSize,
    height: Dp = 60.dp,
    checked: Boolean,
    subTextColor: Color = colorResource(R.color.color30),
    clickAction: () -> Unit = {}
) {
    // The tail row has weight 1 in the outer row, so it stretches over the space left after the
    // title group. The hint sits start-aligned on one line and is cut off with an ellipsis.
    AppItemLabel(
        title,
        contentTail = {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = hint,
                    modifier = Modifier.fillMaxWidth(.9f),
                    color = subTextColor,
                    fontSize = defaultFontSize,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1

                )
                // The weighted spacer takes whatever width remains, pushing the check mark to the
                // row's end.
                Spacer(modifier = Modifier.weight(1f))
                // When checked is false, no image is emitted and no space is reserved for it, so
                // the hint's position does not depend on the checked state.
                if (checked) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_successed),
                        contentDescription = "",
                        modifier = Modifier
                            .width(15.dp)
                            .height(15.dp),
                        alignment = Alignment.BottomStart,
                        contentScale = ContentScale.Fit
                    )
                }
            }

        },
        shortLine = shortLine,
        marginStart = marginStart,
        fontSize = fontSize,
        height = height,
        clickAction = clickAction
    )
}

/**
 * A row with an end-aligned hint, an 8dp gap, then the gray arrow. The hint asks for 90% of the
 * width available to the tail and is cut to one line with an ellipsis.
 */
@Composable
fun AppItemLabelArrowWithText(
    title: String = "",
    hint: String = "",
    shortLine: Boolean = false,
    marginStart: Dp = 0.dp,
    fontSize: TextUnit = defaultFontSize,
    height: Dp = 60.dp,
    subTextColor: Color = colorResource(R.color.color30),
    clickAction: () -> Unit = {}
) {
    AppItemLabel(
        title,
        contentTail = {
            Text(
                text = hint,
                modifier = Modifier.fillMaxWidth(.9f),
                color = subTextColor,
                fontSize = defaultFontSize,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(id = R.drawable.app_arrow_gray),
                contentDescription = "",
                modifier = Modifier
                    .width(8.dp)
                    .height(20.dp),
                alignment = Alignment.BottomStart,
                contentScale = ContentScale.FillBounds
            )
        },
        shortLine = shortLine,
        marginStart = marginStart,
        fontSize = fontSize,
        height = height,
        clickAction = clickAction
    )
}

/**
 * Title and content appear only when non-null, and the button row only when at least one click
 * handler is non-null. Each button present takes weight 1, so one button fills the row and two
 * split it evenly. The 0.5dp separator follows the left button, so with only the left button it
 * sits at the row's end. Neither button calls onDismissRequest, so the caller's handlers must
 * close the dialog if needed.
 */
@Composable
fun ModifyDialog(
    title: String? = null,
    contentText: String? = null,
    lClick: (() -> Unit)? = null,
    rClick: (() -> Unit)? = null,
    lBtnText: String = "",
    rBtnText: String = "",
    onDismissRequest: () -> Unit
) {
    // This color is resolved once and reused for the content text, the horizontal divider and the
    // button separator.
    val subTitleTextColor = colorResource(id = R.color.color19)

    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .width(282.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Column(
                modifier = Modifier.padding(
                    start = 21.dp,
                    top = 21.dp,
                    end = 21.dp,
                    bottom = 0.dp
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                if (title != null) {
                    Text(
                        text = title,
                        fontSize = 18.sp
                    )
                }
                // The 16dp gap is emitted even when the title or content is null, so the spacing
                // stays fixed.
                Spacer(modifier = Modifier.height(16.dp))
                if (contentText != null) {
                    Text(
                        text = contentText,
                        color = subTitleTextColor,
                        fontSize = defaultFontSize,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(
                    modifier = Modifier
                        .height(20.dp)
                        .background(Color.Red)
                )
            }
            Divider(
                color = subTitleTextColor,
                thickness = 0.5.dp,
            )
            // The button row has a fixed 42dp height, and the buttons and separator fill it
            // through fillMaxHeight.
            if (lClick != null || rClick != null) {
                Row(
                    modifier = Modifier.height(42.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (lClick != null) {
                        TextButton(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .width(0.dp),
                            onClick = lClick,
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            Text(text = lBtnText)
                        }
                        Box(
                            modifier = Modifier
                                .width(0.5.dp)
                                .background(subTitleTextColor)
                                .fillMaxHeight(),
                            contentAlignment = Alignment.TopStart
                        ) {
                        }
                    }

                    if (rClick != null) {
                        TextButton(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .width(0.dp),
                            onClick = rClick,
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            Text(text = rBtnText)
                        }

                    }

                }
            }
        }
    }
}

/**
 * Wraps RequestMultiplePermissions. The returned launcher takes an array of permission names, and
 * its callback receives a map from each name to whether that permission was granted. The map is
 * logged, then handed to processResultBlock. It must be called from composition, and launch is
 * called on the result to start the request.
 */
@Composable
fun ComposePermissionRequestLauncher(processResultBlock: (permResultMap: Map<String, Boolean>) -> Unit): ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>> {
    val request = ActivityResultContracts.RequestMultiplePermissions()
    return rememberLauncherForActivityResult(request) { permissionAndResult ->
        Logger.log(" processResultBlock --> ${permissionAndResult}")
        processResultBlock(permissionAndResult)
    }
}
