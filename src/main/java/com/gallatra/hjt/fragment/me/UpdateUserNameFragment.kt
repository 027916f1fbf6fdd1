/*
 * Shows a Compose page for editing the display name, checks the typed name locally, and sends a
 * valid name to the SDK app service as a rename request. The outcome is handled in onRenameEvent,
 * a main-thread EventBus subscriber. The fragment registers in onCreate and unregisters in
 * onDestroy, so it receives RenameEvent for as long as it exists. On success it requests fresh
 * user info and finishes the host activity; on failure it shows a toast, logs the message and
 * keeps the page open.
 */
package com.gallatra.hjt.fragment.me

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.gallatra.hjt.AppConstants
import com.gallatra.hjt.R
import com.gallatra.hjt.event.RenameEvent
import com.gallatra.hjt.ktx.toast
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.utils.ToastUtils
import com.gallatra.hjt.viewmodel.me.IMeFragViewModel
import com.gallatra.hjt.viewmodel.me.MeFragViewModel
import org.greenrobot.eventbus.EventBus
import v3.Logger2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateUserNameFragment : Fragment() {
    /**
     * Declared as the interface but supplied by Koin as MeFragViewModel, then handed to
     * EditNamePage as its model.
     */
    private val viewModel: IMeFragViewModel by viewModel<MeFragViewModel>()

    companion object {
        @JvmStatic
        fun newInstance() = UpdateUserNameFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration here pairs with unregister in onDestroy; registering twice or never
        // unregistering would deliver events to a stale fragment.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Back only finishes the activity, so nothing is sent; Save passes the edited text
                // to commitNameEdit.
                EditNamePage(
                    onBack = {
                        requireActivity().finish()
                    },
                    onSave = {
                        commitNameEdit(it)
                    },
                    model = viewModel
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRenameEvent(event: RenameEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, so the toast and finish calls are
        // made from the UI thread.
        if (event.isSuccess) {
            toast(R.string.rename_success)
            // the detail page and the Me tab show the name the server now has
            EVSDK.getInstance().appService.getUserInfo()
            requireActivity().finish()
        } else {
            toast(R.string.rename_failed)
            Logger2.error("User rename failed: [" + event.message + "]")
        }
    }

    /**
     * Only the first failing check shows a toast. For example, "Ann Lee" fails the space check
     * before character validation runs, and a 33-character name with no spaces fails only the
     * length check.
     */
    private fun commitNameEdit(newName: String) {
        if (TextUtils.isEmpty(newName)) {
            toast(R.string.displayname_cant_be_empty)
            return
        }
        if (newName.contains(" ")) {
            toast(R.string.displayname_cant_contain_space)
        } else if (!ToastUtils.isValidName(newName)) {
            toast(AppConstants.invalidCharactersId)
        } else if (TextUtils.getTrimmedLength(newName) > 32) {
            toast(R.string.displayname_is_over_length)
        } else {
            updateDisplayName(newName)
        }
    }

    /**
     * Logs the name, then sends the rename; the result is handled later in onRenameEvent.
     */
    private fun updateDisplayName(newDisplayName: String) {
        Logger2.info("updateDisplayName: $newDisplayName")
        EVSDK.getInstance().appService.userRename(newDisplayName)
    }
}
