/*
 * Shows a popup with the current conference's details and invitation text, and copies or shares
 * them. The constructor inflates the layout, sets the popup's behaviour and wires the click
 * handlers. updateConfInfo is where data enters: it stores the sharing info, rebuilds the
 * plain-text invitation in builder through showCopyInfo and showJoinUrl, then fills the on-screen
 * rows through showMessageInfo and its setters. The copy-info button only raises onClickInfo and
 * asks the SDK for sharing info, so the clipboard write happens during the next updateConfInfo
 * call. The row click handlers read sharingInfo and expect updateConfInfo to have run before them.
 */
package com.gallatra.hjt.call

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.gallatra.hjt.R
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.fragment.conf.MeetingForWechat
import com.gallatra.hjt.model.FeatureSupport
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.sdkfw.GlobalCache
import com.gallatra.hjt.utils.DisplayUtils
import com.gallatra.hjt.utils.ToastUtils

import ev.common.EVCommon.EVConferenceSharingInfo
import ev.common.EVCommon.EVConferenceSharingItem
import ev.common.EVCommon.EVConferenceType

import sharing.ShareHelper

import v3.Logger2

@Suppress("DEPRECATION")
class ConfInfoPopWindow: PopupWindow, View.OnClickListener {
    private val mCallName: TextView
    private val mMeetingNum: TextView
    private val mMeetingLink:TextView

    private val meetingPasswordTitle: LinearLayout
    private val meetingPassword: TextView

    /**
     * Latest sharing info passed to updateConfInfo; null until the first update, which is why
     * showMessageInfo checks it before touching the views.
     */
    private var sharingInfo: EVConferenceSharingInfo? = null
    /**
     * Plain-text invitation rebuilt from scratch by each showCopyInfo call; copyInfoToClipBoard
     * does nothing while it is still null.
     */
    private var builder: StringBuilder? = null

    private val confInfoLayout: RelativeLayout
    private val title: TextView
    private val numberTitle: TextView
    private val passwordTitle: TextView
    private val linkTitle: TextView

    /**
     * Host activity, used for string lookups, the clipboard service and WeChat sharing; most
     * methods dereference it with !!.
     */
    var act: Activity? = null

    /**
     * Set by the copy-info button and cleared by showCopyInfo, so one tap produces one clipboard
     * write, on the next sharing-info update.
     */
    private var onClickInfo = false

    /**
     * Builds a wrap-content popup that is focusable, so it takes input focus, and outside
     * touchable, so it receives touches outside its bounds.
     */
    constructor(act: Activity) {
        val inflater = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.conf_info_popwindow, null)
        this.act = act
        contentView.let { setContentView(contentView) }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true

        mCallName = contentView.findViewById(R.id.call_name)
        mMeetingNum = contentView.findViewById(R.id.meeting_num)
        mMeetingLink = contentView.findViewById(R.id.meeting_link)
        meetingPasswordTitle = contentView.findViewById(R.id.meetingPassword_title)
        meetingPassword = contentView.findViewById(R.id.meeting_password)
        val copyInfo: LinearLayout = contentView.findViewById(R.id.copy_info)
        val shareMeeting: LinearLayout = contentView.findViewById(R.id.share_meeting)

        confInfoLayout = contentView.findViewById(R.id.conf_info)
        title = contentView.findViewById(androidx.media.R.id.title)
        numberTitle = contentView.findViewById(R.id.meetingNum_title)
        passwordTitle = contentView.findViewById(R.id.password_title)
        linkTitle = contentView.findViewById(R.id.meetingLink_title)

        copyInfo.setOnClickListener {
            onClickInfo = true
            EVSDK.getInstance().appService.conferenceSharingInfo
        } // the info is copied once the requested sharing info arrives in updateConfInfo

        // With no cached feature support the share view keeps whatever visibility the layout gives
        // it; otherwise it shows only when WeChat invitation is supported.
        val confSupport: FeatureSupport? = CacheManager.getInstance().getFeatureSupport()

        if (confSupport != null) {
            shareMeeting.visibility = if (confSupport.isConferenceInvitationByWechat) {
                View.VISIBLE
            } else {
                View.GONE
            } //微信邀请
        }

        shareMeeting.setOnClickListener(this)
        mMeetingNum.setOnClickListener(this)
        meetingPassword.setOnClickListener(this)
        mMeetingLink.setOnClickListener(this)
    }

    /**
     * Puts the whole invitation text on the clipboard and shows the invite-copied toast.
     */
    private fun copyInfoToClipBoard() {
        if (builder != null) {
            val cmb: ClipboardManager =
                this.act!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.primaryClip = ClipData.newPlainText("text", builder)
            ToastUtils.showToast(this.act, GlobalCache.getContext().getString(R.string.action_invite_info_copy))
        }
    }

    /**
     * Shows the success toast first, then replaces the clipboard contents with the given text.
     */
    private fun copyToast(copyText: String) {
        ToastUtils.showToast(GlobalCache.getContext(), act!!.getString(R.string.action_copy_success))
        val cmb = GlobalCache.getContext()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.primaryClip = ClipData.newPlainText("text", copyText)
    }

    /**
     * Link used both for copying and for WeChat sharing is the app join URL content, so
     * sharingInfo must already be set.
     */
    private fun getMeetingLink():String {
        return sharingInfo!!.appJoinUrl.content
    }

    /**
     * Shows the app join link with its title, then defers the copy-label layout to
     * toggleEllipsize, which needs the measured view width.
     */
    private fun setJoinUrl(appJoinUrl: EVConferenceSharingItem) {
        val title = if (!TextUtils.isEmpty(appJoinUrl.title)) appJoinUrl.title else ""
        linkTitle.text = title

        val content = appJoinUrl.content
        mMeetingLink.text = content
        toggleEllipsize(GlobalCache.getContext(),mMeetingLink, 2, content, act!!.getString(R.string.action_copy), R.color.brightBlue)
    }

    private fun setNumber(numericId: EVConferenceSharingItem) {
        val title = if (!TextUtils.isEmpty(numericId.title)) numericId.title else ""
        numberTitle.text = title

        // Two spaces separate the number from the copy label; the span starts at content.length +
        // 1, so it colours the second space and the label. For content "123456" and label "Copy",
        // str is "123456  Copy" (12 chars) and indices 7 to 12 are coloured.
        val str = numericId.content + "  " + act!!.getString(R.string.action_copy)
        val builder = SpannableStringBuilder()
        builder.append(str)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(GlobalCache.getContext(),
            R.color.brightBlue)), numericId.content.length + 1, str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mMeetingNum.text = builder
        // LinkMovementMethod with a transparent highlight keeps taps on the text from drawing a
        // selection highlight.
        mMeetingNum.movementMethod = LinkMovementMethod.getInstance()
        mMeetingNum.highlightColor = Color.TRANSPARENT

        // Title and number follow the item's visible flag even when content is empty, unlike the
        // password row.
        setTextVisible(numberTitle, numericId.visible)
        setTextVisible(mMeetingNum, numericId.visible)
    }

    private fun setPassword(confPassword: EVConferenceSharingItem) {
        // The password row appears only if the item is visible and has content; otherwise the
        // whole row, title included, is hidden.
        if(confPassword.visible && !TextUtils.isEmpty(confPassword.content)) {
            meetingPasswordTitle.visibility = View.VISIBLE
            passwordTitle.text = confPassword.title
            val str = confPassword.content + "  " + act!!.getString(R.string.action_copy)
            val builder = SpannableStringBuilder()
            builder.append(str)
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        GlobalCache.getContext(),
                        R.color.brightBlue
                    )
                ), confPassword.content.length + 1, str.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            meetingPassword.text = builder
            meetingPassword.movementMethod = LinkMovementMethod.getInstance()
            meetingPassword.highlightColor = Color.TRANSPARENT
        } else {
            meetingPasswordTitle.visibility = View.GONE
        }
    }

    private fun setTextVisible(textView: TextView, visible: Boolean) {
        textView.visibility =  if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Builds one "Title: content" line per visible item in a fixed order: name, time, number,
     * password, description, app link, live stream. An empty item title falls back to a string
     * resource. The app link and live stream blocks start with an extra newline, giving a blank
     * line before them.
     */
    private fun showCopyInfo() {
        builder = StringBuilder()
        val confName = sharingInfo!!.confName
        if (confName.visible) {
            val confNameTitle = if (!TextUtils.isEmpty(confName.title)) confName.title else
                act!!.getString(R.string.action_call_name)
            builder!!.append(confNameTitle).append(": ").append(confName.content).append("\n")
        }

        val confTime = sharingInfo!!.confTime
        if (confTime.visible) {
            val timeTitle = if (!TextUtils.isEmpty(confTime.title)) confTime.title else
                act!!.getString(R.string.action_call_time)
            builder!!.append(timeTitle).append(": ").append(confTime.content).append("\n")
        }

        val numericId = sharingInfo!!.numericId
        if (numericId.visible) {
            val numberTitle = if (!TextUtils.isEmpty(numericId.title)) numericId.title else
                act!!.getString(R.string.action_number)
            builder!!.append(numberTitle).append(": ").append(numericId.content).append("\n")
        }

        val confPassword = sharingInfo!!.confPassword
        if(confPassword.visible && !TextUtils.isEmpty(confPassword.content)) {
            val pwdTitle = if (!TextUtils.isEmpty(confPassword.title)) confPassword.title else
                act!!.getString(R.string.action_conf_pwd)
            builder!!.append(pwdTitle).append(": ").append(confPassword.content).append("\n")
        }

        val description = sharingInfo!!.description
        // Description has no visible flag; it is added whenever it is non-empty and always uses
        // the repetition label.
        if(!TextUtils.isEmpty(description)) {
            builder!!.append(act!!.getString(R.string.action_repetition)).append(": ").append(description).append("\n")
        }

        val joinUrl = sharingInfo!!.appJoinUrl
        if (joinUrl.visible) {
            val urlTitle = if (!TextUtils.isEmpty(joinUrl.title)) joinUrl.title else act!!.getString(R.string.action_APP_call_link)
            builder!!.append("\n").append(urlTitle).append(": ").append(joinUrl.content).append("\n")
        }

        val liveStream = sharingInfo!!.liveStream
        if(liveStream.visible) {
            val linkTitle = if (!TextUtils.isEmpty(liveStream.title)) liveStream.title else act!!.getString(R.string.action_live_link)
            builder!!.append("\n").append(linkTitle).append(": ").append(liveStream.content).append("\n")
            // Live stream password is added on its own line only when non-empty, and only inside a
            // visible live stream block.
            if (liveStream.password.isNotEmpty()) {
                builder!!.append(act!!.getString(R.string.action_live_link_password)).append(": ").append(liveStream.password).append("\n")
            }
        }


        // Hardware endpoint and web links must come after the live stream block, since they are
        // appended to the same builder.
        showJoinUrl()

        // Copying waits for this point so the clipboard gets the text just rebuilt from the fresh
        // sharing info.
        if (onClickInfo) {
            onClickInfo = false
            copyInfoToClipBoard()
        }
    }

    /**
     * For every conference type except WEBINAR, appends the SVC, H.323 and SIP endpoint links and
     * the web link, each when visible. Each entry starts with a newline and has none after it, so
     * the text ends without a trailing newline when any of them is added.
     */
    private fun showJoinUrl() {
        if (sharingInfo!!.confType != EVConferenceType.WEBINAR) {
            val hardEndpointJoinUrl = sharingInfo!!.hardEndpointJoinUrl
            val svcJoinUrl = hardEndpointJoinUrl.svcEndpointJoinUrl
            if(svcJoinUrl.visible) {
                val urlTitle = if (TextUtils.isEmpty(svcJoinUrl.title)) act!!.getString(R.string.ev_hard_end_term_svc) else svcJoinUrl.title
                builder!!.append("\n").append(urlTitle).append(": ").append(svcJoinUrl.content)
            }

            val h323JoinUrl = hardEndpointJoinUrl.h323EndpointJoinUrl
            if(h323JoinUrl.visible) {
                val urlTitle = if (TextUtils.isEmpty(h323JoinUrl.title)) act!!.getString(R.string.ev_hard_end_term_h323) else h323JoinUrl.title
                builder!!.append("\n").append(urlTitle).append(": ").append(h323JoinUrl.content)
            }

            val sipJoinUrl = hardEndpointJoinUrl.sipEndpointJoinUrl
            if(sipJoinUrl.visible) {
                val urlTitle = if (TextUtils.isEmpty(sipJoinUrl.title)) act!!.getString(R.string.ev_hard_end_term_sip) else sipJoinUrl.title
                builder!!.append("\n").append(urlTitle).append(": ").append(sipJoinUrl.content)
            }

            val webJoinUrl = sharingInfo!!.webJoinUrl
            if (webJoinUrl.visible) {
                val urlTitle = if (TextUtils.isEmpty(webJoinUrl.title)) act!!.getString(R.string.ev_webjoin_url) else webJoinUrl.title
                builder!!.append("\n").append(urlTitle).append(": ").append(webJoinUrl.content)
            }
        }
    }

    /**
     * Fills the on-screen rows from sharingInfo; the name and its title share the name item's
     * visible flag.
     */
    private fun showMessageInfo() {
        if(sharingInfo == null) return

        Logger2.info("showMessageInfo()")
        val confName = sharingInfo!!.confName
        mCallName.text = confName.content
        title.text = if (!TextUtils.isEmpty(confName.title)) confName.title else ""
        setTextVisible(mCallName, confName.visible)
        setTextVisible(title, confName.visible)

        val numericId = sharingInfo!!.numericId
        setNumber(numericId)

        val confPassword = sharingInfo!!.confPassword
        setPassword(confPassword)

        val joinUrl = sharingInfo!!.appJoinUrl
        setJoinUrl(joinUrl)
    }

    /**
     * In landscape the popup takes a third of the screen width and the full height, e.g. 640 px
     * wide on a 1920 px screen; in portrait it spans the width and wraps its height.
     */
    fun setWH() {
        val isLandScape = CacheManager.getInstance().isLandScape()
        width = if (isLandScape) DisplayUtils.getInstance().getScreenWidth() / 3 else ViewGroup.LayoutParams.MATCH_PARENT
        height = if (!isLandScape) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
    /**
     * Only the conference-details section is toggled; the rest of the popup content stays as it
     * is.
     */
    fun showConfInfo(show: Boolean) {
        Logger2.info("showConfInfo : $show")
        confInfoLayout.visibility =  if (show) {
            View.VISIBLE
        }else {
            View.GONE
        }
    }

    /**
     * showCopyInfo must run before showMessageInfo because it is where a pending copy request is
     * handled and it rebuilds builder from the new info.
     */
    fun updateConfInfo(confInfo: EVConferenceSharingInfo) {
        Logger2.info("updateConfInfo : $confInfo")
        sharingInfo = confInfo

        showCopyInfo()
        showMessageInfo()
    }

    // Once laid out, middle-ellipsizes originText so it fits in minLines together with endText
    private fun toggleEllipsize(
        context: Context,
        textView: TextView,
        minLines: Int,
        originText: String,
        endText: String,
        endColorID: Int
    ) {
        // With empty text no listener is registered, so the view keeps whatever setJoinUrl already
        // set.
        if(TextUtils.isEmpty(originText)) return
        // Width is only known after layout, so the work runs in a global layout listener that
        // removes itself after its first call. Each call to setJoinUrl registers a new listener.
        textView.viewTreeObserver
            .addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {

                    @Suppress("DEPRECATION")
                    override fun onGlobalLayout() {
                        val paddingLeft = textView.paddingLeft
                        // Fifty extra pixels are kept free on the right as a margin.
                        val paddingRight = textView.paddingRight + 50

                        // Available width is the inner width times minLines minus room for the
                        // label, estimated as character count times text size. With width 600,
                        // padding 20 and 20 (+50), text size 30 and a 4-character label: (600 − 20
                        // − 70) × 2 − 120 = 900 px, and the middle of the text is cut if it is
                        // wider.
                        var ellipsizeText = TextUtils.ellipsize(
                            originText,
                            textView.paint,
                            (textView.width - paddingLeft - paddingRight) * minLines -
                                    endText.length * textView.textSize,
                            TextUtils.TruncateAt.MIDDLE
                        )

                        // A shorter result means text was cut; the label is then appended after
                        // two spaces, only its own characters are coloured, and the view is held
                        // to two lines.
                        if (ellipsizeText.length < originText.length) {
                            ellipsizeText = "$ellipsizeText  $endText"
                            val spannableString = SpannableStringBuilder(ellipsizeText)
                            val colorSpan = ForegroundColorSpan(
                                context.resources.getColor(endColorID))
                            spannableString.setSpan(
                                colorSpan, ellipsizeText.length - endText.length,
                                ellipsizeText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            textView.text = spannableString
                            textView.maxLines = 2
                        } else {
                            val str = originText + "  " + act!!.getString(R.string.action_copy)
                            val build = SpannableStringBuilder(str)
                            build.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(context,
                                    R.color.brightBlue)), originText.length + 1, str.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            textView.text = build
                        }
                        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.share_meeting->{
                // Sharing happens only when sharingInfo exists; otherwise the tap does nothing.
                val meeting = sharingInfo?.let {
                    MeetingForWechat().apply {
                        confName = it.confName.content
                        numericId = it.numericId.content
                        confPassword = it.confPassword.content
                        confTime = it.confTime.content
                        url = getMeetingLink()
                    }
                }
                meeting?.let {
                    ShareHelper.shareToWechat(act, meeting)
                }
            }
            // Each row copies its raw content rather than the displayed text, so the copy label is
            // not included.
            R.id.meeting_num -> copyToast(sharingInfo!!.numericId.content)
            R.id.meeting_password -> copyToast(sharingInfo!!.confPassword.content)
            R.id.meeting_link ->copyToast(getMeetingLink())
        }
    }
}
