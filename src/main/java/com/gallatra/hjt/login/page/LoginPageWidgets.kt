/*
 * Two login-page widgets built from Compose primitives. TextFieldMain is stateless: the caller
 * owns the text and the focus flag, gets edits through onValueChange and focus changes through
 * onFocus, and passes the new values back in. The clear icon and the underline colour only follow
 * what the caller passes back, so a caller that ignores these callbacks gets a field whose
 * decoration never changes. SsmallButton stacks a stretched background image under a white label
 * inside one clickable box.
 */
package com.gallatra.hjt.login.page

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.ui.theme.appFontSize
import com.gallatra.hjt.ui.theme.divider
import com.gallatra.hjt.ui.theme.textMain

/**
 * An account-page field: leading icon A (tapping it calls iconAClick), the input with its hint in
 * hintColor, and icon B (shown while the field has text, tapping it calls iconBClick). Focus
 * changes are reported through onFocus; the line below turns textMain while isFocus.
 */
@Composable
fun TextFieldMain(
    @DrawableRes imageIconA: Int,
    iconAClick: () -> Unit = {},
    textValue: String,
    onValueChange: (String) -> Unit,
    @DrawableRes imageIconB: Int,
    iconBClick: () -> Unit = {},
    @StringRes hint: Int,
    @ColorRes hintColor: Int,
    focusRequester: FocusRequester? = null,
    isFocus: Boolean = false,
    isPassword: Boolean = false,
    onFocus: (Boolean) -> Unit = {},
) {
    // One style for the input and the hint, so the hint matches typed text in size; the hint then
    // replaces the colour with its own.
    val style = TextStyle(fontSize = appFontSize, color = Color.Black)
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().height(50.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = imageIconA),
                contentDescription = "",
                modifier = Modifier.size(22.dp).clickable { iconAClick() }
            )
            Spacer(Modifier.width(10.dp))
            // Takes the row width left over after icon A and the spacer (weight 1f), so it narrows
            // when icon B appears. The focus requester is attached only when one is given. onFocus
            // fires only when the real focus differs from isFocus: the first unfocused callback
            // with isFocus false reports nothing.
            BasicTextField(
                value = textValue,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
                    .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                    .onFocusChanged { if (it.isFocused != isFocus) onFocus(it.isFocused) },
                singleLine = true,
                textStyle = style,
                cursorBrush = SolidColor(textMain),
                visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else KeyboardType.Text),
                decorationBox = { inner ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The hint shows only while the field is empty and is drawn before
                        // inner(), so the cursor sits on top of it.
                        if (textValue.isEmpty()) {
                            // The hint colour is drawn at 40% opacity, so it stays lighter than
                            // typed text even when hintColor is black.
                            Text(text = stringResource(id = hint), style = style, color = colorResource(id = hintColor).copy(alpha = 0.4f))
                        }
                        inner()
                    }
                }
            )
            // Shown only while textValue has text, so it goes away only once the caller's
            // iconBClick (or any edit) leaves the text empty.
            if (textValue.isNotEmpty()) {
                Image(
                    painter = painterResource(id = imageIconB),
                    contentDescription = "Delete",
                    modifier = Modifier.size(20.dp).clickable { iconBClick() }
                )
            }
        }
        // A 0.7 dp underline whose colour depends on the caller's isFocus, not on the real focus,
        // so it only tracks focus if the caller feeds onFocus back into isFocus.
        Spacer(Modifier.fillMaxWidth().height(0.7.dp).background(if (isFocus) textMain else divider))
    }
}

/**
 * A button drawn as the bgId image with the text centred on it in white.
 */
@Composable
fun SsmallButton(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    @DrawableRes bgId: Int,
    onClick: () -> Unit = {}
) {
    // The whole box takes the click and centres its content. Because the image fills the maximum
    // size, the button's size comes from the caller's modifier; without one it takes all the space
    // its parent allows.
    Box(modifier = modifier.clickable { onClick() }, contentAlignment = Alignment.Center) {
        // FillBounds stretches the background to the box on both axes, so the image's aspect ratio
        // is not kept.
        Image(
            painter = painterResource(id = bgId),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // Drawn after the image, so the label appears on top of the background.
        Text(text = stringResource(id = text), color = Color.White, fontSize = appFontSize)
    }
}
