package com.gallatra.hjt.call

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.gallatra.module_router.Route.RoutePath
import v3.Logger2

/*
 * The "more" menu actions of CallController that open other screens (vote page, chat, virtual
 * background).
 */

/** Opens the page of the vote the conference invited to; nothing when there is none. */
fun CallController.openVote() {
    val id = voteId
    if (TextUtils.isEmpty(id)) {
        Logger2.info("openVote: no vote")
        return
    }
    VoteInvitationDialog(conversation, id).show()
}

/** Opens the conference chat. */
fun CallController.openChat() {
    conversation.startActivity(StartChatLauncher().createIntent(conversation, Unit))
}

/** Opens the virtual background picker for this call (it applies the choice to the camera). */
fun CallController.toggleVirtualBackground() {
    ARouter.getInstance().build(RoutePath.VIRTUALBACKGROUND)
        .withBoolean("isFromConverSation", true)
        .navigation(conversation)
}
