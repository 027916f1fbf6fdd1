/*
 * Shows a one-time snapshot of the SDK's diagnostic info as seven coloured status lines, plus a
 * list of detail rows that a "details" link hands to NetworkDetailsActivity. onCreate runs four
 * steps in a fixed order. addDetailsList fills infos, initView binds the TextViews, initData
 * writes localized status text and colours into them, and initComposeView builds the header and
 * the status view. That order matters. The setters dereference the views with !!, so initData must
 * follow initView. setNetworkIconStatus reads the texts back, so the compose status view must come
 * after initData. The click handler passes infos, which addDetailsList has already built.
 */
package com.gallatra.hjt.fragment.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.gallatra.hjt.R
import com.gallatra.hjt.base.BaseActivity
import com.gallatra.hjt.model.NetWorkDetailsInfo
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.ui.compose.PageTitle
import com.gallatra.hjt.ui.onInteractionClick
import ev.common.EVCommon.EVDiagStream
import v3.Logger2

/**
 * Diagnostics are read only from onCreate, through addDetailsList and initData; nothing here
 * re-queries them, so the screen stays a snapshot until it is reopened.
 */
class NetworkStatusActivity : BaseActivity() {
    /**
     * The seven status views are null until initView runs, and every set*Status helper and
     * getIconList dereferences them with !!, so none of those may run before initView.
     */
    private var mLoginStatus: TextView? = null
    private var mRegistration: TextView? = null
    private var mCallStatus: TextView? = null
    private var mNetworkQualityAudio: TextView? = null
    private var mNetworkQualityContent: TextView? = null
    private var mNetworkQualityVideo: TextView? = null
    private var mCallRate: TextView? = null

    /**
     * Detail rows built by addDetailsList and passed to NetworkDetailsActivity when "details" is
     * clicked; onDestroy clears it.
     */
    var infos: ArrayList<NetWorkDetailsInfo>? = null

    companion object {
        /**
         * Starts the screen with a bare intent and no extras; all data is read from the SDK in
         * onCreate.
         */
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, NetworkStatusActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_network_status)
        // The order matters: infos must exist before the compose click can pass it, views before
        // initData writes them, and texts before initComposeView derives the icon flag from them.
        addDetailsList()
        initView()
        initData()
        initComposeView()
    }

    private fun addDetailsList() {
        // A null diag result is tolerated here and leaves the list empty. initData tolerates it
        // too.
        val evDiag = EVSDK.getInstance().appService.diagInfo
        // A fresh empty list on every call, so with no diag info the details screen receives an
        // empty list rather than null.
        infos = arrayListOf()
        evDiag?.let {
            // Each row is NetWorkDetailsInfo(title, label followed by two spaces and the value,
            // result name), and it is added only when that diagnostic value is non-empty.
            if (it.login.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.netTheScrollView1),
                    "${getString(R.string.netTheScrollView2)}  ${it.login.value}",
                    it.login.result.toString()
                )
                infos!!.add(data)
            }
            if (it.svcRegistration.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.netTheScrollView3),
                    "${getString(R.string.netTheScrollView2)}  ${it.svcRegistration.value}",
                    it.svcRegistration.result.toString()
                )
                infos!!.add(data)
            }
            val call = it.call
            // The call row is gated on the state value being non-empty, but its middle text shows
            // call.duration while its status comes from the state result.
            if (call.state.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.IDD_CALL_STATE),
                    "${getString(R.string.netCallDuration)}  ${call.duration}",
                    call.state.result.toString()
                )
                infos!!.add(data)
            }
            // Local and remote receive bandwidth each give their own row, local first, so at most
            // two bandwidth rows appear.
            if (call.local.recvbd.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.IDC_BANDWIDTH),
                    "${getString(R.string.netDownlinkBandwidth)}  ${call.local.recvbd.value}",
                    call.local.recvbd.result.toString()
                )
                infos!!.add(data)
            }
            if (call.remote.recvbd.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.IDC_BANDWIDTH_4),
                    "${getString(R.string.netUplinkBandwidth)}  ${call.remote.recvbd.value}",
                    call.remote.recvbd.result.toString()
                )
                infos!!.add(data)
            }

            // Stream rows follow the login, registration, call and bandwidth rows, always in
            // audio, video, content order.
            addAudioList(call.audio)
            addVideoList(call.video)
            addContentList(call.content)

        }
    }

    /**
     * Adds an address row and then up to five metric rows for the audio stream; nothing is added
     * unless both endpoint addresses are known.
     */
    private fun addAudioList(audio: EVDiagStream) {
        if (audio.local.addr.isNotEmpty() && audio.remote.addr.isNotEmpty()) {
            val data = NetWorkDetailsInfo(
                getString(R.string.netAudioAddress),
                "${audio.local.addr}<>${audio.remote.addr}",
                "OK"
            )
            this.infos!!.add(data)

            if (audio.local.lossrate.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.IDC_ADVANCED_LOCAL_LOSSRATE),
                    "${getString(R.string.netLoss)}  ${audio.local.lossrate.value}",
                    audio.local.lossrate.result.toString()
                )
                this.infos!!.add(data)
            }
            // This row is gated on the remote reachable value, but its text and status are taken
            // from the remote lossrate.
            if (audio.remote.reachable.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.IDC_ADVANCED_REMOTE_RECEACHABLE),
                    "${getString(R.string.netPacketLoss)}  ${audio.remote.lossrate.value}",
                    audio.remote.lossrate.result.toString()
                )
                this.infos!!.add(data)
            }
            if (audio.local.jitter.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.IDC_ADVANCED_LOCAL_JITTER),
                    "${getString(R.string.netDelayJitter)}  ${audio.local.jitter.value}",
                    audio.local.jitter.result.toString()
                )
                this.infos!!.add(data)
            }
            if (audio.remote.jitter.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.IDC_ADVANCED_REMOTE_JITTER),
                    "${getString(R.string.netDelayJitter1)}  ${audio.remote.jitter.value}",
                    audio.remote.jitter.result.toString()
                )
                this.infos!!.add(data)
            }
            if (audio.delay.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.IDC_AUDIO_NQ),
                    "${getString(R.string.netDelay)}  ${audio.delay.value}",
                    audio.delay.result.toString()
                )
                this.infos!!.add(data)
            }
        }
    }

    /**
     * Has the same shape as addAudioList with video titles: both addresses must be non-empty, then
     * the same five metrics are checked in the same order.
     */
    private fun addVideoList(video: EVDiagStream) {
        if (video.local.addr.isNotEmpty() && video.remote.addr.isNotEmpty()) {
            val data = NetWorkDetailsInfo(
                getString(R.string.netVideoAddress),
                "${video.local.addr}<>${video.remote.addr}",
                "OK"
            )
            this.infos!!.add(data)

            if (video.local.lossrate.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.netVideoLocalLoss),
                    "${getString(R.string.netLoss)}  ${video.local.lossrate.value}",
                    video.local.lossrate.result.toString()
                )
                this.infos!!.add(data)
            }
            if (video.remote.reachable.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.netVideoReceptionLoss),
                    "${getString(R.string.netPacketLoss)}  ${video.remote.lossrate.value}",
                    video.remote.lossrate.result.toString()
                )
                this.infos!!.add(data)
            }
            if (video.local.jitter.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.netVideoLocalJitter1),
                    "${getString(R.string.netDelayJitter)}  ${video.local.jitter.value}",
                    video.local.jitter.result.toString()
                )
                this.infos!!.add(data)
            }
            if (video.remote.jitter.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.netVideoReceptionLossDelay),
                    "${getString(R.string.netDelayJitter1)}  ${video.remote.jitter.value}",
                    video.remote.jitter.result.toString()
                )
                this.infos!!.add(data)
            }
            if (video.delay.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.netVideoReceptionDelay),
                    "${getString(R.string.netDelay)}  ${video.delay.value}",
                    video.delay.result.toString()
                )
                this.infos!!.add(data)
            }
        }
    }

    /**
     * Works like addAudioList for the content stream, except for the address condition below.
     */
    private fun addContentList(content: EVDiagStream) {
        if (content.local.addr.isNotEmpty() || content.remote.addr.isNotEmpty()) {
            val data = NetWorkDetailsInfo(
                getString(R.string.netContentAddress),
                "${content.local.addr}<>${content.remote.addr}",
                "OK"
            )
            this.infos!!.add(data)

            if (content.local.lossrate.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.netContentLocalLoss),
                    "${getString(R.string.netLoss)}  ${content.local.lossrate.value}",
                    content.local.lossrate.result.toString()
                )
                this.infos!!.add(data)
            }
            if (content.remote.reachable.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.netContentReceptionLoss),
                    "${getString(R.string.netPacketLoss)}  ${content.remote.lossrate.value}",
                    content.remote.lossrate.result.toString()
                )
                this.infos!!.add(data)
            }
            if (content.local.jitter.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.netContentLocalJitter),
                    "${getString(R.string.netDelayJitter)}  ${content.local.jitter.value}",
                    content.local.jitter.result.toString()
                )
                this.infos!!.add(data)
            }
            if (content.remote.jitter.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.netContentReceptionLossDelay),
                    "${getString(R.string.netDelayJitter1)}  ${content.remote.jitter.value}",
                    content.remote.jitter.result.toString()
                )
                this.infos!!.add(data)
            }
            if (content.delay.value.isNotEmpty()) {
                val data = NetWorkDetailsInfo(
                    getString(R.string.netContentDelay),
                    "${getString(R.string.netDelay)}  ${content.delay.value}",
                    content.delay.result.toString()
                )
                this.infos!!.add(data)
            }
        }
    }

    /**
     * Binds the seven status views; the ids must exist in activity_network_status or the later !!
     * dereferences throw.
     */
    private fun initView() {
        mLoginStatus = findViewById(R.id.status_text_login)
        mRegistration = findViewById(R.id.status_text_resource)
        mCallStatus = findViewById(R.id.status_text_call)
        mCallRate = findViewById(R.id.status_quality)
        mNetworkQualityAudio = findViewById(R.id.status_text_quality_audio)
        mNetworkQualityVideo = findViewById(R.id.status_text_quality_video)
        mNetworkQualityContent = findViewById(R.id.status_text_quality_content)
    }

    private fun initComposeView() {
        // The header shows the page title, a "details" text action on its right and a back action
        // that goes through the back-pressed dispatcher.
        findViewById<ComposeView>(R.id.back_title).apply {
            setContent {
                val titleString = stringResource(R.string.me_item_12)
                PageTitle(titleString, {
                    val detailsString = stringResource(R.string.details)
                    Text(
                        text = detailsString,
                        modifier = Modifier
                            .padding(end = 21.dp)
                            .onInteractionClick {
                                // infos is read when the click happens, not when the composable is
                                // built, so it passes whatever list the field holds at that
                                // moment.
                                NetworkDetailsActivity.actionStart(this@NetworkStatusActivity,infos)
                            },
                        color = colorResource(id = R.color.PrimaryTextColor),
                        fontSize = 18.sp
                    )
                }, backClick = { onBackPressedDispatcher.onBackPressed() })

            }
        }

        // The flag is computed once, when setContent runs, from the texts initData wrote; true
        // means no status view shows a failure text.
        findViewById<ComposeView>(R.id.Network_status).apply { setContent { NetworkStatusView(!setNetworkIconStatus()) } }
    }


    /**
     * Maps each diagnostic result to one status view: login, registration, call, bandwidth, then
     * one combined quality line per stream.
     */
    private fun initData() {
        val evDiag = EVSDK.getInstance().appService.diagInfo
        Logger2.f("diagInfo : $evDiag")
        // Like addDetailsList, a null diagInfo is tolerated; the statuses then keep their layout text.
        if (evDiag == null) return
        // Results are compared by their toString names ("OK", "USABLE", "BAD", "UNREACHABLE",
        // "NOT_SET", "INVALID"), so renamed enum constants would fall into the else branches.
        val loginResult = evDiag.login.result.toString()
        showLoginState(loginResult)

        val svcRegistration = evDiag.svcRegistration.result.toString()
        showRegisterState(svcRegistration)

        val call = evDiag.call
        val callStatus = call.state.result.toString()
        showCallState(callStatus)

        val localRecvbd = call.local.recvbd.result.toString()
        val remoteRecvbd = call.remote.recvbd.result.toString()
        showBandwidthState(localRecvbd, remoteRecvbd)

        // Each stream is reduced to six result names; the per-stream delay result is not part of
        // the combined status.
        showAudioState(statusList(call.audio))
        showVideoState(statusList(call.video))
        showContentState(statusList(call.content))
    }

    /**
     * Returns the six results in a fixed order: local lossrate, reachable and jitter, then remote
     * lossrate, reachable and jitter; it serves all three streams despite the parameter name.
     */
    private fun statusList(audio: EVDiagStream): ArrayList<String> {
        val local = audio.local
        val remote = audio.remote
        val statusList = ArrayList<String>()
        statusList.add(local.lossrate.result.toString())
        statusList.add(local.reachable.result.toString())
        statusList.add(local.jitter.result.toString())
        statusList.add(remote.lossrate.result.toString())
        statusList.add(remote.reachable.result.toString())
        statusList.add(remote.jitter.result.toString())
        return statusList
    }

    /**
     * OK shows green, INVALID shows a login-failed text in red, and NOT_SET turns gray through the
     * not-set text check in setLoginStatus.
     */
    private fun showLoginState(state: String) {
        when (state) {
            "OK" -> {
                setLoginStatus(true, getStatusText("OK"))
            }
            "INVALID" -> {
                setLoginStatus(false, getString(R.string.idd_login_failed))
            }
            "NOT_SET" -> {
                setLoginStatus(false, getStatusText("NOT_SET"))
            }
            else -> {
                // Any other name, including USABLE or BAD, is shown as unreachable in red.
                setLoginStatus(false, getStatusText("UNREACHABLE"))
            }
        }
    }

    /**
     * Uses the same mapping as showLoginState; only the INVALID text differs.
     */
    private fun showRegisterState(svcRegistration: String) {
        // svc状态
        when (svcRegistration) {
            "OK" -> {
                setRegistration(true, getStatusText("OK"))
            }
            "INVALID" -> {
                setRegistration(false, getString(R.string.idvi_hjt_device_disabled))
            }
            "NOT_SET" -> {
                setRegistration(false, getStatusText("NOT_SET"))
            }
            else -> {
                setRegistration(false, getStatusText("UNREACHABLE"))
            }
        }
    }

    /**
     * Uses the same mapping as showLoginState; only the INVALID text differs.
     */
    private fun showCallState(callStatus: String) {
        when (callStatus) {
            "OK" -> {
                setCallStatus(true, getStatusText("OK"))
            }
            "INVALID" -> {
                setCallStatus(false, getString(R.string.status_web_disabled))
            }
            "NOT_SET" -> {
                setCallStatus(false, getStatusText("NOT_SET"))
            }
            else -> {
                setCallStatus(false, getStatusText("UNREACHABLE"))
            }
        }
    }

    /**
     * The better of the two directions wins. For example, local BAD with remote USABLE matches the
     * USABLE branch and shows green; only when neither side is OK, USABLE, BAD or NOT_SET is it
     * unreachable.
     */
    private fun showBandwidthState(localRecvbd: String, remoteRecvbd: String) {
        // 带宽
        if (localRecvbd == "OK" || remoteRecvbd == "OK") {
            setCallBandWidth(true, getStatusText("OK"))
        } else if (localRecvbd == "USABLE" || remoteRecvbd == "USABLE") {
            setCallBandWidth(true, getStatusText("USABLE"))
        } else if (localRecvbd == "BAD" || remoteRecvbd == "BAD") {
            setCallBandWidth(false, getStatusText("BAD"))
        } else if (localRecvbd == "NOT_SET" || remoteRecvbd == "NOT_SET") {
            setCallBandWidth(false, getStatusText("NOT_SET"))
        } else {
            setCallBandWidth(false, getStatusText("UNREACHABLE"))
        }
    }

    /**
     * The worst result wins, checked from UNREACHABLE down to OK. For example, [OK, OK, BAD, OK,
     * USABLE, OK] shows BAD in red; a list holding only NOT_SET or unknown names shows the gray
     * not-set text.
     */
    private fun showAudioState(statusAudio: ArrayList<String>) {
        if (statusAudio.contains("UNREACHABLE")) {
            setAudioStatus(false, getStatusText("UNREACHABLE"))
        } else if (statusAudio.contains("BAD")) {
            setAudioStatus(false, getStatusText("BAD"))
        } else if (statusAudio.contains("USABLE")) {
            setAudioStatus(true, getStatusText("USABLE"))
        } else if (statusAudio.contains("OK")) {
            setAudioStatus(true, getStatusText("OK"))
        } else {
            setAudioStatus(false, getStatusText("NOT_SET"))
        }
    }

    /**
     * Applies the same worst-first ranking as showAudioState to the video stream's six results.
     */
    private fun showVideoState(statusVideo: ArrayList<String>) {
        // 视频网络质量
        if (statusVideo.contains("UNREACHABLE")) {
            setVideoStatus(false, getStatusText("UNREACHABLE"))
        } else if (statusVideo.contains("BAD")) {
            setVideoStatus(false, getStatusText("BAD"))
        } else if (statusVideo.contains("USABLE")) {
            setVideoStatus(true, getStatusText("USABLE"))
        } else if (statusVideo.contains("OK")) {
            setVideoStatus(true, getStatusText("OK"))
        } else {
            setVideoStatus(false, getStatusText("NOT_SET"))
        }
    }

    /**
     * Applies the same worst-first ranking as showAudioState to the content stream's six results.
     */
    private fun showContentState(statusContent: ArrayList<String>) {
        // 内容网络质量
        if (statusContent.contains("UNREACHABLE")) {
            setContentStatus(false, getStatusText("UNREACHABLE"))
        } else if (statusContent.contains("BAD")) {
            setContentStatus(false, getStatusText("BAD"))
        } else if (statusContent.contains("USABLE")) {
            setContentStatus(true, getStatusText("USABLE"))
        } else if (statusContent.contains("OK")) {
            setContentStatus(true, getStatusText("OK"))
        } else {
            setContentStatus(false, getStatusText("NOT_SET"))
        }
    }

    /**
     * Collects the current text of all seven status views for setNetworkIconStatus; it reads
     * whatever is displayed, including layout text if initData returned early.
     */
    private fun getIconList(): ArrayList<String> {
        val iconList = ArrayList<String>()
        iconList.add(mLoginStatus!!.text.toString())
        iconList.add(mRegistration!!.text.toString())
        iconList.add(mCallStatus!!.text.toString())
        iconList.add(mCallRate!!.text.toString())
        iconList.add(mNetworkQualityAudio!!.text.toString())
        iconList.add(mNetworkQualityVideo!!.text.toString())
        iconList.add(mNetworkQualityContent!!.text.toString())
        return iconList
    }

    // 根据状态设置文字颜色
    private fun setTextColor(text: TextView, status: Boolean) {
        // true picks green and false picks red; gray is handled separately by the callers.
        val colorId = if (status) R.color.ev_text_color_green else R.color.ev_text_color_red
        text.setTextColor(ContextCompat.getColor(this@NetworkStatusActivity, colorId))
    }

    // 设置文字颜色为灰色
    private fun setTextColorGray(textGray: TextView) {
        // Used by the setters whenever a view shows the not-set text, whatever the status flag
        // says.
        val colorId = R.color.ev_text_color_gray
        textGray.setTextColor(ContextCompat.getColor(this@NetworkStatusActivity, colorId))
    }

    /**
     * The colour is decided by the text first: if it equals the localized not-set string, it is
     * gray even when status is true; otherwise status picks green or red. The six setters below
     * follow the same pattern for their own views.
     */
    private fun setLoginStatus(status: Boolean, statusText: String) {
        mLoginStatus!!.text = statusText
        if (statusText == getString(R.string.network_qos_not_set)) {
            setTextColorGray(mLoginStatus!!)
        } else {
            setTextColor(mLoginStatus!!, status)
        }
    }

    private fun setRegistration(status: Boolean, statusText: String) {
        mRegistration!!.text = statusText
        if (statusText == getString(R.string.network_qos_not_set)) {
            setTextColorGray(mRegistration!!)
        } else {
            setTextColor(mRegistration!!, status)
        }
    }

    private fun setCallStatus(status: Boolean, statusText: String) {
        mCallStatus!!.text = statusText
        if (statusText == getString(R.string.network_qos_not_set)) {
            setTextColorGray(mCallStatus!!)
        } else {
            setTextColor(mCallStatus!!, status)
        }
    }

    private fun setCallBandWidth(status: Boolean, statusText: String) {
        mCallRate!!.text = statusText
        if (statusText == getString(R.string.network_qos_not_set)) {
            setTextColorGray(mCallRate!!)
        } else {
            setTextColor(mCallRate!!, status)
        }
    }

    private fun setAudioStatus(status: Boolean, statusText: String) {
        mNetworkQualityAudio!!.text = statusText
        if (statusText == getString(R.string.network_qos_not_set)) {
            setTextColorGray(mNetworkQualityAudio!!)
        } else {
            setTextColor(mNetworkQualityAudio!!, status)
        }
    }

    private fun setVideoStatus(status: Boolean, statusText: String) {
        mNetworkQualityVideo!!.text = statusText
        if (statusText == getString(R.string.network_qos_not_set)) {
            setTextColorGray(mNetworkQualityVideo!!)
        } else {
            setTextColor(mNetworkQualityVideo!!, status)
        }
    }

    private fun setContentStatus(status: Boolean, statusText: String) {
        mNetworkQualityContent!!.text = statusText
        if (statusText == getString(R.string.network_qos_not_set)) {
            setTextColorGray(mNetworkQualityContent!!)
        } else {
            setTextColor(mNetworkQualityContent!!, status)
        }
    }

    /**
     * Turns a status name into its localized text; NOT_SET and any unknown name both give the
     * not-set text, which the setters then show in gray.
     */
    private fun getStatusText(name: String): String {
        return when (name) {
            "OK" -> getString(R.string.common_ok)
            "USABLE" -> getString(R.string.common_usable)
            "BAD" -> getString(R.string.common_bad)
            "UNREACHABLE" -> getString(R.string.common_unreachable)
            else -> getString(R.string.network_qos_not_set)
        }
    }

    /**
     * Returns true when any status view shows bad, unreachable or one of the three INVALID texts.
     * The match is on localized strings, so these resources must stay distinct from the OK, usable
     * and not-set texts.
     */
    private fun setNetworkIconStatus():Boolean {
        val iconList = getIconList()
        return iconList.contains(getString(R.string.common_bad)) ||
                iconList.contains(getString(R.string.common_unreachable)) ||
                iconList.contains(getString(R.string.idd_login_failed)) ||
                iconList.contains(getString(R.string.idvi_hjt_device_disabled)) ||
                iconList.contains(getString(R.string.status_web_disabled))
    }

    override fun onDestroy() {
        // Empties the held list before the activity is destroyed; the field itself stays set.
        if (infos != null){
            infos!!.clear()
        }
        super.onDestroy()
    }

}
