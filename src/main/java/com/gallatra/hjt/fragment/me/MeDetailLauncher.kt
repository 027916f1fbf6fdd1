package com.gallatra.hjt.fragment.me

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the user detail page (MeDetailKtActivity) and hands back its result as it is; result code
 * [MeDetailKtActivity.RESULT_LOGOUT] (13) means the user logged out there.
 */
class MeDetailLauncher : ActivityResultContract<Unit, ActivityResult>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, MeDetailKtActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResult(resultCode, intent)
}
