/*
 * Draws the About page; every action is handed to the caller through the three callbacks, whose
 * defaults do nothing. The page keeps no state beyond the remembered version name and the logo's
 * interaction source. The version is read from the package manager once per context. If the name
 * is missing or the package is not found, it falls back to an empty string.
 */
package com.gallatra.hjt.fragment.me

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R
import com.gallatra.hjt.ui.compose.AppItemLabelArrowWithText
import com.gallatra.hjt.ui.compose.PageTitle
import com.gallatra.hjt.ui.theme.appFontSize

/**
 * The About page: title bar with back (onBack), the app logo and name with the installed version,
 * and a "check for updates" row (onLaunchCheckVersion). Every tap on the logo is passed to
 * onClosePageOpen, where the host counts taps to open its hidden page.
 */
@Composable
fun AboutPageCompose(
    onLaunchCheckVersion: () -> Unit = {},
    onBack: () -> Unit = {},
    onClosePageOpen: () -> Unit = {},
) {
    val context = LocalContext.current
    // Keyed on context, so the package manager is queried again only when the context changes, not
    // on every recomposition.
    val version = remember(context) { appVersionName(context) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.color74))
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PageTitle(title = stringResource(id = R.string.me_frag_about), backClick = onBack)
        Spacer(modifier = Modifier.height(48.dp))
        Image(
            painter = painterResource(id = R.drawable.about_logo),
            contentDescription = "logo",
            modifier = Modifier
                .size(80.dp)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    onClosePageOpen()
                }
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = stringResource(id = R.string.app_name), fontSize = 18.sp, color = Color.Black)
        Spacer(modifier = Modifier.height(6.dp))
        // The version is formatted into the about_version string; when it is empty, the string is
        // still shown with an empty argument.
        Text(
            text = stringResource(id = R.string.about_version, version),
            fontSize = appFontSize,
            color = colorResource(id = R.color.color30)
        )
        Spacer(modifier = Modifier.height(36.dp))
        AppItemLabelArrowWithText(
            title = stringResource(id = R.string.about_check_version),
            hint = "",
            marginStart = 21.dp,
            clickAction = onLaunchCheckVersion
        )
    }
}

/**
 * A null versionName becomes ""; so does a NameNotFoundException. Any other exception is not
 * caught here.
 */
private fun appVersionName(context: Context): String = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
} catch (e: PackageManager.NameNotFoundException) {
    ""
}

/**
 * The preview uses the no-op default callbacks.
 */
@Preview
@Composable
fun AboutPagePreview() {
    AboutPageCompose()
}
