/*
 * Builds a verification-code input row: the caller's text field fills a weighted box with a hint
 * drawn beneath it, and trailing controls show a delete icon plus either a countdown label or a
 * send-code action, with an underline whose color animates with focus. The countdown label reads
 * countDownState, which runCountDownFinish lowers once per second, resets to 60 and then reports
 * through onCountingDownFinish. The caller's isCountingDown flag alone picks which trailing label
 * appears.
 */
package com.gallatra.hjt.ui.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.ui.theme.appSet
import com.gallatra.hjt.ui.theme.divider
import com.gallatra.hjt.ui.theme.textMain

/**
 * Holds every value the row needs, so invoke can be called like a composable that takes only the
 * inner text field.
 */
class VerifyInputSlot(
    private val inputString: String,
    private val hint: String,
    private val textStyle: TextStyle,
    private val onDeleteClick: () -> Unit,
    private val isCountingDown: Boolean,
    private val onCountingDownFinish: () -> Unit,
    private val onRightIconAction: () -> Unit,
    private val hasFocusState: MutableState<Boolean>,
    private val countDownState: MutableIntState
) {


    @Composable
    operator fun invoke(
        innerField : @Composable () -> Unit
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Spacer(Modifier.fillMaxWidth().height(6.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Weight 1f gives the field all width the trailing controls leave, so they keep
                // their natural size.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.weight(1f),
                ) {
                    // The hint sits under innerField in the same Box and shows only while the
                    // input is empty.
                    if (inputString.isEmpty()) {
                        Text(text = hint, style = textStyle, color = appSet)
                    }
                    innerField()
                }

                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, modifier= Modifier) {
                    // The delete icon appears only while the field has focus and holds text.
                    if(hasFocusState.value && inputString.isNotEmpty()){
                        Image(
                            painter = painterResource(com.gallatra.hjt.R.drawable.icon_verify_delete),
                            contentDescription = "Delete",
                            modifier = Modifier.size(DpSize(20.dp, 20.dp)).clickable(onClick = onDeleteClick),
                        )
                        Spacer(Modifier.width(5.dp))
                    }
                    if (isCountingDown) {
                        // Reading intValue here recomposes the label on every tick; starting from
                        // 60, the first decrement shows 59 at once.
                        Text(text = "${countDownState.intValue}${stringResource(com.gallatra.hjt.R.string.second_left)}", color = appSet)
                        // Keyed on Unit, the countdown starts once when this branch enters
                        // composition and is not restarted by ticks; leaving the branch cancels
                        // it, leaving the counter partway rather than reset to 60.
                        LaunchedEffect(key1 = Unit) {
                            runCountDownFinish(onCountingDownFinish,countDownState)
                        }
                    } else {
                        Text(
                            text = stringResource(com.gallatra.hjt.R.string.loginSendCode),
                            color = textMain,
                            modifier = Modifier.clickable(enabled = !isCountingDown, onClick = onRightIconAction)
                        )
                    }
                }
            }
            Spacer(Modifier.fillMaxWidth().height(6.dp))

            // Animates between textMain while focused and divider otherwise.
            val animatedColor by animateColorAsState(
                targetValue = if (hasFocusState.value) textMain else  divider,
                label = "DividerByFocus"
            )
            // A 0.7 dp full-width strip drawn as the field's underline in the animated color.
            Spacer(Modifier.fillMaxWidth().height(0.7.dp).background(color = animatedColor))
        }
    }
}
