/*
 * Wraps the Tencent WeWork SDK for two actions: starting an auth login and sharing a meeting
 * invitation as a web link. Each action builds a fresh IWWAPI from the factory and registers
 * SCHEMA before sending. Login reports back through a callback as a WeWorkAuthResp. Sharing first
 * checks that the WeWork app is installed and shows a toast instead when it is not.
 */
package com.gallatra.hjt.fragment.conf

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.gallatra.hjt.utils.ToastUtils
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.WWAuthMessage
import com.tencent.wework.api.model.WWMediaLink
import me.pqpo.librarylog4a.R
import v3.Logger2

class WeWorkApi {

    companion object {
        private const val APPID = "YOUR_WEWORK_APP_ID"
        private const val AGENTID = "YOUR_WEWORK_AGENT_ID"
        private const val SCHEMA = "YOUR_WEWORK_SCHEMA"

        private fun createWWApi(activity: Context): IWWAPI {
            return WWAPIFactory.createWWAPI(activity).apply {
                registerApp(SCHEMA)
            }
        }

        // true if the string is not null and not blank (chars <= ' ' are trimmed)
        private fun isSomething(str: String?): Boolean {
            if (str != null) {
                var st = 0
                var len: Int = str.length
                // Skips leading, then trailing, characters at or below a space, then checks
                // whether anything remains.
                while (st < len && str[st] <= ' ') {
                    st++
                }
                while (st < len && str[len - 1] <= ' ') {
                    len--
                }
                return str.subSequence(st, len).toString() != ""
            }
            return false
        }

        fun loginWithWeWork(activity: Context, callBack: ((resp: WeWorkAuthResp) -> Unit)) {
            val wwApi = createWWApi(activity)
            Logger2.log("=================================")
            // The request carries the same schema, app id and agent id constants used for
            // registration.
            val req = WWAuthMessage.Req()
            val schema = SCHEMA;
            req.sch = schema
            val appId = APPID
            req.appId = appId
            val agentId = AGENTID
            req.agentId = agentId
            val state = "dd"
            req.state = state
            // The SDK hands its reply to this lambda: only a WWAuthMessage.Resp gives code 1 with
            // that reply, and any other reply gives code 0 with a null message.
            wwApi.sendMessage(req) {
                if (it is WWAuthMessage.Resp) {
                    callBack.invoke(WeWorkAuthResp(1, it))
                } else {
                    callBack.invoke(WeWorkAuthResp(0, null))
                }
            }
        }

        @JvmStatic
        fun share2WeWork(activity: Activity, meeting: MeetingForWechat) {
            val wwApi = createWWApi(activity)
            val isInstalled = wwApi.isWWAppInstalled
            Logger2.log(" isWWAppInstalled ? $isInstalled")
            if (!isInstalled) {
                // The toast is posted to the UI thread, so this method can be called from a worker
                // thread.
                activity.runOnUiThread {
                    ToastUtils.showToast(
                        activity, activity.resources.getString(R.string.weixin_uninstalled)
                    )
                }
                return
            }
            Logger2.log("=================================")
            val link = WWMediaLink()
            // 需要跳转到URL
            val url = meeting.url
            Logger2.log(" webPageUrl $url")
            link.webpageUrl = url
            // 支持标题
            val meetingName = meeting.confName
            Logger2.log(" title ${meetingName}")
            link.title = meetingName
            // 支持描述内容
            val builder = StringBuilder()
            if (!TextUtils.isEmpty(meeting.confTime)) {
                builder.append(meeting.confTime)
            }
            // The description is confTime when it is non-empty, then a newline, then ID: and
            // numericId, with *password appended when the password has non-blank content. For
            // numericId 123 and password abc this gives ID:123*abc. trimIndent strips the raw
            // string's surrounding blank lines and indentation, leaving one line.
            builder.append("\n").append(
                """
                ID:${meeting.numericId}${if (isSomething(meeting.confPassword)) "*" + meeting.confPassword else ""}
            """.trimIndent()
            ) // 邀请内容
            val description = builder.toString()
            Logger2.log(" description $description")
            link.description = description

            // 支持apppkg
            val appPkg = activity.packageName
            Logger2.log(" package Name $appPkg")
            link.appPkg = appPkg
            // 支持appname
            val appName = activity.getString(R.string.app_name)
            Logger2.log(" appName Name $appName")
            link.appName = appName

            // The link is tagged with the same app id and agent id used by the login request.
            link.appId = APPID
            link.agentId = AGENTID
            Logger2.log("=================================")
            wwApi.sendMessage(link)

        }

    }

    /**
     * The defaults, code 0 and no response, are the failure result used by loginWithWeWork.
     */
    class WeWorkAuthResp(
        val resCode: Int = 0,
        val respMsg: WWAuthMessage.Resp? = null
    )
}
