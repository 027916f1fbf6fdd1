/*
 * Defines design-time previews, one empty and one rendering LoginStartPage, plus an empty Ground
 * composable.
 */
@file:JvmName("PlayGroundKt")

package com.gallatra.hjt.login.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun GroundPreview() {
}

@Composable
fun Ground() {
}

@Composable
@Preview
fun WearPreview() {
    LoginStartPage()
}
