/*
 * Shows the given label as 16sp text colored with the colorAccent resource; as a RowScope
 * extension it is callable only from within a Row.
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
fun RowScope.ModifyDialogRightButtonText(rBtnText: String) {
    Text(
        text = rBtnText,
        fontSize = 16.sp,
        style = TextStyle(color = colorResource(id = R.color.colorAccent))
    )
}
