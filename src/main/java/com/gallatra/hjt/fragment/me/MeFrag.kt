/*
 * Shows the "me" screen as a Compose view inside a fragment and turns each tap on MeFragPage into
 * an activity launch, a version check or a visit to the detail page. Two view models feed the
 * page: MeFragViewModel supplies the page state directly, and AppMainViewModel's LiveData is
 * observed as Compose state that also drives the upgrade dialog. A version found by the update
 * check is held in snapshot state, so setting it opens the dialog and clearing it closes it. Each
 * resume asks the main view model to refresh the upgrade reminder.
 */
package com.gallatra.hjt.fragment.me

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog
import com.gallatra.hjt.R
import com.gallatra.hjt.base.checkVersion
import com.gallatra.hjt.model.VersionInfo
import com.gallatra.hjt.service.UpgradeService
import com.gallatra.hjt.utils.ToastUtils
import com.gallatra.hjt.utils.UpdateVersionView
import com.gallatra.hjt.composektx.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.gallatra.hjt.ktx.ofMap
import com.gallatra.hjt.ktx.print
import com.gallatra.hjt.login.Login
import com.gallatra.hjt.viewmodel.AppMainViewModel
import com.gallatra.hjt.viewmodel.MainUiIntent
import com.gallatra.hjt.viewmodel.MainUiState
import com.gallatra.hjt.viewmodel.me.MeFragViewModel
import com.gallatra.hjt.viewmodel.me.MeUiState
import org.koin.androidx.viewmodel.ext.android.viewModel
import v3.Logger2

/**
 * @Description: me frag
 */
class MeFrag : Fragment() {

    /**
     * Both view models come from Koin's viewModel delegate, so each is created on first access
     * with this fragment as its owner.
     */
    private val meViewModel by viewModel<MeFragViewModel>()
    private val appMainViewModel: AppMainViewModel by viewModel()

    /** The newer version found by "Check for updates"; its upgrade card shows while set. */
    private var newVersion by mutableStateOf<VersionInfo?>(null)

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires; the callback gets whatever MeDetailLauncher parses, which
     * exposes a resultCode.
     */
    private val meDetailLauncher = registerForActivityResult(MeDetailLauncher()) {
            result ->
        Logger2.info("ActivityResultLauncher result [${result}]")
        // result code 13: the user logged out on the detail page
        if (result.resultCode == 13) {
            // Login starts first, then the host activity finishes, so going back from login cannot
            // return to this logged-out screen.
            Login.actionStart()
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val activity = requireActivity()
        return ComposeView(activity).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // is rebuilt with each new view instead of outliving it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Starts from a default MainUiState until the LiveData emits, then recomposes on
                // each new value.
                val mainUiState by appMainViewModel.uiStateLiveData.observeAsState(MainUiState())
                val uiState: MeUiState = meViewModel.uiState
                // The upgrade callback passes true and two callbacks to checkVersion, and both
                // switch to the UI thread: the first shows the "already latest" toast only when
                // its flag is true, and the second stores the found version in newVersion, which
                // opens the dialog below.
                MeFragPage(
                    uiState = uiState,
                    mainUiState = mainUiState,
                    onUserClick = {
                        meDetailLauncher.launch(Unit)
                    },
                    onUpgradeClick = {
                        val context = requireActivity()
                        context.checkVersion(true, { clicked ->
                            context.runOnUiThread { if (clicked) ToastUtils.showToast(context, R.string.already_latest_version) }
                        }) { info -> context.runOnUiThread { newVersion = info } }
                    },
                    onFirstItemClick = {
                        val context = requireActivity()
                        val intent = Intent(context, ParametersActivity::class.java)
                        context.startActivity(intent)
                    },
                    onLastItemClick = {
                        val context = requireActivity()
                        val intent = Intent(context, AboutActivity::class.java)
                        context.startActivity(intent)
                    },
                    onUsageClick = {
                        val context = requireActivity()
                        val intent = Intent(context, UsageStatisticsActivity::class.java)
                        context.startActivity(intent)
                    },
                    onFeedbackClick = {
                        val context = requireActivity()
                        val intent = Intent(context, FeedbackActivity::class.java)
                        context.startActivity(intent)
                    },
                    onServiceTermsClick = {
                        val context = requireActivity()
                        val intent = Intent(context, ServiceTermsActivity::class.java)
                        intent.putExtra("terms_of_service", 3)
                        context.startActivity(intent)
                    },
                    onNetworkStatusClick = { NetworkStatusActivity.actionStart(requireActivity()) },
                )
                // The upgrade card follows the download (DownloadStatus events in mainUiState).
                newVersion?.let { info ->
                    Dialog(onDismissRequest = { newVersion = null }) {
                        // A null VERSION is shown as empty text. Both dismiss paths clear
                        // newVersion, and the confirm action starts UpgradeService with the
                        // version's download URL.
                        UpdateVersionView(mainUiState, info.VERSION ?: "", onDismissRequest = { newVersion = null }) {
                            UpgradeService.start(requireContext(), info.DOWNLOAD_URL)
                        }
                    }
                }
                // Keyed on the uiState instance, so the log line runs on first composition and
                // runs again only when a different state object is read.
                LaunchedEffect(meViewModel.uiState) {
                    Logger2.debug("MeFragUiState :${meViewModel.uiState.ofMap()?.print { it.toString() }}")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from each activity launched from this page,
        // so the reminder is refreshed each time.
        appMainViewModel.sendUiIntent(MainUiIntent.UpdateUpgradeRemind)
    }
}
