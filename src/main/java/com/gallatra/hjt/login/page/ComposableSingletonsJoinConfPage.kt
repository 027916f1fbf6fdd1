/*
 * Holds ready-made composable lambdas with a RowScope receiver, so each can be passed wherever a
 * row content block is expected. Five of them call RecentConfItem with fixed name and number pairs
 * of different lengths. The other two show one 17sp text from string resources, in the textMain
 * and appSet colours.
 */
package com.gallatra.hjt.login.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.gallatra.hjt.R
import com.gallatra.hjt.ui.theme.appSet
import com.gallatra.hjt.ui.theme.textMain

val lambda1: @Composable RowScope.() -> Unit = {
    RecentConfItem("Conf1","123124124")
}
/**
 * Same body as lambda1.
 */
val lambda2: @Composable RowScope.() -> Unit = {
    RecentConfItem("Conf1","123124124")
}
val lambda3: @Composable RowScope.() -> Unit = {
    RecentConfItem("会议1","123")
}

/**
 * Same number as lambda1, with a much longer name.
 */
val lambda4: @Composable RowScope.() -> Unit = {
    RecentConfItem("会议1会议1会议1会议1会议1会议1会议1会议1","123124124")
}
val lambda5: @Composable RowScope.() -> Unit = {
    RecentConfItem("会议1会议1会议1会议1会议1会议1会议1","9972")
}

val lambda6: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.register_err_conf_no_input), color = textMain, fontSize = 17.sp)
}

/**
 * fillMaxWidth with Arrangement.Center puts the title in the middle of the full row width, not at
 * its start.
 */
val lambda7: @Composable RowScope.() -> Unit = {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        Text(text = stringResource(R.string.title_join_by_id), color = appSet, fontSize = 17.sp)
    }
}
