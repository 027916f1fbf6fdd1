/*
 * Hosts the audio settings screen. onCreate gets a ParametersViewModel from Koin and passes it to
 * AudioSettingPage with a back callback that finishes this activity.
 */
package com.gallatra.hjt.fragment.me

import android.os.Bundle
import androidx.activity.compose.setContent
import com.gallatra.hjt.base.BaseComponentActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NoiseReductionActivity : BaseComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel: ParametersViewModel = getViewModel()
        setContent {
            AudioSettingPage(
                onBack = { finish() },
                model = viewModel
            )
        }
    }

}
