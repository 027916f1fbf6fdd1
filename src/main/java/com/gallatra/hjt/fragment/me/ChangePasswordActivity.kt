package com.gallatra.hjt.fragment.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * The change-password screen on its own, opened when the password has expired: it shows
 * UpdatePwdFragment, which finishes this activity once the new password is saved or on back.
 */
class ChangePasswordActivity : FragmentActivity() {

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, UpdatePwdFragment.newInstance())
                .commit()
        }
    }
}
