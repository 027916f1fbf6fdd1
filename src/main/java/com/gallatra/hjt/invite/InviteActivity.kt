package com.gallatra.hjt.invite

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.gallatra.hjt.GallaTra
import com.gallatra.hjt.base.BaseActivity
import com.gallatra.hjt.base.checkIntent
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.login.Login
import com.gallatra.hjt.login.LoginService
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.splash.SplashActivity
import v3.Logger2

/**
 * Entry of conference links (browser/app links, or the WeWork launchParam). The link's query
 * becomes an InviteHandlerInfo, which runs through the handler chain IAM token → webinar →
 * auth type 1; an invite no handler claims is a session login (account + token) or a plain join
 * by number (GallaTra when already logged in to that server, else the anonymous join).
 * The activity shows nothing and finishes itself.
 */
class InviteActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        val uri = intent?.data
        if (uri == null) {
            // A WeWork launch carries the link as launchParam: a new InviteActivity gets it as data.
            checkIntent(intent)
            finish()
            return
        }
        val info = parseInvite(uri)
        Logger2.info("InviteActivity link ${uri.scheme}://${uri.host} -> number:${info.number} host:${info.host}")

        if (!LoginSettings.getInstance().isPrivacyAgreed()) {
            // The SDK is not started before the privacy policy is agreed: keep the invite, the
            // splash dials it after login.
            CacheManager.getInstance().setInviteInfo(info)
            startActivity(Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
            return
        }

        val chain = IamTokenInviteHandler(this).apply {
            setNextHandler(WebinarInviteHandler(this@InviteActivity).apply {
                setNextHandler(AuthType1InviteHandler(this@InviteActivity))
            })
        }
        val result = runCatching { chain.process(info) }.getOrElse {
            Logger2.error("invite handler failed: $it")
            InviteHandlerResult(false)
        }
        if (!result.res) {
            processPlainInvite(chain, info)
        }
    }

    /** Invites none of the handlers took: session login or join by number. */
    private fun processPlainInvite(handler: InviteHandler, info: InviteHandlerInfo) {
        val sameServerLoggedIn = hasLoginAccount() && handler.isSameServer(info)
        val isSession = !TextUtils.isEmpty(info.account) && !TextUtils.isEmpty(info.token)
        when {
            sameServerLoggedIn -> {
                Logger2.info("Process Web Invite: logged in to the same server, dial from the main page")
                handler.saveJoinMeetingParam(info)
                CacheManager.getInstance().setInviteInfo(info)
                handler.gotoGallaTra(true, this)
            }
            isSession -> {
                Logger2.info("Process Web Invite: session login")
                emitStickEventToLogin(info, InviteLoginType.SESSION_LOGIN)
                handler.saveJoinMeetingParam(info)
                Login.actionStart()
                finish()
            }
            TextUtils.isEmpty(info.number) -> {
                Logger2.info("Process Web Invite: no conference number, open the app")
                GallaTra.actionStart(this)
                finish()
            }
            else -> {
                Logger2.info("Process Web Invite: anonymous join")
                handler.saveJoinMeetingParam(info)
                fillAnonymousJoin(info)
                Login.actionStartAsInvite()
                finish()
            }
        }
    }

    /** What the anonymous call (LoginService.anonymousMakeCall) reads: number, password, name, server. */
    private fun fillAnonymousJoin(info: InviteHandlerInfo) {
        if (!TextUtils.isEmpty(info.host)) {
            LoginService.fillPrivateServerInfoAuto(info)
        }
        CacheManager.getInstance().loginInfo.apply {
            conferenceNumber = info.number
            password = info.password ?: ""
            displayName = decodeDisplayName(info.displayName).ifEmpty { android.os.Build.MODEL }
            server = info.host
            port = info.port
            isUseHttps = info.isHttps
        }
    }

    companion object {

        /**
         * Reads an invite link such as
         * `https://host:port/path?number=123&password=456&displayName=...` (query names are the
         * InviteHandlerInfo field names, case ignored); host, port and https default to the
         * link's own. A link of another scheme than http(s) came from a local app.
         */
        @JvmStatic
        fun parseInvite(uri: Uri): InviteHandlerInfo {
            val query = HashMap<String, String>()
            runCatching {
                uri.queryParameterNames.forEach { name ->
                    uri.getQueryParameter(name)?.let { query[name.lowercase()] = it }
                }
            }
            fun q(name: String): String? = query[name.lowercase()]?.takeIf { it.isNotEmpty() }
            val scheme = uri.scheme?.lowercase() ?: ""
            val isWeb = scheme == "http" || scheme == "https"
            val protocol = q("protocol") ?: scheme
            val port = q("port") ?: if (uri.port > 0) uri.port.toString() else ""
            return InviteHandlerInfo(
                path = uri.path,
                isLocationUri = !isWeb,
                number = q("number") ?: q("confid") ?: q("conferenceNumber"),
                protocol = protocol,
                port = port,
                displayName = q("displayName"),
                password = q("password"),
                host = q("host") ?: uri.host,
                isHttps = protocol.equals("https", true) || q("isHttps").toBoolean() || q("https").toBoolean(),
                isQuickmode = q("isQuickmode").toBoolean() || q("quickmode").toBoolean(),
                account = q("account"),
                token = q("token"),
                conferenceType = q("conferenceType"),
                authType = q("authType"),
                iamToken = q("iamToken") ?: "",
                deployId = q("deployId") ?: ""
            )
        }
    }
}
