package com.gallatra.hjt.call

/**
 * What the call screen asks of its whiteboard (ConversationShareEx): whether the whiteboard is
 * active, and to start sending a whiteboard as the shared content. whiteboard.WhiteBoardControl is
 * the implementation; Conversation gets it through Koin (a factory taking the activity and the
 * root view), so the call screen does not need the whiteboard to be built.
 */
interface WhiteBoardManager {
    fun isActiviting(): Boolean

    fun startSendWhiteBoard()
}
