package com.gallatra.hjt.fragment.conf

/**
 * A conference invitation to share to WeChat (ConfInfoPopWindow → ShareHelper.shareToWechat).
 */
class MeetingForWechat {
    var confName: String = ""
    var numericId: String = ""
    var confPassword: String = ""
    var confTime: String = ""
    /** The join link. */
    var url: String = ""

    override fun toString(): String =
        "MeetingForWechat{confName=$confName, numericId=$numericId, confTime=$confTime, url=$url}"
}
