/*
 * Compose text inputs with a shared look: an optional title, a borderless BasicTextField whose
 * decoration box draws the hint, the field and the trailing icons, and a thin underline that
 * follows focus. The fields keep no text state. The caller passes the current text in and receives
 * every edit through a callback, so nothing changes on screen until the caller feeds the new value
 * back. Each input keeps its own focus flag in remembered state, and that flag drives the delete
 * icon and the underline colour. The verification input hands its decoration, countdown and focus
 * state to VerifyInputSlot.
 */
package com.gallatra.hjt.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.R
import com.gallatra.hjt.ui.theme.appFontSize
import com.gallatra.hjt.ui.theme.appSet
import com.gallatra.hjt.ui.theme.divider
import com.gallatra.hjt.ui.theme.textMain

/**
 * AnimatedVisibility with the fade-and-slide used by the input icons.
 */
@Composable
fun MAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Icons grow from zero width while fading in and shrink back on exit, so neighbouring content
    // slides instead of jumping.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + expandHorizontally(),
        exit = fadeOut() + shrinkHorizontally(),
        content = content
    )
}

/**
 * One style is shared by typed text and hints; hints override only its colour.
 */
private val inputTextStyle = TextStyle(fontSize = appFontSize, color = Color.Black)

/**
 * Title above the field, shown only when not empty.
 */
@Composable
private fun InputTitle(title: String) {
    // An empty title adds nothing, though the spacer after it in HjtInput still takes space.
    if (title.isNotEmpty()) {
        Text(text = title, fontSize = appFontSize, color = Color.Black)
    }
}

/**
 * The 0.7dp line under a field: textMain while focused, divider otherwise.
 */
@Composable
private fun InputUnderline(focused: Boolean) {
    // The colour animates between the two states instead of switching at once.
    val color by animateColorAsState(if (focused) textMain else divider, label = "InputUnderline")
    // A full-width spacer 0.7 dp tall, filled with the animated colour, forms the underline.
    Spacer(Modifier.fillMaxWidth().height(0.7.dp).background(color))
}

/**
 * A titled single-line input: the hint shows while the text is empty, a delete icon while
 * focused with text (it calls onClear), an eye toggle for passwords, an optional trailing icon,
 * and an underline that follows focus.
 *
 * @param onFocusChanged told each time the field gains or loses focus
 * @param trailingIconResId icon at the end of the row; null for none
 * @param onTrailingIconClick action of that icon
 * @param isNumber number keyboard, only digits kept
 * @param maxLength longer input is cut to this many characters; 0 for no limit
 */
@Composable
fun HjtInput(
    title: String = "",
    hint: String = "",
    text: String = "",
    onFocusChanged: ((Boolean) -> Unit)? = null,
    onValueChange: (String) -> Unit = {},
    @DrawableRes trailingIconResId: Int? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    isPassword: Boolean = false,
    isNumber: Boolean = false,
    maxLength: Int = 0,
    focusRequester: FocusRequester? = null,
    onClear: () -> Unit = {},
) {
    // Mirrors the field's focus; it starts false, matching an unfocused field.
    val focused = remember { mutableStateOf(false) }
    // Remembered per field, so a revealed password stays revealed across recompositions until it
    // is toggled again.
    val showPwd = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        InputTitle(title)
        Spacer(Modifier.fillMaxWidth().height(6.dp))
        // Edits are filtered before they reach the caller: with isNumber and maxLength 6, pasting
        // "12a34567" keeps the digits "1234567" and then cuts them to "123456". The field shows
        // only what the caller passes back in text.
        BasicTextField(
            value = text,
            onValueChange = { input ->
                var v = if (isNumber) input.filter { it.isDigit() } else input
                if (maxLength > 0 && v.length > maxLength) v = v.substring(0, maxLength)
                onValueChange(v)
            },
            modifier = Modifier
                .fillMaxWidth()
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .onFocusChanged {
                    // Reports only real changes, so repeated events with the same focus state
                    // never reach onFocusChanged.
                    if (focused.value != it.isFocused) {
                        focused.value = it.isFocused
                        onFocusChanged?.invoke(it.isFocused)
                    }
                },
            singleLine = true,
            textStyle = inputTextStyle,
            cursorBrush = SolidColor(textMain),
            visualTransformation = if (isPassword && !showPwd.value) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                keyboardType = when {
                    // isNumber is checked first, so a field that is both number and password gets
                    // the number keyboard while its text is still masked.
                    isNumber -> KeyboardType.Number
                    isPassword -> KeyboardType.Password
                    else -> KeyboardType.Text
                },
                imeAction = ImeAction.Done
            ),
            decorationBox = { innerField ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                        // The hint sits under the inner field in the same box and disappears as
                        // soon as any text exists.
                        if (text.isEmpty()) {
                            Text(text = hint, style = inputTextStyle, color = appSet)
                        }
                        // innerField is drawn after the hint, so the cursor and text sit on top of
                        // it.
                        innerField()
                    }
                    // The delete icon needs both focus and text, so an unfocused field with text
                    // shows none.
                    MAnimatedVisibility(visible = focused.value && text.isNotEmpty()) {
                        // The helper returns a content lambda, which is run here with this
                        // AnimatedVisibility scope.
                        HjtInputDeleteIcon(onClear)(this)
                    }
                    if (isPassword) {
                        // Always visible, so every password field has the toggle.
                        MAnimatedVisibility(visible = true) {
                            HjtInputPwdToggle(showPwd)(this)
                        }
                    }
                    // The 5 dp gap and the 20 dp icon come after any delete or eye icon; without a
                    // click handler the icon is drawn but does not react to taps.
                    if (trailingIconResId != null) {
                        Spacer(Modifier.width(5.dp))
                        Image(
                            painter = painterResource(id = trailingIconResId),
                            contentDescription = "",
                            modifier = Modifier
                                .size(20.dp)
                                .clickable(enabled = onTrailingIconClick != null) { onTrailingIconClick?.invoke() }
                        )
                    }
                }
            }
        )
        Spacer(Modifier.fillMaxWidth().height(6.dp))
        InputUnderline(focused.value)
    }
}

/**
 * The conference-number input: its title row has an arrow that opens the recent-number list
 * (shown when isShow, turned up while isDroped); tapping the title row calls onClickTitle.
 * The list itself is drawn by the caller. def is the hint.
 */
@Composable
fun HjtInputDropDown(
    label: String,
    def: String,
    value: TextFieldValue,
    isShow: Boolean = true,
    isDroped: Boolean = false,
    onValueChange: (TextFieldValue) -> Unit = {},
    onClear: () -> Unit = {},
    focusRequester: FocusRequester? = null,
    onClickTitle: () -> Unit = {},
) {
    // Unlike HjtInput, focus is stored on every event and is not reported to the caller.
    val focused = remember { mutableStateOf(false) }
    // The angle is 0° while closed and 180° while dropped, animated between them; the image adds
    // 90°, so it rests at 90° and turns to 270°.
    val arrowAngle by animateFloatAsState(if (isDroped) 180f else 0f, label = "DropArrow")
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        // The whole title row is clickable, even when the arrow is hidden.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClickTitle() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label takes all free width, which pushes the arrow to the end of the row.
            Text(text = label, fontSize = appFontSize, color = Color.Black, modifier = Modifier.weight(1f))
            if (isShow) {
                Image(
                    painter = painterResource(id = R.drawable.app_arrow_gray),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp).rotate(90f + arrowAngle)
                )
            }
        }
        Spacer(Modifier.fillMaxWidth().height(6.dp))
        // The value is a TextFieldValue, so the caller also controls selection and cursor; edits
        // reach onValueChange unfiltered, and only the keyboard type is numeric.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .onFocusChanged { focused.value = it.isFocused },
            singleLine = true,
            textStyle = inputTextStyle,
            cursorBrush = SolidColor(textMain),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            decorationBox = { innerField ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                        if (value.text.isEmpty()) {
                            Text(text = def, style = inputTextStyle, color = appSet)
                        }
                        innerField()
                    }
                    // As in HjtInput, the delete icon shows only while the field is focused and
                    // has text.
                    MAnimatedVisibility(visible = focused.value && value.text.isNotEmpty()) {
                        HjtInputDeleteIcon(onClear)(this)
                    }
                }
            }
        )
        Spacer(Modifier.fillMaxWidth().height(6.dp))
        InputUnderline(focused.value)
    }
}

/**
 * A verification-code input (decorated by VerifyInputSlot): while isChecked the slot counts down
 * from 60 s; the "send code" link and the end of the countdown both call checkOnClick.
 * passwordHiden masks the typed code; the keyboard's Done calls onKeyboardAction.
 */
@Composable
fun HjtInputVerify(
    title: String = "",
    hint: String = "",
    inputText: String = "",
    passwordHiden: Boolean = false,
    onChange: (String) -> Unit = {},
    onClearClick: () -> Unit = {},
    isChecked: Boolean = false,
    checkOnClick: () -> Unit = {},
    onKeyboardAction: () -> Unit = {},
) {
    // Passed to VerifyInputSlot as the state object itself, not as its current value.
    val hasFocus = remember { mutableStateOf(false) }
    // Held here and passed as state, so the count lives as long as this input stays in composition
    // rather than inside the decoration; it starts at 60.
    val countDown = remember { mutableIntStateOf(60) }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        InputTitle(title)
        // Unlike HjtInput, this field takes no focusRequester and sits directly under the title,
        // with no spacer.
        BasicTextField(
            value = inputText,
            onValueChange = onChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { hasFocus.value = it.isFocused },
            singleLine = true,
            textStyle = inputTextStyle,
            cursorBrush = SolidColor(textMain),
            visualTransformation = if (passwordHiden) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onKeyboardAction() }),
            decorationBox = { innerField ->
                VerifyInputSlot(
                    inputString = inputText,
                    hint = hint,
                    textStyle = inputTextStyle,
                    onDeleteClick = onClearClick,
                    isCountingDown = isChecked,
                    onCountingDownFinish = checkOnClick,
                    onRightIconAction = checkOnClick,
                    hasFocusState = hasFocus,
                    countDownState = countDown
                )(innerField)
            }
        )
    }
}
