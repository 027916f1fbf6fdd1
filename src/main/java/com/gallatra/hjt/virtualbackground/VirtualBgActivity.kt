/*
 * Shows a live local camera preview above a horizontal row of background cards, and lets the user
 * pick a card, add an image or delete an added one, with all state held in the view model. New
 * images come from the photo picker on API 33 and up, or from the GetContent picker once storage
 * permissions are granted; both results go through a 16:9 crop, and the cropped file path is sent
 * to the view model as AddNewPicture. Camera preview attachment depends on the camera permission
 * result: the launcher callback hands previewSurfaceView to mCameraHelper. mCameraHelper is
 * assigned at the end of onCreate, and the preview and permission callbacks rely on it being set
 * by then.
 */
package com.gallatra.hjt.virtualbackground

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.SurfaceView
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.setContent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import com.gallatra.hjt.composektx.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.ComposePermissionRequestLauncherWriteCache
import com.gallatra.hjt.cache.PermissionCache
import com.gallatra.hjt.composektx.rememberLifecycle
import com.gallatra.hjt.ktx.getStorageImagePermission
import com.gallatra.hjt.ktx.isSDKMin33
import com.gallatra.hjt.ktx.permissionStorageName
import com.gallatra.hjt.ktx.registerCallBack
import com.gallatra.hjt.model.PermissionRequestType
import com.gallatra.hjt.utils.ToastUtils
import com.gallatra.hjt.utils.uri.UriPathHelper
import com.gallatra.hjt.virtualbackground.dao.BgCardItem
import com.gallatra.hjt.virtualbackground.dao.BgType
import com.gallatra.hjt.virtualbackground.listener.PreviewOrientation
import ev.common.EVCommon
import ev.common.EVFactory
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import v3.Logger2

class VirtualBgActivity : ComponentActivity() {

    /**
     * Supplied by Koin; used both for sending UI intents and for the LiveData the screen observes.
     */
    private val viewModel by viewModel<VirtualBgViewModel>()
    /**
     * Created lazily on first use, which is the enable call in the create or resume lifecycle
     * callback.
     */
    private val oriListener by lazy { PreviewOrientation(this) }
    /**
     * Holds the SurfaceView built by the AndroidView factory, so the camera permission callback
     * can hand it to mCameraHelper.
     */
    private var previewSurfaceView: SurfaceView? = null

    private val defDiv = 6.dp
    /**
     * Cap on user-added images; the add button is shown only while fewer than this many exist.
     */
    private val maxImgCount = 10

    /**
     * Accessing it before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mCameraHelper: CameraHelper

    companion object {
        /**
         * JvmOverloads gives Java callers a one-argument overload in which fromConversation is
         * false.
         */
        @JvmOverloads
        fun startActivity(mContext: Context, @Suppress("SameParameterValue") fromConversation: Boolean = false) {
            val intent = Intent(mContext, VirtualBgActivity::class.java)
            if (fromConversation) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            }
            // onCreate reads this key back with the identical spelling, so both places must change
            // together.
            intent.putExtra("isFromConverSation", fromConversation)
            mContext.startActivity(intent)
        }
    }

    /**
     * Used below API 33, after storage permissions are granted; a null result means the user
     * cancelled, and nothing follows.
     */
    private val singleContactSelector = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (it != null) {
            Logger2.info(" selector result -> $it")
            mActLauncherCrop.launch(
                CropImageRequest(
                    it,
                    aspectX = 16,
                    aspectY = 9
                )
            )
        }
    }

    /**
     * Used on API 33 and up, restricted to images, with no storage permission requested first.
     */
    private val singleMediaPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        if (it != null) {
            Logger2.info(" selector result -> $it")
            mActLauncherCrop.launch(
                CropImageRequest(
                    it,
                    aspectX = 16,
                    aspectY = 9
                )
            )
        }
    }

    /**
     * A null result means the crop was cancelled. Any exception from resolving the path or sending
     * the intent is caught below, shown as a toast and logged.
     */
    private val mActLauncherCrop = registerForActivityResult(CropImage()) {
        if (it != null) {
            Logger2.info(" CropI  result -> $it")
            val runCatching = runCatching {
                // If the Uri cannot be resolved to a path, nothing happens and nothing is
                // reported.
                UriPathHelper.getPath(this, it)?.run {
                    Logger2.info(" CropI filePath -> $this")
                    val file = File(this)
                    if (file.exists()) {
                        // The failure callback may run off the main thread, hence runOnUiThread;
                        // the toast shows the value passed to failed.
                        viewModel.sendUIIntent(
                            VirtualUIIntent.AddNewPicture(this) {
                                failed {
                                    runOnUiThread {
                                        ToastUtils.showToast(
                                            this@VirtualBgActivity,
                                            "Image size mismatch,max size is $it"
                                        )
                                    }
                                }
                                success {

                                    // Once the view model reports success, the crop file is
                                    // removed at once.
                                    val delete = file.delete()
                                    Logger2.verbose("delete crop file ${file.absolutePath} , $delete")
                                }
                            })
                        // Registered whatever the outcome, so a file that the success callback
                        // never deleted is removed when the activity is destroyed; the exists
                        // check skips a file already gone.
                        FileCleaner(file)
                    } else {
                        Logger2.info(" CropI Close")
                    }
                }
            }
            runCatching.exceptionOrNull()?.run {
                runOnUiThread {
                    ToastUtils.showToast(
                        this@VirtualBgActivity,
                        "Error when crop picture ,cause ${this.message}"
                    )
                }
                Logger2.error("Error when crop picture ,cause ${this.message}")
            }
        }
    }

    /**
     * Registers itself on construction and is not stored anywhere else; the lifecycle holds it
     * until ON_DESTROY, when it deletes the file and unregisters.
     */
    inner class FileCleaner(val file: File) : LifecycleEventObserver {
        init {
            this@VirtualBgActivity.lifecycle.addObserver(this)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Errors from the delete are swallowed, so the observer is always removed.
                runCatching {
                    if (file.exists()) {
                        val delete = file.delete()
                        Logger2.info("delete crop file ${file.absolutePath} , $delete")
                    }
                }
                this@VirtualBgActivity.lifecycle.removeObserver(this)
            }

        }

    }

    /**
     * Kept as a lambda property so composables can pass it straight through as a click handler.
     */
    val onBgClick = { info: BgCardItem ->
        viewModel.updateSelectedImg(info)
    }

    /**
     * A null card is ignored.
     */
    internal fun deleteImg(currImg: BgCardItem?) {
        currImg?.run {
            viewModel.sendUIIntent(VirtualUIIntent.DeletePicture(target = this))
        }
    }

    /**
     * Lets content draw behind the system bars, which reappear only briefly on swipe;
     * isAppearanceLightStatusBars false gives light status icons for the dark background.
     */
    private fun hideSystemBar() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(
            window, window.decorView
        ).apply {
            systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            isAppearanceLightStatusBars = false
        }
    }

    /**
     * On API 33 and up, the photo picker opens directly. Below that, without permission: if
     * WRITE_EXTERNAL_STORAGE was never requested, the permission flag is shown and only the
     * not-yet-requested permissions are asked for; otherwise a denial toast appears. With
     * permission already held, the launcher still runs so its result callback opens the picker.
     */
    internal fun onAddedAction(storagePermissionRequest: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>) {
        if (isSDKMin33()) {
            singleMediaPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            if (!getStorageImagePermission()) {
                // Only WRITE_EXTERNAL_STORAGE decides whether the user was asked before.
                if (!PermissionCache.getInstance().hasPermissionRequested(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    viewModel.emitShowPermissionFlag(true, listOf(PermissionRequestType.FILE))
                    storagePermissionRequest.launch(
                        arrayOf(
                            permissionStorageName,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).filter { perm ->
                            !PermissionCache.getInstance().hasPermissionRequested(perm)
                        }.toTypedArray()
                    )
                } else {
                    ToastUtils.showToastRes(this@VirtualBgActivity, R.string.permission_deny_by_user_file)
                }
            } else {
                // Nothing needs asking here; the launch goes through the launcher so the same
                // callback that opens the picker runs.
                storagePermissionRequest.launch(
                    arrayOf(
                        permissionStorageName,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }

        }
    }

    private fun onDialogShow(flag: Boolean) {
        viewModel.showExitDialog(flag)
    }

    @Suppress("SameParameterValue")
    private fun requestCameraPermission(cameraPermissionRequest: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>) {
        // If already granted, the launcher still runs so its callback attaches the preview. If
        // never asked, the permission flag is shown and the system asks. If asked before and not
        // granted, only a toast appears.
        if (ContextCompat.checkSelfPermission(this@VirtualBgActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequest.launch(arrayOf(Manifest.permission.CAMERA))
        } else if (!PermissionCache.getInstance().hasPermissionRequested(Manifest.permission.CAMERA)) {
            viewModel.emitShowPermissionFlag(true, listOf(PermissionRequestType.CAMERA))
            cameraPermissionRequest.launch(arrayOf(Manifest.permission.CAMERA))
        } else {
            ToastUtils.showToastRes(this, R.string.permission_deny_by_user)
        }
    }

    /**
     * Only images the user added can be deleted; built-in backgrounds never show the button.
     */
    internal fun showDeleteBtn(currImg: BgCardItem?): Boolean = currImg != null && currImg.item.type == BgType.ADDED_IMG

    @Composable
    @Preview
    fun BgCardListView(model: IVirtualBgViewModel = VirtualBgViewModelPreview()) {

        // Clears the permission flag, then opens GetContent only when both storage permissions
        // come back granted; a partial grant ends here. Errors from launching the picker are
        // caught, shown as a toast and logged.
        val takePhotoPermissionRequest: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>> =
            ComposePermissionRequestLauncherWriteCache { result ->
                viewModel.emitShowPermissionFlag(false)
                if (result[permissionStorageName] == true && result[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
                    kotlin.runCatching {
                        singleContactSelector.launch("image/*")
                    }.exceptionOrNull()?.run {
                        runOnUiThread {
                            ToastUtils.showToast(
                                this@VirtualBgActivity,
                                "Error when select picture ,cause $message"
                            )
                        }
                        Logger2.error("Error when select picture ,cause $message")
                    }
                }
            }
        // Starts as an empty list until the LiveData emits.
        val defBgCardList by model.cardListLiveData.observeAsState(emptyList())


        val lazyRowState = rememberLazyListState()
        // Counted on each recomposition and compared with maxImgCount to decide whether the add
        // button appears.
        val addedImgCount = defBgCardList.count { it.item.type == BgType.ADDED_IMG }

        // index that keeps the selected card roughly in the middle of the visible row
        val scrollIndex by remember {
            // Reading the card list inside derivedStateOf is tracked, so the index is recomputed
            // when the list or its selection changes.
            derivedStateOf {
                val indexOf = defBgCardList.indexOfFirst {
                    it.selected
                }
                // Centres the selected card by stepping back one less than half the visible item
                // count. With 6 cards visible and the selection at index 8, the result is 8 - (3 -
                // 1) = 6. When nothing is selected, indexOfFirst gives -1, so the result is
                // clamped to 0. The count is read untracked, so the scroll does not move the target.
                val currIndex = indexOf - ((Snapshot.withoutReadObservation { lazyRowState.layoutInfo.visibleItemsInfo.size } / 2) - 1)
                maxOf(currIndex, 0)
            }
        }
        LazyRow(
            state = lazyRowState,
            horizontalArrangement = Arrangement.spacedBy(defDiv)
        ) {

            // One item per card; each item gets the whole list and its index, so it can read its
            // own card and selection.
            items(defBgCardList.size) {
                bgCardListItem(defBgCardList, this@VirtualBgActivity, it)
            }
            // Appended after the cards while addedImgCount is at most maxImgCount - 1; with 10
            // added images, 10 <= 9 is false and the button disappears.
            if (addedImgCount <= maxImgCount - 1) {
                item {
                    this.addBgCardButton(this@VirtualBgActivity, takePhotoPermissionRequest)
                }
            }
        }

        // Restarts whenever scrollIndex changes, cancelling any scroll still running for the old
        // value.
        LaunchedEffect(scrollIndex) {
            scrollToSelectedCard(lazyRowState, scrollIndex)
        }

        DisposableEffect(true) {
            onDispose { }
        }


    }

    @Composable
    fun ComposableSurfaceView() {
        // The preview exists only between resume and pause. On pause, the AndroidView leaves
        // composition and the DisposableEffect below releases the preview.
        var showPreview by remember { mutableStateOf(false) }
        rememberLifecycle {
            onLifeResume {
                showPreview = true
                Logger2.info("onLifeResume show previewSurface ,showPreview = $showPreview ")
            }
            onLifePause {
                showPreview = false
                Logger2.info("onLifePause show previewSurface ,showPreview = $showPreview ")
            }
        }

        val takePhotoPermissionRequest: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>> =
            ComposePermissionRequestLauncherWriteCache { result ->
                if (result[Manifest.permission.CAMERA] == true) {
                    mCameraHelper.setLocalPreview(previewSurfaceView)
                }
                viewModel.emitShowPermissionFlag(false)
            }

        if (showPreview) {
            // onDispose runs when showPreview turns false or the composable leaves composition,
            // releasing the local preview each time.
            DisposableEffect(Unit) {
                onDispose {
                    disposeLocalPreview(this@VirtualBgActivity)
                }
            }
            AndroidView(
                factory = { context ->
                    EVFactory.createWindow(
                        context, EVCommon.WindowType.LocalVideoWindow
                    )!!.apply {
                        this.registerCallBack {
                            onSurfaceCreated {
                                Logger2.debug("On VB LocalView Surface Created")
                                // Created and changed both re-request the permission; when already
                                // granted, this relaunches the launcher, whose callback
                                // re-attaches the preview to the current surface.
                                requestCameraPermission(takePhotoPermissionRequest)
                            }
                            onSurfaceChanged { _, _, _, _ ->
                                Logger2.debug("On VB LocalView Surface Changed")
                                requestCameraPermission(takePhotoPermissionRequest)
                            }
                            onSurfaceDestroy {
                                Logger2.debug("On VB LocalView Surface Destroy")
                                // Detaches the camera from a surface that no longer exists.
                                mCameraHelper.setLocalPreview(
                                    null
                                )
                            }
                        }
                        // Stored so the permission callback can pass this surface to
                        // mCameraHelper.
                        previewSurfaceView = this
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .focusable(false)
                    .aspectRatio(16f / 9f, true)
            )
        }
    }

    @Composable
    fun MainSurface(model: IVirtualBgViewModel = VirtualBgViewModelPreview()) {

        val mContext = LocalContext.current
        val systemUiController = rememberSystemUiController()

        // Runs after every successful recomposition: the system bars are painted black with light
        // icons and the status bar is hidden.
        SideEffect {
            systemUiController.setSystemBarsColor(Color.Black, false, false)
            systemUiController.isStatusBarVisible = false
        }

        Surface(modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(), color = MaterialTheme.colors.background
        ) {
            // MainSurfaceContent returns a composable lambda, and the trailing call invokes it
            // inside the Surface.
            MainSurfaceContent(model, this)()
        }

        // Disabled, so it never intercepts back presses and the default back handling applies.
        BackHandler(false) {
            this@VirtualBgActivity.finish()
        }


        // Keyed on Unit, so Init is sent once, when MainSurface first enters composition.
        DisposableEffect(Unit) {
            viewModel.sendUIIntent(VirtualUIIntent.Init(mContext))
            onDispose {  }
        }


        // The bars are hidden again on resume because they can come back while the activity is
        // paused; the orientation listener is enabled only between resume and pause.
        rememberLifecycle {
            onLifeCreate {
                hideSystemBar()
                oriListener.enable()
            }
            onLifeResume {
                hideSystemBar()
                oriListener.enable()
            }
            onLifePause {
                oriListener.disable()
            }
            onLifeDestroy {
                oriListener.disable()
            }
        }

    }

    @Composable
    @Preview
    fun MainSurfacePreview() {
        val preview = VirtualBgViewModelPreview()
        Surface(modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(), color = MaterialTheme.colors.background
        ) {
            MainSurfacePreviewContent(preview, this@VirtualBgActivity)
        }
    }

    @Composable
    fun SdkDummyView() {
        // A 1dp surface whose only callback logs its creation.
        AndroidView(
            factory = { context ->
                SurfaceView(context).apply {
                    registerCallBack {
                        onSurfaceCreated {
                            Logger2.debug("On VB Preview Surface Created")
                        }
                    }
                }
            },
            modifier = Modifier
                .width(1.dp)
                .height(1.dp)
        )
    }

    /**
     * The content is set first; the observer then follows the activity lifecycle. Each non-null
     * current image sets backgroundPathProxy from its resource path and sends UpdateSelect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MainSurface(viewModel)
        }
        viewModel.currentImageLiveData.observe(this) {
            if (null != it) {
                viewModel.backgroundPathProxy = it.item.resPath.toString()
                viewModel.sendUIIntent(VirtualUIIntent.UpdateSelect(it))
            }
        }
        // Reads the flag that startActivity put in the Intent; it defaults to false when the
        // Intent was built elsewhere.
        val booleanExtra = intent.getBooleanExtra("isFromConverSation", false)
        Logger2.info("Is Opened From Conversation ? [$booleanExtra]")
        mCameraHelper = CameraHelper(this, booleanExtra)
    }


}
