/*
 * Wraps the avatar source menu as a composable lambda object whose visibility lives in a flag
 * owned by the caller.
 */
package com.gallatra.hjt.fragment.me

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AvatarSelectMenuContent (
    private val onFromCamera: () -> Unit,
    private val onFromGallery: () -> Unit,
    private val showAvatarSelectMenu:MutableState<Boolean>
):@Composable()(()->Unit){
    @Composable
    override fun invoke() {
        // The third callback only writes false into that shared flag; closing the menu is left to
        // whatever reads it.
        AvatarSettingMenuView(onFromCamera,onFromGallery,{
            showAvatarSelectMenu.value = false
        })
    }
}
