package com.gallatra.hjt.login.page

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.gallatra.hjt.login.viewmodel.ILoginViewModel
import com.gallatra.hjt.login.viewmodel.LoginUiIntent

class MobileLoginSaveDispose(
    private val loginViewModel: ILoginViewModel,
    private val mobileNum: MutableState<String?>,
) : DisposableEffectResult {
    override fun dispose() {
        // Sends the number held when dispose runs. It may be null, which is saved as empty.
        loginViewModel.sendUiIntent(LoginUiIntent.SaveMobileNumber(mobileNum.value ?: ""))
    }
}
