/*
 * Draws a 20dp eye icon, preceded by a 5dp gap, that shows and flips a caller-owned password
 * visibility flag.
 */
package com.gallatra.hjt.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.R

class HjtInputPwdToggle( private val isShowPwd: MutableState<Boolean>) {
    @Composable
    operator fun invoke(
        maybeThisAnimateScope: AnimatedVisibilityScope
    ) {
        Spacer(modifier = Modifier.width(5.dp))
        // The drawable is picked from isShowPwd on each composition: true shows the open icon,
        // false the closed one.
        Image(
            painter = painterResource(id = if (isShowPwd.value) R.drawable.password_open_icon else R.drawable.password_closed_icon),
            contentDescription = "Show Pwd",
            modifier = Modifier.size(20.dp).
            clickable{
                // Writing the MutableState triggers recomposition, which swaps the drawable to
                // match the new value.
                isShowPwd.value = !isShowPwd.value
            })
    }
}
