/*
 * Adds Compose modifier and navigation-graph extension helpers. Tapping an element can hide the
 * soft keyboard. Routes can be registered with slide-and-fade transitions. A click modifier feeds
 * one shared interaction source to a ripple and drives a press-scale state. Other helpers report a
 * size-based landscape flag and attach a focus requester only on demand.
 */
package com.gallatra.hjt.ui

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Hides the keyboard and then runs the callback after a completed tap. With a null controller,
 * only the callback runs.
 */
fun Modifier.autoCloseKeyBoard(
    keyboardController: SoftwareKeyboardController?,
    onhideCallBack: () -> Unit = {},
): Modifier {
    // The detector restarts only when the key changes. The lambdas keep the controller and
    // callback captured when it last started.
    return this.pointerInput(this) {
        detectTapGestures(
            onPress = {
                // Do nothing.
            },
            onTap = { keyboardController?.hide(); onhideCallBack() },
        )
    }
}

/**
 * All four transitions slide by 66% of the full width plus a fade, truncated to whole pixels. For
 * example, a 1080 px wide screen gives 1080 * 0.66 = 712.8, so the offset is 712 px. Every offset
 * is positive, so each transition enters from or leaves toward the same side.
 */
fun NavGraphBuilder.composableSlideInHorizontal(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit,
) {
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks, enterTransition = {
            slideInHorizontally(initialOffsetX = { (it * .66).toInt() }) + fadeIn()
        }, exitTransition = {
            slideOutHorizontally(targetOffsetX = { (it * .66).toInt() }) + fadeOut()
        }, popEnterTransition = {
            slideInHorizontally(initialOffsetX = { (it * .66).toInt() }) + fadeIn()
        }, popExitTransition = {
            slideOutHorizontally(targetOffsetX = { (it * .66).toInt() }) + fadeOut()
        }, content = content
    )
}

/**
 * This is the vertical version, using 66% of the height. For example, a 1920 px tall screen gives
 * 1267.2, so the offset is 1267 px.
 */
fun NavGraphBuilder.composableSlideInVertically(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit,
) {
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks, enterTransition = {
            slideInVertically(initialOffsetY = { (it * .66).toInt() }) + fadeIn()
        }, exitTransition = {
            slideOutVertically(targetOffsetY = { (it * .66).toInt() }) + fadeOut()
        }, popEnterTransition = {
            slideInVertically(initialOffsetY = { (it * .66).toInt() }) + fadeIn()
        }, popExitTransition = {
            slideOutVertically(targetOffsetY = { (it * .66).toInt() }) + fadeOut()
        }, content = content
    )
}

/**
 * composed gives every element using this modifier its own remembered scale and interaction
 * source.
 */
fun Modifier.onInteractionClick(
    enable: Boolean = true,
    enableScaleEffect: Boolean = false,
    enableIndicationEffect: Boolean = true,
    onClick: () -> Unit = {},
): Modifier = composed {
    // The gesture writes this state and Modifier.scale reads it, so a press causes recomposition
    // with the new scale.
    var scale by remember { mutableFloatStateOf(1f) }

    val interactionSource = remember { MutableInteractionSource() }
    // The detector below outlives recompositions, so it calls the caller's latest onClick.
    val currentOnClick by rememberUpdatedState(onClick)
    // When disabled, no pointer input is installed. No clicks fire and the ripple never receives
    // interactions.
    val pressModify = if (enable) Modifier.pointerInput(this) {
        detectTapGestures(
            onPress = { offset ->
                // Report the press to the indication and shrink while held; click on release.
                val press = PressInteraction.Press(offset)
                interactionSource.emit(press)
                scale = 0.9f
                val released = tryAwaitRelease()
                scale = 1f
                if (released) {
                    interactionSource.emit(PressInteraction.Release(press))
                    // tryAwaitRelease returns false when the gesture is cancelled, so the click
                    // runs only on a real release.
                    currentOnClick()
                } else {
                    // Emitting Cancel lets the ripple end even though no click happens.
                    interactionSource.emit(PressInteraction.Cancel(press))
                }
            },
            onTap = {},
        )
    } else Modifier

    // An unbounded ripple with a 24 dp radius may draw beyond the element's bounds.
    val indication = if (enableIndicationEffect) Modifier.indication(
        interactionSource = interactionSource,
        indication = ripple(
            bounded = false,
            radius = 24.dp,
        ),
    ) else Modifier

    // The scale state still changes when this is off, but nothing reads it for drawing.
    val scaleIndication = if (enableScaleEffect) Modifier.scale(scale) else Modifier

    // The chain is pointer input first, then indication, then scale, after whatever the receiver
    // already holds.
    this.then(
        Modifier.then(
            pressModify,
        ).then(
            indication,
        ).then(scaleIndication),
    )
}

/**
 * The callback runs on every size change, so it can receive the same value many times in a row.
 */
fun Modifier.onLandSpaceChangeBySize(isLandSpace: (Boolean) -> Unit) = this.then(
    Modifier.onSizeChanged {
        // Landscape means wider than tall and at least 640 dp wide (the size is in pixels). For
        // example, at density 1, 1280x720 gives true, while 600x400 and 800x800 give false.
        isLandSpace(it.width > it.height && it.width >= 640.dp.value * Resources.getSystem().displayMetrics.density)
    },
)

/**
 * The requester is attached only when enable is true. Otherwise the receiver is returned
 * unchanged.
 */
fun Modifier.requestFocus(
    enable: Boolean,
    focusRequester: FocusRequester,
): Modifier = if (enable) this.focusRequester(focusRequester) else this
