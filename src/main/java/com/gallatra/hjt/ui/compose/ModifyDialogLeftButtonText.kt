/*
 * Renders a button label as 16sp text in the colorAccent resource color; the RowScope receiver
 * means it can only be called inside a Row's content.
 */
package com.gallatra.hjt.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R

@Composable
fun RowScope.ModifyDialogLeftButtonText(lBtnText: String) {
    Text(
        text = lBtnText,
        fontSize = 16.sp,
        style = TextStyle(color = colorResource(id = R.color.colorAccent))
    )
}
