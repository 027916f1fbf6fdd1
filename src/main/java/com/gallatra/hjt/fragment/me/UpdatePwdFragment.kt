/*
 * Shows a Compose password-change page and runs the change. The save callback validates the inputs
 * locally, may check the new password against the SDK strength policy, calls the SDK's
 * updatePassword and marks the view model as loading. The result arrives as a UserPasswordEvent on
 * the main thread; on success, sentPwd is stored in LoginSettings and the activity is closed.
 * EventBus registration spans onCreate to onDestroy so that this event can be received.
 */
package com.gallatra.hjt.fragment.me

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.gallatra.hjt.R
import com.gallatra.hjt.event.UserPasswordEvent
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.utils.ToastUtils
import com.gallatra.hjt.viewmodel.me.IMeFragViewModel
import com.gallatra.hjt.viewmodel.me.MeFragViewModel
import ev.common.EVCommon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import v3.Logger2

class UpdatePwdFragment : Fragment() {
    private val viewModel: IMeFragViewModel by viewModel<MeFragViewModel>()
    /** The password sent to the server, stored for the next login once it is taken. */
    private var sentPwd: String? = null

    companion object {
        @JvmStatic
        fun newInstance() = UpdatePwdFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; while registered, onUserPasswordEvent receives
        // password results.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view?.setContent {
            // The last two arguments are positional: the policy text and the shared view model
            // whose uiState holds the loading flag.
            EditPasswordPage(
                onBack = {
                    requireActivity().finish()
                },
                onSaveAction = { oldPwd, newPwd, confirmPwd ->
                    Logger2.debug("onSaveClick -> ")
                    checkPassword(oldPwd, newPwd, confirmPwd)
                },
                getPwdPolicy(),
                viewModel
            )
        }
        return view!!
    }

    private fun checkPassword(oldPwd: String, newPwd: String, confirmPwd: String) {
        Logger2.debug("check password start")
        // Checks run in order, and only the first failure is shown. Trimming makes old "abc1 " and
        // new "abc1" count as the same. Two empty fields also compare equal, so they get the
        // same-password message, not the empty-field one.
        if (oldPwd.trim { it <= ' ' } == newPwd.trim { it <= ' ' }) {
            ToastUtils.show(requireContext(), getString(R.string.you_cannot_use_the_same_password_as_your_current_one))
        } else if (newPwd == "" || confirmPwd == "" || TextUtils.isEmpty(oldPwd)) {
            ToastUtils.show(requireContext(), getString(R.string.hint_not_empty))
        } else if (newPwd.length > 16 || newPwd.length < 4 || newPwd.contains(" ") || confirmPwd.length > 16 || confirmPwd.length < 4 || confirmPwd.contains(" ")) {
            ToastUtils.show(requireContext(), getString(R.string.error_password_input))
        } else if (newPwd != confirmPwd) {
            ToastUtils.show(requireContext(), getString(R.string.confirm_password_hint))
        } else if (!TextUtils.equals(
                oldPwd,
                LoginSettings.getInstance().getPassword(LoginSettings.getInstance().userKey)
            )
        ) {
            ToastUtils.show(requireContext(), getString(R.string.wrong_current_password_entered))
        } else {
            // Reached only when every check passes, including that the old password matches the
            // one LoginSettings holds for the current userKey.
            Logger2.debug("EditPasswordActivity, update password")
            updatedPassword(oldPwd, newPwd)
        }
        Logger2.debug("check password end")
    }

    private fun getPwdPolicy(): String {
        val userInfo = viewModel.uiState.userInfo

        // With strength checking off, the page gets an empty policy string.
        return (if (userInfo.isPasswordStrengthCheckEnabled) {
            ToastUtils.formatPasswordPolicy(EVSDK.getInstance().appService.passwordPolicy)
        } else {
            ""
        }).also {
            Logger2.info("Init password policy: $it")
        }
    }

    private fun updateLoadingStatus(isLoading: Boolean) {
        // uiState is replaced with a copy, so only isUpdatingPwd changes.
        viewModel.uiState = viewModel.uiState.copy(isUpdatingPwd = isLoading)
    }

    private fun updatedPassword(oldPwd: String, newPwd: String) {
        // Set before the strength check; it is saved only if a success event follows.
        sentPwd = newPwd
        if (viewModel.uiState.userInfo.isPasswordStrengthCheckEnabled) {
            val result = EVSDK.getInstance().appService.validatePassword(newPwd)
            Logger2.debug("result : $result")
            // The returned string is compared with the PASS_CHECK name. Any other result shows the
            // policy and returns before loading starts.
            if (EVCommon.PasswordValidationResult.PASS_CHECK.toString() == result) {
                EVSDK.getInstance().appService.updatePassword(oldPwd, newPwd)
            } else {
                ToastUtils.show(requireContext(), ToastUtils.formatPasswordPolicy(
                        EVSDK.getInstance().appService.passwordPolicy))
                return
            }
        } else {
            EVSDK.getInstance().appService.updatePassword(oldPwd, newPwd)
        }
        // Set only after updatePassword was called; onUserPasswordEvent clears it.
        updateLoadingStatus(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserPasswordEvent(event: UserPasswordEvent) {
        // Cleared first, so loading ends on both success and failure.
        updateLoadingStatus(false)
        if (event.isSuccess) {
            sentPwd?.let { LoginSettings.getInstance().setPassword(it) }
            // The application context is used because the activity finishes immediately
            // afterwards.
            ToastUtils.show(requireActivity().applicationContext, getString(R.string.save_success))
            requireActivity().finish()
        } else {
            ToastUtils.show(
                requireActivity().applicationContext,
                if (event.message.isBlank()) getString(R.string.save_failed) else event.message
            )
            Logger2.error("User rename failed: [${event.message}]:code :${event.code}")
        }
    }
}
