/*
 * Holds two composable text lambdas, both at 16sp with the same color resource: a phone label and
 * a conference-room label that is kept to one line.
 */
package com.gallatra.hjt.fragment.me

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R

/**
 * No line limit is set here, so long text wraps onto further lines.
 */
internal val lambda_1: @Composable () -> Unit = {
    Text(stringResource(R.string.phone), color = colorResource(R.color.def_nomal_text_color), fontSize = 16.sp)
}


// Single-line label, cut off with an ellipsis when too long
internal val lambda_2: @Composable () -> Unit = {
    Text(stringResource(R.string.onsite_conference_room), overflow = TextOverflow.Ellipsis,
        softWrap = false, maxLines = 1, color = colorResource(R.color.def_nomal_text_color), fontSize = 16.sp)
}
