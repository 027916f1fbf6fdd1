/*
 * Draws the caller's action icon, which empties the shared text field state and then calls back,
 * followed by a password visibility toggle passed isPwdType as its visibility flag. Both state
 * holders belong to the caller, so each write made here is seen wherever that same MutableState is
 * read.
 */
package com.gallatra.hjt.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

class HjtInputClearIcon(
    private val rightIconRes: Int?,
    private val onRightIconAction: ()->Unit,
    private val isPwdType: Boolean,
    private var textValue: MutableState<TextFieldValue>,
    private val isShowPwd: MutableState<Boolean>
) {
    /**
     * rightIconRes must be non-null whenever this is composed, because the !! below throws on
     * null.
     */
    @Composable
    operator fun invoke(
        maybeThisAnimateScope: AnimatedVisibilityScope
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Image(
                painter = painterResource(id = rightIconRes!!),
                contentDescription = "Delete",
                modifier = Modifier.size(20.dp).clickable{
                    // Clear the input before notifying the caller
                    textValue.value =TextFieldValue()
                    onRightIconAction()
                }
            )

            MAnimatedVisibility(visible = isPwdType) {
                // A new toggle object is built on every recomposition, but it wraps the same
                // isShowPwd, so the flag's value persists in the caller.
                HjtInputPwdToggle(isShowPwd)(this)
            }
        }
    }
}
