package com.gallatra.hjt.login.page

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginUiIntent

/**
 * LoginPage 保存用户名和密码的 Dispose
 */
class LoginPageSaveUserDispose(
    private val loginViewModel: ILoginViewModel,
    private val userName: MutableState<String?>,
    private val pwd: MutableState<String?>
) : DisposableEffectResult {
    override fun dispose() {
        // The states are read when dispose runs, so the latest typed name and password are saved.
        // Either may be null, which is saved as empty.
        loginViewModel.sendUiIntent(
            LoginUiIntent.SaveUserAndPwd (
                userName.value ?: "",
                pwd.value ?: ""
            )
        )
    }
}
