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
        content = "这是内容".repeat(7),
        onTapResult = {},
        {},
        cancelText = "取消",
        confirmText = "OK!",
    ) {}
}

@Preview
@Composable
fun PageTitlePreview() {
    PageTitle(title = stringResource(id = R.string.app_name), leftIcon = {
        LeftIconWithText(
            icon =GallatraIcons.IcNavMeeting ,
            text = "Meeting",
            onClick = {  },
            onLongClickListener = {  })
    }, rightIcon = {
    })
}

@Preview
@Composable
fun AppItemLabelPreview() {
    // Held in remembered state so the switch below toggles in interactive preview. Without it
    // every recomposition would reset it to false.
    var checked by remember { mutableStateOf(false) }
    Column {
        AppItemLabel(text = "HERO")
        AppItemLabelArrow(text = "ARROW")
        AppItemLabelArrowWithText(text = "ARROW -> ", subText = "SOE")
        AppItemLabelSwitch(text = "Switch", checked = checked) {
            checked = it
        }
        AppItemLabelIcon(icon = painterResource(id = R.drawable.ic_ext_alert), text = "FeedBack")
        // Both checked values are rendered so the two states can be compared.
        AppItemLabelTextWithChecked("FeedBack", subText = "SOE", checked = true)
        AppItemLabelTextWithChecked("FeedBack", subText = "SOE", checked = false)
    }
}
