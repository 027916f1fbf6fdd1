/*
 * Screen-share controls added to Conversation as extension functions. createShareMenu fills a
 * popup with a stop-sharing entry, plus a whiteboard-close entry when withLocalWb is true, shows
 * it over the window's decor view and returns it. Index 0 stops sharing and hides the menu; index
 * 1 goes through doBeforeShow, which in lifecycleScope waits 100 ms, stops sharing, resets cached
 * share state, then starts sending the whiteboard. checkAndFocusCloseWb posts a sticky interactive
 * WhiteBoardEvent only while the whiteboard manager is active.
 */
package com.gallatra.hjt.call

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.flowbus.FlowBus
import com.gallatra.hjt.whiteboard.event.WbType
import com.gallatra.hjt.whiteboard.event.WhiteBoardEvent
import com.gallatra.hjt.whiteboard.view.hideNavigation
import com.gallatra.hjt.widget.ActionPopupMenu
import com.gallatra.hjt.widget.PopupMenuItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun Conversation.checkAndFocusCloseWb() {
    if (whiteBoardManager.isActiviting()) {
        lifecycleScope.launch {
            FlowBus.withStick<WhiteBoardEvent>(WhiteBoardEvent::class.java.name)
                .post(WhiteBoardEvent(WbType.INTERACTIVE, false, false))
        }
    }
}

// 共享按钮菜单绘制
fun Conversation.createShareMenu(withLocalWb: Boolean): ActionPopupMenu {
    val items: MutableList<String> = arrayListOf()
    // 停止共享
    items.add(this.baseContext.getString(R.string.notify_stop_screen_shot))
    if (withLocalWb) {
        items.add(this.baseContext.getString(R.string.WB_close))
    }
    val menu = ActionPopupMenu(this)
    for (item in items) {
        menu.addItem(
            PopupMenuItem(
                this,
                item,
                Color.parseColor("#313131"),
                0
            )
        )
    }
    // Index follows insertion order, so index 1 is reachable only when withLocalWb added the
    // second item.
    menu.setItemOnClickListener { _: PopupMenuItem, i: Int ->
        if (i == 0) {
            // 停止共享
            stopShare()
            hideShareMenu()
        } else if (i == 1) {
            doBeforeShow {
                stopShare()
                CacheManager.getInstance().resetShareState()
            }
        }
    }
    menu.hideNavigation()
    menu.show(this.window.decorView, false)
    return menu
}

private fun Conversation.doBeforeShow(block: (() -> Unit)?) {
    lifecycleScope.launch {
        // A null block skips the delay, so sending starts at once.
        if (block != null) {
            delay(100L)
            block()
        }
        whiteBoardManager.startSendWhiteBoard()
    }
}
