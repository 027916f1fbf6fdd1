/*
 * Hosts the security settings screen by setting SecurityPage as the activity's Compose content,
 * driven by this activity's view model.
 */
package com.gallatra.hjt.call.security

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels

class SecurityActivity : ComponentActivity() {

    /**
     * Scoped to this activity, so the same instance survives configuration changes.
     */
    private val securityViewModel : SecurityViewModelImp by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SecurityPage(securityViewModel)
        }
    }
}
