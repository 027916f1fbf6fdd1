/*
 * Previews that render the app's shared Compose components with fixed sample text and empty
 * callbacks, so they can be checked in the IDE preview without running the app. Each function
 * builds its components directly, and only the switch preview keeps any state.
 */
package com.gallatra.hjt.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.gallatra.hjt.R

@Preview
@Composable
fun BackIconPreview() {
    Column {
        BackIcon { }

        // The white Surface gives the icon-and-text item a white background, unlike the BackIcon
        // above it.
        Surface(color = Color.White) {
            LeftIconWithText(
                icon =GallatraIcons.IcNavMeeting ,
                text = "Meeting",
                onClick = {  },
                onLongClickListener = {  })
        }
    }
}

@Preview
@Composable
fun DialogPreview() {
    ModifyDialog(
        title = "标题",
        contentText = "这是内容".repeat(7),
        lClick = {},
        rClick = {},
        lBtnText = "取消",
        rBtnText = "OK!",
    ) {}
}

@Preview
@Composable
fun PageTitlePreview() {
    // The rightScope slot puts a content lambda on the title bar's right side, here an icon with
    // text.
    PageTitle(title = stringResource(id = R.string.app_name), rightScope = {
        LeftIconWithText(
            icon =GallatraIcons.IcNavMeeting ,
            text = "Meeting",
            onClick = {  },
            onLongClickListener = {  })
    }, backClick = {
    })
}

@Preview
@Composable
fun AppItemLabelPreview() {
    // The remembered state lets the switch flip in interactive preview, because the callback
    // writes the new value back and recomposes.
    var checked by remember { mutableStateOf(false) }
    Column {
        AppItemLabel(title = "HERO")
        AppItemLabelArrow(title = "ARROW")
        AppItemLabelArrowWithText(title = "ARROW -> ", hint = "SOE")
        AppItemLabelSwitch(title = "Switch", bindChecked = checked) {
            checked = it
        }
        AppItemLabelIcon(iconPainter = painterResource(id = R.drawable.ic_ext_alert), title = "FeedBack")
        // The two calls show the checked and unchecked looks side by side.
        AppItemLabelTextWithChecked("FeedBack", hint = "SOE", checked = true)
        AppItemLabelTextWithChecked("FeedBack", hint = "SOE", checked = false)
    }
}
