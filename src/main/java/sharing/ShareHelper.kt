package sharing

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.gallatra.hjt.R
import com.gallatra.hjt.fragment.conf.MeetingForWechat
import v3.Logger2

/**
 * Shares a conference invitation as text to WeChat through the system share sheet (WeChat's own
 * share target), falling back to the general chooser when WeChat is not installed.
 */
object ShareHelper {

    private const val WECHAT_PACKAGE = "com.tencent.mm"

    @JvmStatic
    fun shareToWechat(activity: Activity?, meeting: MeetingForWechat) {
        val act = activity ?: return
        val text = buildString {
            append(meeting.confName)
            if (meeting.confTime.isNotEmpty()) append('\n').append(meeting.confTime)
            if (meeting.numericId.isNotEmpty()) append('\n').append(meeting.numericId)
            if (meeting.confPassword.isNotEmpty()) append('\n').append(meeting.confPassword)
            if (meeting.url.isNotEmpty()) append('\n').append(meeting.url)
        }
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, meeting.confName)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        try {
            act.startActivity(Intent(send).setPackage(WECHAT_PACKAGE))
        } catch (e: ActivityNotFoundException) {
            Logger2.info("WeChat not installed, share through the chooser")
            act.startActivity(Intent.createChooser(send, meeting.confName))
        }
    }

    /**
     * Invites a friend to the app: channel 0 sends the invitation text to WeChat (chooser when
     * WeChat is missing), 1 opens an SMS draft holding it.
     */
    @JvmStatic
    fun shareInvite(activity: Activity?, channel: Int) {
        val act = activity ?: return
        val text = act.getString(R.string.app_name)
        try {
            if (channel == 1) {
                act.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text))
                return
            }
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            try {
                act.startActivity(Intent(send).setPackage(WECHAT_PACKAGE))
            } catch (e: ActivityNotFoundException) {
                act.startActivity(Intent.createChooser(send, text))
            }
        } catch (e: ActivityNotFoundException) {
            Logger2.info("No app to send the invitation: $e")
        }
    }
}
