/*
 * Shows the app's first login screen in Jetpack Compose, in one of two layouts.
 * LoginStartPageDevice picks the layout by calling isTableLayout with the window size classes. It
 * renders LoginStartPageTable when that returns true and LoginStartPage otherwise. Both layouts
 * share one NavController and offer the same three routes: a settings icon goes to "page-setup",
 * the main button to "page-Join", and the secondary button to "page-account-login".
 * LoadingAnimation is a separate pulsing icon that this screen does not use.
 */
package com.gallatra.hjt.login.page

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.gallatra.hjt.R
import com.gallatra.hjt.ui.onInteractionClick
import com.gallatra.hjt.ui.compose.HjtButton
import com.gallatra.hjt.ui.compose.HjtButtonMain

@Preview
@Composable
fun AnimLoadingPreview() {
    LoadingAnimation()
}

/**
 * Centres the Favorite icon in all the space its parent allows and pulses its size without end.
 */
@Composable
fun LoadingAnimation() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        val infiniteTransition = rememberInfiniteTransition()
        // The scale goes from 0.8 to 1.0 over 500 ms, then back over the next 500 ms because of
        // RepeatMode.Reverse, so one full pulse takes 1000 ms.
        val scale by infiniteTransition.animateFloat(
            initialValue = 0.8f,
            targetValue = 1.0f,
            animationSpec =
                infiniteRepeatable(
                    animation = tween(500),
                    repeatMode = RepeatMode.Reverse
                ),
        )
        // ColorFilter.lighting multiplies each pixel's RGB by cyan (0, 1, 1) and then adds red (1,
        // 0, 0). The red channel therefore always ends at full, while green and blue keep the
        // icon's own values.
        Image(
            imageVector = Icons.Default.Favorite,
            "",
            modifier = Modifier.scale(scale),
            colorFilter = ColorFilter.lighting(Color.Cyan, Color.Red)
        )
    }
}

/**
 * Phone layout: a 40dp top bar with the settings icon, then a scrollable column holding the logo
 * and two stacked buttons.
 */
@Composable
fun LoginStartPage(controller: NavController = rememberNavController()) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .padding(horizontal = 21.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically  // 垂直方向居中
        ) {
            // The Arrangement.End of the Row pins the settings icon to the right edge, inside the
            // 21dp side padding.
            Image(
                painter = painterResource(id = R.drawable.ic_setting02),
                contentDescription = "logo",
                modifier = Modifier.onInteractionClick {
                    controller.navigate("page-setup")
                }
            )
        }
        // This Column takes all the height left under the 40dp bar. The vertical scroll lets the
        // logo and the buttons be reached on short screens, where the 64dp and 70dp spacers plus
        // the content can be taller than the window.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 21.dp, vertical = 0.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(64.dp))
            Image(
                painter = painterResource(id = R.drawable.login_logo),
                contentDescription = "logo",
            )
            Spacer(modifier = Modifier.height(70.dp))
            HjtButtonMain(
                label = stringResource(R.string.Join_the_conference)
            ) {
                controller.navigate("page-Join")
            }
            Spacer(modifier = Modifier.height(20.dp))
            HjtButton(name = stringResource(R.string.account_login_button)) {
                // Unlike the join button, this call sets launchSingleTop. If "page-account-login"
                // is already on top of the back stack, a repeated tap reuses that entry instead of
                // pushing a second copy.
                controller.navigate("page-account-login") {
                    launchSingleTop = true
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
            }
        }
    }
}

/**
 * Entry point that picks the layout. The size classes default to Compact, so a caller that passes
 * none always gets the phone layout.
 */
@Composable
fun LoginStartPageDevice(
    controller: NavController = rememberNavController(),
    widthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    heightSizeClass: WindowHeightSizeClass = WindowHeightSizeClass.Compact
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        if (isTableLayout(widthSizeClass, heightSizeClass)) {
            LoginStartPageTable(controller)
        } else {
            LoginStartPage(controller)
        }
    }
}


/**
 * Tablet layout. It has the same top bar and routes as LoginStartPage, but the logo stretches to
 * fill the free height and the two buttons sit side by side.
 */
@Composable
fun LoginStartPageTable(controller: NavController = rememberNavController()) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .padding(horizontal = 21.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically  // 垂直方向居中
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_setting02),
                contentDescription = "logo",
                modifier = Modifier.onInteractionClick {
                    controller.navigate("page-setup")
                }
            )
        }
        // This Column has no verticalScroll. The weighted logo absorbs the spare height, so the
        // content is sized to fit the window instead of scrolling.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 21.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo is the only weighted child of this Column, so it receives all the height
            // left after the 40dp and 27dp spacers and the button row, whatever its 0.8 weight
            // value. fillMaxSize(0.9f) then uses 90% of that height and of the width.
            Image(
                painter = painterResource(id = R.drawable.login_logo),
                contentDescription = "logo",
                modifier = Modifier.fillMaxSize(0.9f).weight(0.8f)
            )

            Spacer(modifier = Modifier.height(40.dp))


            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The two Rows have equal weights, so they split the width left after the 21dp
                    // spacer evenly. For example, if the Row has 400dp, each Row gets (400 − 21) /
                    // 2 = 189.5dp.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        HjtButtonMain(
                            label = stringResource(R.string.Join_the_conference)
                        ) {
                            controller.navigate("page-Join")
                        }
                    }
                    Spacer(modifier = Modifier.width(21.dp))
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        HjtButton(
                            name = stringResource(R.string.account_login_button)
                        ) {
                            controller.navigate("page-account-login") {
                                launchSingleTop = true
                            }
                        }
                    }
                }

            }
            Spacer(modifier = Modifier.height(27.dp))
        }

    }
}

/**
 * Decides whether the tablet layout applies. A true result sends LoginStartPageDevice to
 * LoginStartPageTable.
 */
@Composable
fun isTableLayout(widthSizeClass: WindowWidthSizeClass, heightSizeClass: WindowHeightSizeClass): Boolean {
    val config = LocalContext.current
    // Only the width class decides the table layout
    val microsoftDuoPortrait = widthSizeClass == WindowWidthSizeClass.Expanded
    // The context and both size classes are keys, so a change in any of them computes the result
    // again on the next recomposition.
    return remember(config, widthSizeClass, heightSizeClass) {
        microsoftDuoPortrait
    }
}

@Composable
@Preview
fun StatPagePreviewMobileCompact() {
    // A Compact width gives the phone layout.
    LoginStartPageDevice(widthSizeClass = WindowWidthSizeClass.Compact)
}

@Composable
@Preview(device = "spec:width=1280dp,height=800dp,dpi=240")
fun StatPagePreviewMobilePadLandSpace() {
    // The size class is passed in explicitly and not derived from the device spec. Expanded is
    // what selects the tablet layout in this 1280×800 landscape preview.
    LoginStartPageDevice(widthSizeClass = WindowWidthSizeClass.Expanded)
}

@Composable
@Preview(device = "spec:width=1280dp,height=800dp,dpi=240,orientation=portrait")
fun StatPagePreviewMobilePadPortrait() {
    // The defaults make the size class Compact, so this portrait tablet preview renders the phone
    // layout, LoginStartPage.
    LoginStartPageDevice()
}
