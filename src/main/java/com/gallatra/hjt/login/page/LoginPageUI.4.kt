/*
 * Builds a login-screen row with a text link that opens the "page-sso" route and an info icon that
 * toggles a popup describing which server login will connect to. When the icon is placed, it
 * stores its x position, and the popup's triangular pointer is drawn at that x. The popup can be
 * closed by dismissal, by a back press, or by a three-second timer. Each of these inverts the same
 * expandState flag.
 */
package com.gallatra.hjt.login.page

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.gallatra.hjt.R
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginViewModelPreview
import com.gallatra.hjt.ui.onInteractionClick
import com.gallatra.hjt.ui.theme.appSubFontSize
import com.gallatra.hjt.ui.theme.bgBlack31
import com.gallatra.hjt.ui.theme.roundedCornerShape
import com.gallatra.hjt.ui.theme.textMain
import kotlinx.coroutines.delay

@Composable
fun ServerInfoLabe(
    model: ILoginViewModel = LoginViewModelPreview(),
    controller: NavController = rememberNavController()
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // anchorX is the icon's x relative to this Row. The popup's Canvas reuses it as an x
        // offset for its pointer.
        val anchorX = remember { mutableFloatStateOf(0f) }
        val anchorY = remember { mutableFloatStateOf(0f) }
        // Drives whether the popup is shown. Every close path inverts this flag rather than
        // setting it to false, so each one only closes the popup if it runs while the flag is
        // true.
        val expandState = remember { mutableStateOf(false) }

        Text(
            text = stringResource(id = R.string.login_third_party),
            modifier = Modifier
                .onInteractionClick {
                    controller.navigate("page-sso")
                }
                .align(alignment = Alignment.CenterVertically),
            color = textMain,
            fontSize = appSubFontSize
        )
        Spacer(modifier = Modifier.width(5.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_icon_info),
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
                .onInteractionClick(enableIndicationEffect = !expandState.value) {
                    // Toggles the popup open or closed. The click indication is turned off while
                    // the popup is showing, because enableIndicationEffect receives the negated
                    // state.
                    expandState.value = !expandState.value
                }
                .align(alignment = Alignment.CenterVertically)
                .onPlaced { // remember where the icon sits so the popup arrow can point at it
                    anchorX.floatValue = it.positionInParent().x
                    // Adding the icon's height puts this value at the icon's bottom edge, in
                    // window coordinates rather than parent coordinates.
                    anchorY.floatValue = it.positionInWindow().y + it.size.height
                }
        )

        if (expandState.value) {
            val https = model.uiState.loginInfo.https
            val server = model.uiState.loginInfo.server
            val port = model.uiState.loginInfo.port
            // Only the https flag chooses the scheme. The port does not affect it.
            val scheme = if(https) "https://" else "http://"
            // Anchored to the Row's bottom-start corner and shifted up by 80 pixels, since
            // IntOffset is in pixels. Focusable, so outside taps reach onDismissRequest.
            Popup(
                alignment = Alignment.BottomStart,
                offset = IntOffset(0, -80),
                properties = PopupProperties(focusable = true),
                onDismissRequest = {
                    expandState.value = !expandState.value
                }
            ) {
                // Keyed on Unit, so the effect starts each time the popup enters composition. It
                // closes the popup after 3000 ms, and it is cancelled if the popup leaves
                // composition first.
                LaunchedEffect(Unit) {
                    delay(3000)
                    expandState.value = !expandState.value
                }
                Column(
                    modifier = Modifier
                        .background(bgBlack31, roundedCornerShape)
                        .padding(7.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Needs both an exact host match and an empty port. For server "cloud.example"
                    // with port "", the text is the cloud label plus "http(s)://cloud.example".
                    // With port "8443", the text uses the server label and ends with ":8443".
                    val isCloud = server == "cloud.example" && port == ""
                    val builder = StringBuilder()
                    // When the server is empty, only the "none" message is shown, with no scheme
                    // or port.
                    if(server.isNotEmpty()) {
                        if(isCloud) {
                            builder.append(stringResource(id = R.string.login_contents_connect_cloud))
                        }else {
                            builder.append(stringResource(id = R.string.login_contents_connect_server))
                        }
                        builder.append(scheme)
                        builder.append(server)
                        if(port.isNotEmpty()) {
                            builder.append(":"+port)
                        }
                    }else {
                        builder.append(stringResource(id = R.string.login_contents_connect_none))
                    }
                    Text(text = builder.toString(), color = Color.White)
                    // Draws a triangle in pixels, with its tip pointing down at y=35 and its base
                    // on y=0. For anchorX=100, the vertices are (100,35), (140,0) and (60,0).
                    Canvas(modifier = Modifier, onDraw = {
                        val path = Path()
                        path.moveTo(anchorX.floatValue, 35f)
                        path.lineTo(anchorX.floatValue + 40, 0f)
                        path.lineTo(anchorX.floatValue - 40, 0f)
                        path.close()
                        drawPath(color = bgBlack31, path = path)
                    })
                }
            }
        }
        // Active only while the popup is open, so a back press closes the popup instead of leaving
        // the page.
        BackHandler(enabled = expandState.value) {
            expandState.value = !expandState.value
        }
    }
}
