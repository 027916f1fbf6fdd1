/*
 * Base class for a chain of invite handlers. Each subclass's process either handles the invite or
 * forwards it through getNextHandler, so the chain must be linked with setNextHandler before the
 * first process call. Shared helpers launch GallaTra in invite mode, decide whether an invite
 * targets the server the user is logged in to, and store or clear the join-meeting parameters in
 * CacheManager.
 */
package com.gallatra.hjt.invite

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.login.privatePortDigit
import v3.Logger2

abstract class InviteHandler(val context : Context? = null) {
    /**
     * Null marks the end of the chain; subclasses then return a false result.
     */
    private var next : InviteHandler? = null;

    fun getNextHandler() : InviteHandler? {
        return next
    }

    fun setNextHandler(handler : InviteHandler) {
        next = handler
    }

    fun gotoGallaTra(directDialOut:Boolean,ctx: Activity) {
        Logger2.info("handleWebInvite goto GallaTra and do AnonymousDialOut, Anonymous DirectDialOut : $directDialOut")

        // start mode handed to GallaTra
        var key = when(directDialOut) {
            // true maps to 10 and false to 11.
            true -> 10
            false -> 11
        }

        GallaTra.actionStartAsInvite(ctx,key);
        // The calling activity finishes after GallaTra is launched.
        ctx.finish();
    }

    
    /**
     * A non-empty cached deploy id is tried first, and a match returns true at once; a null invite
     * deploy id is compared as "". Otherwise only host equality decides. The port is logged but
     * not compared, so the same host with a different port still counts as the same server.
     */
    fun isSameServer(handlerInfo : InviteHandlerInfo) : Boolean {
    
        //优先判断部署id
        if (AudioSettingsCache.getInstance().deployId != null && AudioSettingsCache.getInstance().deployId.isNotEmpty()) {
            if (AudioSettingsCache.getInstance().isSameDeployId(handlerInfo.deployId ?: "")) {
                Logger2.info(
                    "Is Same DeployId ? " + this + ", [" + handlerInfo.deployId
                        .toString() + " , " + AudioSettingsCache.getInstance().deployId.toString() + "]"
                )
                return true
            }
        }
    
        val host = handlerInfo.host
        val port = handlerInfo.port
        val loginServer = LoginSettings.getInstance().getPrivateLoginServer()
        val loginPort = LoginSettings.getInstance().privatePortDigit()
        Logger2.debug("compare: current [$loginServer:$loginPort] ,target [$host:${port ?: ""}]")
        val isSameServer = loginServer == host
        Logger2.info("Is SameServer ? [$isSameServer]")
        return isSameServer
    }

    /**
     * A null info or an empty meeting number clears the stored parameters and the flag. Otherwise
     * the flag is set and each field is written onto the object that getJoinMeetingParam returns,
     * with isSessionJoin forced to true.
     */
    fun saveJoinMeetingParam(handlerInfo : InviteHandlerInfo?) {
        if (handlerInfo != null && !TextUtils.isEmpty(handlerInfo.number)) {
            CacheManager.getInstance().setHasJoinMeetingParam(true)
            val meetingParam = CacheManager.getInstance().getJoinMeetingParam()
            meetingParam.server = handlerInfo.host
            meetingParam.conferenceNumber = handlerInfo.number
            meetingParam.password = handlerInfo.password
            meetingParam.displayName = handlerInfo.displayName
            meetingParam.port = handlerInfo.port
            meetingParam.isUseHttps = handlerInfo.isHttps
            meetingParam.isSessionJoin = true
            Logger2.debug("[JoinMeetingParamTrace] Save join meeting param (save) ->" + CacheManager.getInstance().getJoinMeetingParam())
        } else {
            CacheManager.getInstance().setJoinMeetingParam(null)
            CacheManager.getInstance().setHasJoinMeetingParam(false)
            Logger2.debug("[JoinMeetingParamTrace] Save join meeting param (clean)")
        }
    }   
    
    
    /**
     * An implementation either handles the invite and returns a true result, or delegates to the
     * next handler.
     */
    abstract fun process(info : InviteHandlerInfo):InviteHandlerResult;
    

}
