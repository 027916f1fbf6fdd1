/*
 * Lists the actions the virtual-background screen sends as UI intents, each with a short bracketed
 * toString.
 */
package com.gallatra.hjt.virtualbackground

import android.content.Context
import com.gallatra.hjt.ui.UiIntent
import com.gallatra.hjt.virtualbackground.dao.BgCardItem

sealed class VirtualUIIntent : UiIntent() {
    class AddNewPicture(
        var resPath: String,
        var action: VirtualBgViewModel.AddNewPicCallBack.() -> Unit
    ) : VirtualUIIntent() {
        override fun toString(): String = "[AddNewPicture $resPath]"
    }
    class UpdatePicture(var selectedPath: String?): VirtualUIIntent(){
        override fun toString(): String = "[UpdatePicture $selectedPath]"
    }
    class UpdateSelect(var item: BgCardItem?): VirtualUIIntent(){
        override fun toString(): String = "[UpdateSelect $item]"
    }
    class DeletePicture(var target: BgCardItem): VirtualUIIntent(){
        override fun toString(): String = "[DeletePicture $target]"
    }
    class Init(var context: Context): VirtualUIIntent(){
        /**
         * The context is left out of the text form.
         */
        override fun toString(): String = "[Init]"
    }
    /**
     * A singleton, since it carries no data.
     */
    object EmptyIntent : VirtualUIIntent(){
        override fun toString(): String = "[EmptyIntent]"
    }
}
