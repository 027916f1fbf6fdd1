package com.gallatra.hjt.splash

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginUiEvent
import com.gallatra.hjt.login.viewmodel.LoginViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: the splash picture with the privacy dialog on a first run, then auto-login or the
 * login screen (SplashScreen); a successful auto-login goes on to the main screen.
 */
class SplashActivity : ComponentActivity() {
    private val loginViewModel: ILoginViewModel by viewModel<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SplashScreen(loginViewModel, application) { finish() }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                loginViewModel.uiEventFlow.collect {
                    if (it is LoginUiEvent.LoginSuccess) {
                        gotoMainPage()
                    }
                }
            }
        }
    }
}
