/*
 * Wraps the bottom menu, with logout as its first action, as a composable lambda object whose
 * visibility lives in a flag owned by the caller.
 */
package com.gallatra.hjt.fragment.me

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class BottomMenuContent(
    private val onLoginOut: () -> Unit,
    private val showBottomMenu:MutableState<Boolean>
):@Composable()(()->Unit){
    @Composable
    override fun invoke() {
        // The second callback only resets the shared flag.
        BottomMenuView(onFirstAction = onLoginOut,{
            showBottomMenu.value = false
        } )

        // While the menu is shown, back closes it
        BackHandler(showBottomMenu.value){
            showBottomMenu.value = false
        }
    }
}
