/*
 * Shows the current user's detail page and handles avatar upload and logout. Both photo sources
 * write into a fresh PNG in cacheDir through uploadAvatar, which records its path in cropFilePath
 * and starts the SDK upload. The result comes back as a MeAvatarUploadEvent on the view model's
 * uiEventFlow, which onCreate collects. On success, onAvatarUploaded copies the picture to
 * CacheManager's avatar path, then forgets the crop file either way. The same flow is also handed
 * to MeDetailPage. onDestroy cleans up any crop file still pending.
 */
package com.gallatra.hjt.fragment.me

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.viewmodel.me.MeEvent
import com.gallatra.hjt.viewmodel.me.MeFragViewModel
import com.gallatra.hjt.viewmodel.me.MeUiIntent
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import v3.Logger2

/**
 * The current user's details (MeDetailPage): avatar (photo or picture, uploaded through the SDK),
 * display name and password (PersonalInfoEditActivity), WeChat binding state, and log out, which
 * ends with result [RESULT_LOGOUT] for the Me tab.
 */
class MeDetailKtActivity : ComponentActivity() {

    private val meViewModel: MeFragViewModel by viewModel()

    /** The picture being uploaded as avatar; removed by cleanCropFile() once done. */
    var cropFilePath: String? = null

    /**
     * The bitmap is null when the user cancels. The preview bitmap is stored as PNG, which is
     * lossless, so the quality argument of 100 has no effect.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { uploadAvatar { out -> it.compress(Bitmap.CompressFormat.PNG, 100, out) } }
    }

    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            uploadAvatar { out -> contentResolver.openInputStream(it)?.use { input -> input.copyTo(out) } }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The WeChat binding state is requested once when the page is created, and again on each
        // tap of the WeChat row.
        meViewModel.sendUiIntent(MeUiIntent.CheckWeChatBound)
        // The collection runs until the activity is destroyed; events other than avatar uploads
        // are left to MeDetailPage.
        lifecycleScope.launch {
            meViewModel.uiEventFlow.collect { event ->
                if (event is MeEvent.MeAvatarUploadEvent) onAvatarUploaded(event)
            }
        }
        setContent {
            MeDetailPage(
                state = meViewModel.uiState,
                onChangePasswordClick = { PersonalInfoEditActivity.startPersonalEdit(this, Type.PWD) },
                onSiteNameClick = { PersonalInfoEditActivity.startPersonalEdit(this, Type.NAME) },
                onBackClick = { finish() },
                onWechatBindClick = { meViewModel.sendUiIntent(MeUiIntent.CheckWeChatBound) },
                onAvatarFirstAction = { runCatching { takePhoto.launch(null) }.onFailure { Logger2.error("take photo: $it") } },
                onAvatarSecondAction = { runCatching { pickPhoto.launch("image/*") }.onFailure { Logger2.error("pick photo: $it") } },
                onBottomFirstAction = { logout() },
                eventFlow = meViewModel.uiEventFlow
            )
        }
    }

    override fun onDestroy() {
        cleanCropFile()
        super.onDestroy()
    }

    private fun uploadAvatar(write: (FileOutputStream) -> Unit) {
        val file = File(cacheDir, "avatar_crop_${System.currentTimeMillis()}.png")
        runCatching {
            // use closes the stream even if write throws. The upload only starts when writing
            // finished without an exception.
            FileOutputStream(file).use(write)
        }.onSuccess {
            cropFilePath = file.absolutePath
            Logger2.info("upload avatar ${file.absolutePath}")
            EVSDK.instance.appService.uploadAvatar(file.absolutePath)
        }.onFailure {
            Logger2.error("avatar file not written: $it")
        }
    }

    /** A successful upload becomes the avatar shown on the Me pages. */
    private fun onAvatarUploaded(event: MeEvent.MeAvatarUploadEvent) {
        // The event's own path is preferred. For example, if the event path is "" and cropFilePath
        // is "/cache/avatar_crop_1.png", that cached file is copied.
        val source = event.avatarFilePath.ifEmpty { cropFilePath ?: "" }
        if (event.isSuccess && source.isNotEmpty()) {
            runCatching {
                val target = File(CacheManager.getInstance().getAvatarPath())
                target.parentFile?.mkdirs()
                // The copy is skipped when source and target are the same file; otherwise
                // overwrite replaces the previous avatar.
                if (File(source).absolutePath != target.absolutePath) File(source).copyTo(target, overwrite = true)
            }.onFailure { Logger2.error("avatar not saved: $it") }
        }
        // This runs whether or not the upload succeeded. Forgetting the path means a later event
        // that carries no path cannot pick up a stale file.
        cleanCropFile()
        cropFilePath = null
    }

    /**
     * The SDK logs out first, then local login state and cached login data are cleared. The result
     * is set before finish so the caller receives RESULT_LOGOUT.
     */
    private fun logout() {
        Logger2.info("MeDetail logout")
        EVSDK.instance.appService.logout()
        LoginSettings.getInstance().setLoginState(0, false)
        CacheManager.getInstance().clearLoginCache()
        setResult(RESULT_LOGOUT)
        finish()
    }

    companion object {
        /** Result of the page when the user logged out. */
        const val RESULT_LOGOUT = 13
    }
}
