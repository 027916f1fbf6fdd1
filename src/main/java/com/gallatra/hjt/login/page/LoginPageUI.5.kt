/*
 * Login-page helpers that route to the server page, toggle a Boolean menu flag held in a
 * MutableState, and record a menu anchor from layout coordinates into two float states; a preview
 * shows the server info label centered on a full-size column.
 */
package com.gallatra.hjt.login.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController

/**
 * Navigate to server page
 */
private fun NavController.navigateToServerPage() {
    navigate("page-server")
}

/**
 * Open expand menu
 */
private fun MutableState<Boolean>.openExpandMenu() {
    // The check means a flag that is already true is not written again.
    if (!value) {
        value = true
    }
}

/**
 * Close expand menu
 */
private fun MutableState<Boolean>.closeExpandMenu() {
    value = false
}

/**
 * Update anchor position from coordinates
 */
private fun updateAnchorPosition(
    anchorX: MutableFloatState,
    ancharY: MutableFloatState,
    coordinates: LayoutCoordinates
) {
    // The width is an Int, so the division truncates; a width of 301 gives 150, then 50, which is
    // added to the parent-relative x.
    anchorX.floatValue = coordinates.positionInParent().x + coordinates.size.width / 2 / 3
    // The y value is the top edge, taken unshifted.
    ancharY.floatValue = coordinates.positionInParent().y
}

@Preview(group = "ServerSetting")
@Composable
fun ServerInfoPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ServerInfoLabe()
    }
}
