/*
 * Shows the about screen as Compose content and routes its callbacks to the activity: the version
 * check and onClosePageOpen go to inherited methods, and back finishes the activity.
 */
package com.gallatra.hjt.fragment.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.gallatra.hjt.base.BaseComponentActivity

class AboutActivity: BaseComponentActivity() {

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Compose content is the whole view, so no layout resource is inflated.
        setContent {
            AboutPageCompose(onLaunchCheckVersion = {
                checkVersion(true)
            }, onBack = {
                this@AboutActivity.finish()
            }, onClosePageOpen = {
                nineClick()
            })
        }
    }
}
