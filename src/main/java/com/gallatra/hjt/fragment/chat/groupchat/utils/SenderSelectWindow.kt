package com.gallatra.hjt.fragment.chat.groupchat.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.gallatra.hjt.fragment.chat.ChatViewModel

/**
 * The recipient picker of the group chat screen, shown over the bottom of the window. It drives
 * SelectSenderPopupWindow (search, contact/panelist/attendee lists); while the member list is
 * loading the list panel is hidden.
 */
class SenderSelectWindow(activity: Activity) {

    /** Told when a recipient is picked and when the picker is closed with its close button. */
    interface SenderSelectListener : SelectSenderPopupWindow.SenderSelectListener

    private val popup = SelectSenderPopupWindow(activity)

    fun setSenderListener(listener: SenderSelectListener) {
        popup.setSenderListener(listener)
    }

    fun showLoading() {
        popup.hidePanel()
    }

    fun hideLoading() {
        popup.showPanel()
    }

    fun setMemberList(memberList: ChatViewModel.ChatMemberList) {
        popup.updateMembers(memberList)
    }

    fun setSearchEnabled(enabled: Boolean) {
        popup.setSearchLabelVisible(enabled)
    }

    /** Opens the picker at the bottom of the parent's window; does nothing if it is open. */
    fun show(parent: View) {
        if (!popup.isShowing) {
            popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        }
    }

    fun dismiss() {
        if (popup.isShowing) {
            popup.dismiss()
        }
    }
}
