/*
 * Opens NewLoginActivity from a Context that Koin injects, for an invite, a normal start or a
 * logout. Each intent carries FLAG_ACTIVITY_NEW_TASK, which is needed because the injected Context
 * is not guaranteed to be an Activity. Each intent also carries REORDER_TO_FRONT, and the logout
 * path adds CLEAR_TASK.
 */
package com.gallatra.hjt.login

import android.content.Context
import android.content.Intent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object Login : KoinComponent {
    /**
     * inject() resolves lazily on first access, so Koin must already provide a Context before any
     * of these methods is called.
     */
    val context: Context by inject()

    @JvmStatic
    fun actionStartAsInvite() {
        context.run {
            val intent = Intent(context, NewLoginActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // Only this path sets key_web_invite.
                putExtra("key_web_invite", true)
            }
            startActivity(intent)
        }
    }

    /**
     * JvmStatic and JvmOverloads expose static actionStart() and actionStart(String) to Java.
     */
    @JvmOverloads
    @JvmStatic
    fun actionStart(errorMsg: String? = null) {
        // When errorMsg is null, the intent carries no errorMsg extra at all, rather than an extra
        // holding null.
        if (errorMsg == null) {
            context.run {
                val intent = Intent(context, NewLoginActivity::class.java)
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    }
                startActivity(intent)
            }
        } else
            context.run {
                val intent = Intent(context, NewLoginActivity::class.java)
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        putExtra("errorMsg", errorMsg)
                    }
                startActivity(intent)
            }
    }

    @JvmOverloads
    @JvmStatic
    fun actionStartForLogout(errorMsg: String? = null) {
        if (errorMsg == null)
            context.run {
                val intent = Intent(context, NewLoginActivity::class.java).apply {
                    // CLEAR_TASK with NEW_TASK finishes every activity already in the target task
                    // before login starts, so Back cannot return to them.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivity(intent)
            }
        else
            context.run {
                val intent = Intent(context, NewLoginActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra("errorMsg", errorMsg)
                }
                startActivity(intent)
            }
    }
}
