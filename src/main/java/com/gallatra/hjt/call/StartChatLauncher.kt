/*
 * Activity result contract that opens MyFlutterActivity with no input and returns the raw result
 * code and data intent, wrapped unchanged in an ActivityResult, logging both steps.
 */
package com.gallatra.hjt.call

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.gallatra.hjt.flutterext.MyFlutterActivity
import kotlin.Unit
import v3.Logger2

class StartChatLauncher : ActivityResultContract<Unit, ActivityResult>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        val intent =  Intent(context,
            MyFlutterActivity::class.java)
        // NO_USER_ACTION stops the launching activity's onUserLeaveHint from firing for this
        // switch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        Logger2.i("StartChatLauncher -> createIntent: $intent")
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        val data = ActivityResult(resultCode, intent)
        Logger2.i("StartChatLauncher -> parseResult: $data")
        return data
    }
}
