/*
 * Hosts the dialing screen as a Compose view inside a fragment and passes it an audio-switch flag
 * from the cached feature support plus the Koin-provided LoginViewModel. The composition is
 * disposed when the view tree lifecycle is destroyed, and every resume sends an UpdateInfo intent
 * to that shared view model.
 */
package com.gallatra.hjt.fragment.dial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.login.viewmodel.LoginUiIntent
import com.gallatra.hjt.login.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import v3.Logger2

class DialingFrag : Fragment() {
    private val loginViewModel by viewModel<LoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireActivity()).apply {
            // The flag defaults to true when getFeatureSupport() returns null, and it is read only
            // when the view is created, so a later config change shows only after the view is
            // recreated.
            val btn = CacheManager.getInstance().let {
                it.getFeatureSupport()
            }?.let {
                it.isEnableAudioSwitchByConfig
            } ?: true

            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DialingPage(btn, loginViewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refresh camera and mic settings and the recent conferences every time the page becomes
        // visible again.
        loginViewModel.sendUiIntent(LoginUiIntent.UpdateInfo)
        Logger2.info("onResume")
    }
}
