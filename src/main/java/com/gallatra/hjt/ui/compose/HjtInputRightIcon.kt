/*
 * Draws the caller's action icon and, for password fields, an inline visibility toggle in one
 * top-aligned row. A tap on the first icon only invokes the callback; unlike the clear variant it
 * leaves the text state alone. The toggle flips the caller-owned isShowPwd flag.
 */
package com.gallatra.hjt.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.R

class HjtInputRightIcon(
    private val rightIconRes: Int?,
    private val onRightIconAction: ()->Unit,
    private val isPwdType: Boolean,
    private val isShowPwd: MutableState<Boolean>
) {
    /**
     * rightIconRes must be non-null, because the !! below throws on null.
     */
    @Composable
    operator fun invoke(
        maybeThisAnimateScope: AnimatedVisibilityScope
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Image(
                painter = painterResource(id = rightIconRes!!),
                contentDescription = "Delete",
                modifier = Modifier.size(20.dp).clickable{ onRightIconAction()}
            )

            // isPwdType is fixed when this object is built, so the toggle is either always drawn
            // or never drawn, with no animation.
            if (isPwdType) {
                Spacer(modifier = Modifier.width(5.dp))
                Image(
                    painter = painterResource(id = if (isShowPwd.value) R.drawable.password_open_icon else R.drawable.password_closed_icon),
                    contentDescription = "Show Pwd",
                    modifier = Modifier.size(20.dp).
                    clickable{
                        // Flipping the flag recomposes this row with the other drawable; for
                        // example, false becomes true and the open icon shows.
                        isShowPwd.value = !isShowPwd.value
                    })
            }
        }
    }
}
