/*
 * Shows a list of network detail entries passed in by the launching intent and lets the user copy
 * the SDK's diagnostic text to the clipboard. actionStart puts the list into the intent extras
 * under INFO_KEY. onCreate reads the list back with the getter that suits the API level, replaces
 * a missing list with an empty one and hands it to NetWorkDetailPage.
 */
package com.gallatra.hjt.fragment.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import com.gallatra.hjt.R
import com.gallatra.hjt.base.BaseComponentActivity
import com.gallatra.hjt.model.NetWorkDetailsInfo
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.utils.ToastUtils

/**
 * @Description: network details
 */
class NetworkDetailsActivity : BaseComponentActivity() {

    private var infos: List<NetWorkDetailsInfo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 13 (TIRAMISU) added the class-typed overload and deprecated the untyped one, so
        // the read is split by SDK level.
        infos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(INFO_KEY, NetWorkDetailsInfo::class.java)
        } else {
            intent.getParcelableArrayListExtra(INFO_KEY)
        }
        // After this check infos is never null, which the ArrayList cast passed to the page relies
        // on.
        if (infos == null) {
            infos = ArrayList()
        }
        setContent {
            NetWorkDetailPage(infos = infos as ArrayList<NetWorkDetailsInfo>,
                onBack = {
                    finish()
                },
                onCopyAction = {
                    copyDetail()
                })
        }
    }

    private fun copyDetail() {
        // The copied text is read from the SDK when the button is tapped, so it does not come from
        // the list shown on the page.
        val diagString = EVSDK.instance.appService.diagString
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("details", diagString)
        clipboard.setPrimaryClip(clip)
        ToastUtils.show(this, getString(R.string.network_details_disgs))
    }

    companion object {

        const val INFO_KEY = "NetWorkDetailKey"

        @JvmStatic
        fun actionStart(context: Context, infos: List<NetWorkDetailsInfo>?) {
            val intent = Intent(context, NetworkDetailsActivity::class.java)
            val bundle = Bundle()
            // A null list is stored as a null extra, and onCreate turns that into an empty list.
            bundle.putParcelableArrayList(INFO_KEY, infos as ArrayList<NetWorkDetailsInfo>?)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
