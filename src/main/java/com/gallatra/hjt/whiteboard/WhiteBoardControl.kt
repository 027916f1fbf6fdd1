/*
 * Runs the in-call whiteboard screen. It attaches a WbSurfaceView to a holder layout, shows and
 * hides it, wires the toolbar buttons to WBViewModel, and tracks whether this side is sending or
 * receiving. Whiteboard events of type INTERACTIVE come in through onWhiteBroadEventUpdate:
 * enabling goes to showWithSend, and disabling goes to end. An IDLE call state from EventBus and
 * ON_DESTROY from the activity lifecycle also tear the board down. Toolbar and orientation changes
 * are emitted into the wbUIState StateFlow. That flow is collected on the main thread by
 * onWbToolUIUpdate, which sets toolbar visibility, drawing permission and canvas ratio, then
 * records currUIState for later touch and re-apply decisions.
 */
package com.gallatra.hjt.whiteboard

import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.constant.enumtype.CallState
import com.gallatra.hjt.event.CallEvent
import com.gallatra.hjt.flowbus.FlowBus
import com.gallatra.hjt.ktx.registerCallBack
import com.gallatra.hjt.model.ConferenceRole
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.utils.ScreenUtil
import com.gallatra.hjt.whiteboard.event.WbType
import com.gallatra.hjt.whiteboard.event.WhiteBoardEvent
import com.gallatra.hjt.whiteboard.extented.setGone
import com.gallatra.hjt.whiteboard.extented.setInvisible
import com.gallatra.hjt.whiteboard.extented.setOutlineRadius
import com.gallatra.hjt.whiteboard.extented.setVisible
import com.gallatra.hjt.whiteboard.model.PaintShape
import com.gallatra.hjt.whiteboard.model.PenStatus
import com.gallatra.hjt.whiteboard.model.WBEditStatus
import com.gallatra.hjt.whiteboard.model.WBPenStatus
import com.gallatra.hjt.whiteboard.view.PenSelector
import com.gallatra.hjt.whiteboard.view.ShapeSelector
import com.gallatra.hjt.whiteboard.view.WbHolderViewLayout
import com.gallatra.hjt.whiteboard.viewmodel.WBViewModel
import com.gallatra.hjt.widget.PermissionWrapper
import v3.Logger2
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent

class WhiteBoardControl(act: ComponentActivity, private val rootView: View) : LifecycleEventObserver, KoinComponent,
    com.gallatra.hjt.call.WhiteBoardManager {

    /**
     * ViewModelProvider is given the activity, so the model is scoped to the activity and outlives
     * this controller. The pause bitmap is prepared on first access, before hide() can ask the
     * model to send it.
     */
    val viewModel: WBViewModel by lazy {
        ViewModelProvider(context)[WBViewModel::class.java].apply {
            this.initPauseBitmap()
        }
    }

    private val reference: WeakReference<ComponentActivity>

    /**
     * Lock object for showCanvasLayout, so hasSetZOrder and the surface's attachment to the holder
     * change together.
     */
    private val obj: Any = Any()
    /**
     * Becomes true only on API levels above S_V2, so on lower levels every show re-applies the
     * z-order.
     */
    private var hasSetZOrder = false
    private var hasAddMessageListener = false
    private var hasSurfaceAdded = false;
    private var constraintLayout: ConstraintLayout? = null;
    /**
     * Last tool state that onWbToolUIUpdate applied. It decides whether root touches are consumed
     * and is re-applied when message reception finishes.
     */
    private var currUIState: WBUIState.WbToolUIState



    private var wbSurfaceView: WbSurfaceView? = null;

    internal val context: ComponentActivity
    /**
     * Created lazily with a SupervisorJob, so one failed emit or undo does not cancel the others.
     * It is cancelled on ON_DESTROY, after which nothing launched here runs.
     */
    private val ioScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName("WhiteBoardControl_Scope"))
    }

    /**
     * Single stream for both tool layout state and paint state. As a StateFlow it drops a value
     * equal to the current one, so emitting the same WbToolUIState twice only applies it once.
     */
    internal val wbUIState: MutableStateFlow<WBUIState>

    private val penSelector: PenSelector by lazy {
        PenSelector(context).apply {
            // The pen button is made unclickable while the popup is open so a second tap cannot
            // reopen it. It is re-enabled through lifecycleScope once the popup closes.
            onShowingListener = { isShowing: Boolean ->
                if (isShowing.not()) {
                    this@WhiteBoardControl.context.lifecycleScope.launch {
                        btnPen.isClickable = true
                    }
                } else {
                    btnPen.isClickable = false
                }
            }


        }
    }

    /**
     * Last oval or rect shape chosen. It lets a tap on an unselected shape button restore that
     * shape instead of the default oval.
     */
    private var currShape: PaintShape? = null

    private val shapeSelector: ShapeSelector by lazy {
        ShapeSelector(context).apply {
            onShowingListener = { boolean: Boolean ->
                if (!boolean) {
                    this@WhiteBoardControl.context.lifecycleScope.launch {
                        btnShape.isClickable = true
                    }
                } else {
                    btnShape.isClickable = false
                }
            }
        }
    }


    private val wbHolderViewLayout by lazy {
        rootView.findViewById<WbHolderViewLayout>(R.id.wb_view_holder_layout)
    }
    private val bottomPlaceHolderL by lazy {
        rootView.findViewById<LinearLayout>(R.id.v_bottom_place_holder_l)
    }
    private val bottomPlaceHolderR by lazy {
        rootView.findViewById<LinearLayout>(R.id.v_bottom_place_holder_r)
    }
    private val bottomToolBar by lazy {
        rootView.findViewById<ConstraintLayout>(R.id.cly_bottom_tool)
    }
    internal val btnPen by lazy {
        rootView.findViewById<LinearLayout>(R.id.btn_selector_pen)
    }
    internal val btnShape by lazy {
        rootView.findViewById<LinearLayout>(R.id.btn_selector_shape)
    }
    private val btnEraser by lazy {
        rootView.findViewById<LinearLayout>(R.id.btn_selector_eraser)
    }
    private val btnEdit by lazy {
        rootView.findViewById<ImageView>(R.id.wb_edit_entrance).apply {
            setOutlineRadius(6f)
        }
    }
    /**
     * Computed once and logged once. When it is true, processCanvasRatio leaves the holder layout
     * untouched.
     */
    private val isTablet by lazy {
        ScreenUtil.isTablet.apply {
            Logger2.debug("IsTablet $this")
        }
    }

    private lateinit var btnClean: LinearLayout
    private lateinit var btnSave: LinearLayout
    private lateinit var btnUndo: LinearLayout

    /**
     * Receives root touches only while the toolbar is hidden (see rootViewTouchLIstener).
     */
    var parentClickListener: View.OnTouchListener? = null

    private fun cleanCanvas() {
        Logger2.debug("[WhiteBroadControl] : cleanCanvas")
        viewModel.clearWB()
    }

    /**
     * Both branches call end(), so a receiver and a sender tear down the same way. Only the log
     * line differs.
     */
    private fun closeWB(event: WhiteBoardEvent) {
        if (event.isUpload.not()) {
            //接收状态下结束
            end()
            Logger2.info("event 接收停止")
        } else {
            //发送状态下结束
            end()
            Logger2.info("event 发送停止")
        }
    }

    private fun createViewAndShow() {
        initView()
        show()
    }

    private fun destroy() {
        Logger2.info("[WhiteBroadControl] :destroy wb")
        destroyView()
    }

    private fun destroyView() {
        viewModel.updateViewState(false)
    }

    /**
     * Declined events are ignored. A sender also clears the canvas after showing, so it starts
     * from an empty board.
     */
    private fun enableWB(event: WhiteBoardEvent) {
        if (event.isUpload.not()) {
            if (!event.isDeclined) {
                showWithSend(false)
                Logger2.info("event 接收开始")

            }
        } else {
            if (!event.isDeclined) {
                Logger2.info("event 发送开始")
                showWithSend(true)
                cleanCanvas()
            }
        }
    }

    private val hasDrawPermission: Boolean
        get() = CacheManager.getInstance().isDrawLimited().not().or(CacheManager.getInstance().isDrawGranted().and(CacheManager.getInstance().isDrawLimited())).apply {
            Logger2.debug("get hasDrawPermission in wbControl $this")
        }

    private val hasViewInit: Boolean
        get() = viewModel.wbUIState.value?.hasViewInit == true

    private fun isReceiving(): Boolean {
        return viewModel.wbShareState.value.isReceiving
    }

    private fun isSending(): Boolean {
        return viewModel.wbShareState.value.isSending
    }


    /**
     * Order matters: context and currUIState must exist before the flow is built, and the
     * lifecycle observer and LiveData observers need context as their owner.
     */
    init {
        EventBus.getDefault().register(this)
        reference = WeakReference(act)
        context = reference.get()!!
        currUIState = WBUIState.WbToolUIState(
            false,
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        )
        wbUIState = MutableStateFlow(currUIState)
        context.lifecycle.addObserver(this)

        viewModel.registerSDKEvent(context)

        // Two observers on the same LiveData. This one forwards each edit status into wbUIState as
        // a WbPaintState from the IO scope, and the next one updates the button selection
        // directly.
        viewModel.wbEditStatus.observe(context) {
            ioScope.launch {
                wbUIState.emit(WBUIState.WbPaintState(it))
            }
        }

        viewModel.wbEditStatus.observe(context) {
            onEditStatusUpdate(it)
        }

        viewModel.wbAllMessageReceiveFlag.observe(context) {
            onAllMessageReceive(it)
        }

        ioScope.launch {
            viewModel.wbShareState.collect { state ->
                Logger2.info("wb share state $state")
            }
        }

        // Registration of the whiteboard event listener waits 1000 ms on IO, then hops back to the
        // main thread to register.
        ioScope.launch {
            delay(1000)
            launchInMainThread {
                registerWhiteBoardEventListener()
            }
        }

        launchInMainThread {
            // This collection runs in lifecycleScope for as long as the activity lives. It routes
            // paint states to onEditStateUpdate and tool states to onWbToolUIUpdate on the main
            // thread.
            wbUIState.collect { state ->
                when (state) {
                    is WBUIState.WbPaintState -> state.editState?.let { onEditStateUpdate(it) }
                    is WBUIState.WbToolUIState -> onWbToolUIUpdate(state)
                }
            }
        }

        launchInMainThread {
            // Each OnWBMessageSendEvent asks the surface to redraw. It does nothing while no
            // surface has been created.
            FlowBus.with<OnWBMessageSendEvent>(OnWBMessageSendEvent::class.java.name).register(context) {
                wbSurfaceView?.requestRender()
            }
        }

        Logger2.info("Init succeed")
    }

    private val interceptTouch: (View, MotionEvent) -> Boolean = { _, _ -> true }

    /**
     * Showing puts the surface on top of the media overlay, makes it visible and attaches it to
     * the holder, unless the z-order is already latched. Hiding always resets the z-order, hides
     * and detaches the surface, and clears the latch so the next show applies it again.
     */
    private fun showCanvasLayout(zOrderOnTop: Boolean) {
        Logger2.debug("setZOrder ? $zOrderOnTop")
        synchronized(obj) {
            if (zOrderOnTop) {
                if (!hasSetZOrder) {
                    wbSurfaceView?.setZOrderOnTop(true)
                    wbSurfaceView?.setZOrderMediaOverlay(true)
                    wbSurfaceView?.setVisible()
                    // Only above API 32 is the z-order kept once it has been set
                    hasSetZOrder = Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2
                    setWbSurfaceAdded(true)
                }
            } else {
                wbSurfaceView?.apply {
                    setZOrderMediaOverlay(false)
                    setZOrderOnTop(false)
                    setGone()
                }
                setWbSurfaceAdded(false)
                this@WhiteBoardControl.hasSetZOrder = false
            }
        }

    }

    /**
     * Emits from IO with the current orientation. onWbToolUIUpdate then applies the change on the
     * main thread.
     */
    private fun hideToolBar(isHide: Boolean) {
        ioScope.launch {
            wbUIState.emit(
                WBUIState.WbToolUIState(
                    isHide,
                    context.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
                )
            )
        }
    }

    /**
     * If the current pen shape is neither oval nor rect, or there is no pen status, the shape
     * button shows the oval icon unselected. A rect or oval shape keeps its icon from
     * onEditStatusUpdate.
     */
    private fun initSelector() {
        if (viewModel.wbEditStatus.value?.usingPenStatus != null) {
            viewModel.wbEditStatus.value?.usingPenStatus?.apply {
                Logger2.info(" init select shape $paintShape")
                val isOval = paintShape is PaintShape.OvalCurve
                if (!(paintShape is PaintShape.RectCurve || isOval)) {
                    setBtnShapeShow(btnShape, PaintShape.OvalCurve())
                    setBtnSelected(btnShape,false)
                }
            }
        } else {
            setBtnShapeShow(btnShape, PaintShape.OvalCurve())
            setBtnSelected(btnShape,false)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // The surface is built when the view model has not marked the view as initialized, or when
        // the holder has lost its surface child, as it does after end() or hide().
        val notInit = viewModel.wbUIState.value?.hasViewInit != true
        Logger2.debug("has view notInit $notInit")
        if (notInit || (wbHolderViewLayout.childCount < 1)) {
            constraintLayout = context.findViewById(R.id.white_broad_root)
            // A new surface is created each time. Its surface-created callback marks the view
            // state initialized, which is what hasViewInit and the check above read.
            wbSurfaceView = WbSurfaceView(context).apply {
                registerCallBack {
                    onSurfaceCreated {
                        viewModel.updateViewState(true)
                    }
                }
            }
            setWbSurfaceAdded(true)
            rootView.setOnTouchListener { v: View, e: MotionEvent ->
                rootViewTouchLIstener(v, e)
            }
            btnClean = rootView.findViewById<LinearLayout>(R.id.btn_selector_clean).apply {
                setOnClickListener {
                    cleanCanvas()
                }
            }
            btnUndo = rootView.findViewById<LinearLayout>(R.id.btn_selector_undo).apply {
                setOnClickListener {
                    undo()
                }
            }
            btnSave = rootView.findViewById<LinearLayout>(R.id.btn_selector_save).apply {
                setOnClickListener {
                    // The save runs only if the storage permission check passes at the moment of
                    // the tap.
                    if (PermissionWrapper.getInstance().checkStoragePermissionToSave(context as Activity?)) {
                        saveWbPic()
                    }
                }
            }
            btnPen.setOnClickListener { onBtnPenClick(it) }
            btnShape.setOnClickListener { onBtnShapeClick(it) }
            btnEraser.setOnClickListener {  }

            rootView.findViewById<TextView>(R.id.btn_toolbar_gone)?.setOnClickListener {
                hideToolBar(true)
            }
            // The edit entrance shows the toolbar again, and with it drawing if the permission
            // allows.
            btnEdit.setOnClickListener {
                hideToolBar(false)
            }
        }
    }

    private fun launchInMainThread(action: suspend () -> Unit) {
        context.lifecycleScope.launch {
            action()
        }
    }

    /**
     * The progress bar and the "receiving..." text show while history is still arriving, and the
     * whole layout is gone once it has all arrived.
     */
    private fun onAllMessageReceive(allReceived: Boolean) {
        Logger2.info("debug-jdoe onAllMessageReceive $allReceived")

        rootView.findViewById<ConstraintLayout>(R.id.message_receiver_layout).apply {
            val progressBar = rootView.findViewById<ProgressBar>(R.id.message_receiving_pb)
            progressBar.isIndeterminate = true
            if (allReceived.not()) {
                progressBar.setVisible()
            } else {
                progressBar.setInvisible()
            }
            rootView.findViewById<TextView>(R.id.tv_wbreceving_tips).apply {
                text = if (allReceived.not()) {
                    String.format("%s...", this.context.getText(R.string.tv_wb_receving))
                } else {
                    ""
                }
            }
            visibility = if (allReceived) {
                View.GONE
            } else {
                View.VISIBLE
            }

        }

        // Re-applied because setWbDrawable reads the all-received flag: drawing is enabled only
        // after this flag turns true.
        onWbToolUIUpdate(currUIState)
    }

    /**
     * A tap on the pen button while it is already selected opens the colour and width popup,
     * seeded only with a WBPenStatus. Otherwise the tap switches the current pen's shape in place
     * to Pencil and pushes it.
     */
    private fun onBtnPenClick(it: View) {

        if (btnPen.isSelected) {
            penSelector.show(
                it,
                viewModel.wbEditStatus.value?.usingPenStatus?.takeIf { penStatus ->
                    penStatus is WBPenStatus
                }
            ) {
                // Colour and width edits copy wbPenStatus and change one field, so the other
                // settings carry over.
                this.colorClick { color ->
                    setPen(
                        viewModel.wbEditStatus.value!!.wbPenStatus.copy(paintColor = color)
                    )
                }
                this.widthClick { width ->
                    setPen(
                        viewModel.wbEditStatus.value!!.wbPenStatus.copy(paintWidth = width)
                    )
                }
            }
        } else {
            viewModel.wbEditStatus.value?.usingPenStatus?.also { penStatus ->
                penStatus.paintShape = PaintShape.Pencil()
                setPen(penStatus)
            }
        }
    }

    /**
     * A tap on the shape button while it is selected opens the shape popup. Otherwise it restores
     * currShape, or an oval if none has been chosen yet, on the current pen.
     */
    private fun onBtnShapeClick(it: View) {
        if (btnShape.isSelected) {
            shapeSelector.show(
                it,
                viewModel.wbEditStatus.value!!.usingPenStatus
            ) { shape ->
                setPen(
                    viewModel.wbEditStatus.value!!.wbPenStatus.copy(paintShape = shape)
                )
            }
        } else {
            viewModel.wbEditStatus.value?.usingPenStatus?.also { penStatus ->
                penStatus.paintShape = (currShape ?: PaintShape.OvalCurve())
                setPen(penStatus)
            }
        }
    }

    /**
     * Clears all three buttons, then selects one from the shape. Pencil selects the pen button.
     * Oval or rect selects the shape button, updates its icon and records currShape. Any other
     * shape leaves all three buttons unselected.
     */
    private fun onEditStatusUpdate(status: WBEditStatus) {
        Logger2.debug("OnEditStatus Update $status")
        status.usingPenStatus?.apply {
            setBtnSelected(btnPen, false)
            setBtnSelected(btnShape, false)
            setBtnSelected(btnEraser, false)
            when(paintShape) {
                is PaintShape.Pencil -> { setBtnSelected(btnPen, true)}
                is PaintShape.OvalCurve, is PaintShape.RectCurve -> {
                    currShape = paintShape
                    currShape?.apply {
                        setBtnShapeShow(btnShape, this)
                    }
                    setBtnSelected(btnShape, true)}
                else -> {}
            }
            Unit
        }
    }

    internal fun onEditStateUpdate(wbEditStatus: WBEditStatus) {

    }

    /**
     * Hiding the toolbar shows the edit entrance (only with draw permission), drops the elevation
     * to 0 and disables drawing. Showing it does the reverse, with the toolbar holder made visible
     * only in portrait.
     */
    internal fun onWbToolUIUpdate(it: WBUIState.WbToolUIState) {

        if (it.isHideToolBar) {
            rootView.findViewById<ConstraintLayout>(R.id.cl_holder_toolbar)?.run {
                setInvisible()
            }
            setShowEditEntrance(true)

            rootView.findViewById<TextView>(R.id.btn_toolbar_gone)?.run {
                setInvisible()
            }

            rootView.elevation = 0f
            setWbDrawable(false)
        } else {
            if (!it.isLandSpace) {
                rootView.findViewById<ConstraintLayout>(R.id.cl_holder_toolbar)?.run {
                    setVisible()
                }
            }
            rootView.findViewById<TextView>(R.id.btn_toolbar_gone)?.run {
                setVisible()
            }
            setShowEditEntrance(false)

            rootView.elevation = 1f
            setWbDrawable(true)
        }
        processLandSpace(it.isLandSpace, it.isHideToolBar)
        // Stored last, so currUIState holds the state that was actually applied.
        currUIState = WBUIState.WbToolUIState(
            isHideToolBar = it.isHideToolBar,
            isLandSpace = it.isLandSpace
        )
    }

    /**
     * Only INTERACTIVE events are handled. enable=true starts showing, and false ends the board.
     */
    internal fun onWhiteBroadEventUpdate(event: WhiteBoardEvent) {
        //开启白板  true 开始共享 false 共享关闭：
        Logger2.info(" onWhiteBroadEventUpdate: $event")
        if (event.type == WbType.INTERACTIVE) {
            val whiteBroadEnable = event.enable
            if (whiteBroadEnable) {
                enableWB(event)
            } else {
               closeWB(event)
            }
        }
    }

    /**
     * Fits the holder into a centered 16:9 box. With "W,16:9" in landscape the width follows the
     * height: a height of 1080 gives a width of 1920. With "H,16:9" in portrait the height follows
     * the width: a width of 1080 gives a height of about 608.
     */
    private fun processCanvasRatio(landscape: Boolean) {
        if (isTablet) return
        (wbHolderViewLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            // A size of 0 lets the constraints and ratio decide that side, while the other side
            // fills the parent.
            height = if (landscape) { ViewGroup.LayoutParams.MATCH_PARENT } else { 0 }
            width = if (landscape) { 0 } else { ViewGroup.LayoutParams.MATCH_PARENT }
        }

        wbHolderViewLayout.gravity = Gravity.CENTER

        ConstraintSet().apply {
            // The constraints are cloned from the live root, so the holder's old constraints are
            // cleared and all four sides are re-attached to the parent before the ratio is set.
            clone(rootView as ConstraintLayout)
            clear(R.id.wb_view_holder_layout)
            connect(R.id.wb_view_holder_layout, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(R.id.wb_view_holder_layout, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            connect(R.id.wb_view_holder_layout, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(R.id.wb_view_holder_layout, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            this.setDimensionRatio(R.id.wb_view_holder_layout, if (landscape) { "W,16:9" } else { "H,16:9" })
        }.applyTo(rootView as ConstraintLayout)
    }

    /**
     * In portrait the bottom placeholders are GONE and take no space. In landscape they are
     * INVISIBLE and keep their space, and the hide button gets the side-holder background.
     */
    private fun processLandSpace(isLandscape: Boolean, isHideToolBar: Boolean)  {
        Logger2.debug("wb processLandSpace isLandscape [$isLandscape] ,isHideToolBar [$isHideToolBar]")
        processCanvasRatio(isLandscape)
        if (!isLandscape) {
            rootView.findViewById<TextView>(R.id.btn_toolbar_gone)?.apply {
                background = null
            }
            if (!isHideToolBar) {
                rootView.findViewById<ConstraintLayout>(R.id.cl_holder_toolbar)?.setVisible()
            }
            bottomPlaceHolderR.setGone()
            bottomPlaceHolderL.setGone()
        } else {
            if (!isHideToolBar) {
                rootView.findViewById<ConstraintLayout>(R.id.cl_holder_toolbar)?.run {
                    setInvisible()
                }
            }
            bottomPlaceHolderR.setInvisible()
            bottomPlaceHolderL.setInvisible()
            rootView.findViewById<TextView>(R.id.btn_toolbar_gone)?.apply {
                background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_toolbar_lift_holder, null)
            }
        }

    }



    private fun registerMessageListener() {
        if (!hasAddMessageListener) {
            hasAddMessageListener = true
        }
    }

    private fun removeMessageListener() {
        if (hasAddMessageListener) {
            hasAddMessageListener = false
        }
    }

    /**
     * While the toolbar shows, every root touch is consumed. While it is hidden, touches go to
     * parentClickListener, or pass through when none is set.
     */
    private fun rootViewTouchLIstener(v: View, e: MotionEvent): Boolean {
        return if (currUIState.isHideToolBar) {
            if (parentClickListener != null) {
                parentClickListener!!.onTouch(v,e)
            } else {
                false
            }
        } else {
            true
        }
    }

    /**
     * Expects child 0 to be the icon and child 1 a TextView. Any other layout throws on the cast.
     */
    private fun setBtnSelected(
        view: ViewGroup,
        selected: Boolean
    ) = view.apply {
        getChildAt(0).isSelected = selected
        (getChildAt(1) as TextView).apply {
            setTextColor(
                ContextCompat.getColor(
                    this@WhiteBoardControl.context,
                    if (selected) { R.color.btn_selector_text_selected } else { R.color.btn_wb_text }
                )
            )
        }
        isSelected = selected
    }

    /**
     * Rect gets the rect icon, and every other shape falls back to the oval icon.
     */
    private fun setBtnShapeShow(
        btnShape: ViewGroup,
        shape: PaintShape
    ) {
        btnShape.getChildAt(0).apply {
            (this as ImageView).setImageResource(
                when(shape) {
                    is PaintShape.RectCurve -> R.drawable.rect
                    else -> R.drawable.oval
                }
            )
        }
    }

    /**
     * Launched on lifecycleScope, so the Pencil reset runs after the current call returns and only
     * while the activity's scope is alive.
     */
    private fun setDefaultPen(isClose: Boolean = false) {
        context.lifecycleScope.launch {
            viewModel.wbEditStatus.value?.wbPenStatus?.let { pen ->
                setPen(pen.copy(paintShape = PaintShape.Pencil()))
            }
        }
    }

    /**
     * All pen changes go through this single call to the view model. The button states then follow
     * from the wbEditStatus observer.
     */
    internal fun setPen(pen: PenStatus) {
        Logger2.debug("Set pen $pen")
        viewModel.setWbPenInScope(pen)
    }

    private fun setShowEditEntrance(showEntry: Boolean) {
        if (showEntry and hasDrawPermission) {
            btnEdit.setVisible()
        } else {
            btnEdit.setInvisible()
        }
    }

    /**
     * Drawing needs all three: the caller's request, draw permission, and a true all-received flag
     * (null counts as false). Without drawing, the holder intercepts touches and the bottom tool
     * bar is gone.
     */
    private fun setWbDrawable(it: Boolean) {
        (it and hasDrawPermission and (viewModel.wbAllMessageReceiveFlag.value ?: false)).apply {
            wbHolderViewLayout.interceptTouchEvent(this.not())
            if (this) {
                bottomToolBar.setVisible()
            } else {
                bottomToolBar.setGone()
            }
        }
    }

    /**
     * A surface is added only when the holder is empty, so repeated calls never stack two
     * surfaces. Removal clears every child of the holder.
     */
    private fun setWbSurfaceAdded(hasAdd: Boolean) {
        if (hasAdd) {
            if (wbHolderViewLayout.childCount > 0) {

            } else {
                wbHolderViewLayout.addView(wbSurfaceView)
                hasSurfaceAdded = true
            }
        } else {
            if (wbHolderViewLayout.childCount > 0) {
                wbHolderViewLayout.removeAllViews()
                hasSurfaceAdded = false
            }
        }
        Logger2.info("setWbSurfaceAdded $hasAdd ,wlayoutchlid ${wbHolderViewLayout.childCount}")
    }

    /**
     * The view is always built and shown first. If already sending and asked to send again, it
     * returns before touching the share state, layout or pen.
     */
    private fun showWithSend(withSend: Boolean) {
        Logger2.info("[WhiteBroadControl] :show with send, withSend:[$withSend], isSending:[${isSending()}] , isReceiving:[${isReceiving()}]")
        createViewAndShow()

        if (isSending().and(withSend)) return
        if (withSend) {
            viewModel.updateShareState(context.lifecycle, isReceiving = false, isSending = true)
            Logger2.info("[WhiteBroadControl] : do send ")
        } else {
            viewModel.updateShareState(context.lifecycle, isReceiving = true, isSending = false)
            Logger2.info("[WhiteBroadControl] : do receive ")
        }
        Logger2.debug("wb processLandSpace configuration.orientation ${context.resources.configuration.orientation}")
        processLandSpace(
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
            currUIState.isHideToolBar
        )
        // A receiver starts with the toolbar hidden and a sender starts with it shown. Either way
        // the pen is then reset to Pencil.
        hideToolBar(!withSend)
        setDefaultPen()

    }

    private fun undo() {
        Logger2.debug("[WhiteBroadControl] : undo")
        ioScope.launch {
            // Passes -1 to the view model's undo from IO and logs the step number it returns.
            val stepNum = viewModel.undo(-1)
            Logger2.info("Undo -> [$stepNum] step: [-1]")
        }
    }

    /**
     * Order matters: hide() runs while the share state is still set, the surface is then detached,
     * the popups are closed, and only then is sending and receiving cleared.
     */
    fun end() {
        Logger2.info("[WhiteBroadControl] :end")
        setDefaultPen(true)
        hide()
        wbHolderViewLayout.removeView(wbSurfaceView)
        destroy()
        penSelector.dismiss()
        shapeSelector.dismiss()
        viewModel.updateShareState(context.lifecycle, isReceiving = false, isSending = false)
        removeMessageListener()
    }

    fun hide() {
        Logger2.info("[WhiteBroadControl] :hide wb")
        showCanvasLayout(false)
        rootView.setGone()
        viewModel.wbShowStateLiveData.postValue(false)
        viewModel.updateUiState(false)
        // Sent only while sending, so remote viewers get a pause image in place of the board. The
        // sending state is read here, before the callers (end, stopShare) clear it.
        viewModel.sendPauseBitmapIfSending()
        wbSurfaceView?.onPause()
    }

    override fun isActiviting(): Boolean {
        // True while either sending or receiving.
        return isSending() or isReceiving()
    }

    fun isShareing(): Boolean {
        return isSending()
    }

    /**
     * Delivered on the main thread, since end() changes views. Only IDLE ends the board.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStateEvent(event: CallEvent) {
        Logger2.info("c : $event")
        val callState = event.callState
        if (callState == CallState.IDLE) {
            end()
        }
    }

    /**
     * The new orientation is emitted as a copy of currUIState, so the toolbar-hidden flag is kept.
     * On S_V2 and below the z-order is re-applied from the model's showing state.
     */
    fun onLandSpaceChange(ori: Int) {

        val landscape = ori ==
                Configuration.ORIENTATION_LANDSCAPE
        ioScope.launch {
            wbUIState.emit(
                currUIState.copy(
                    isLandSpace = landscape
                )
            )
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            context.lifecycleScope.launch {
                viewModel.wbShowingState.apply {
                    Logger2.info("onLandSpaceChange -> zOrder $this")
                    showCanvasLayout(this)
                }
            }
        }
    }


    /**
     * An unknown role is ignored. Any other role change hides the toolbar.
     */
    fun onRoleChange(role: ConferenceRole) {
        Logger2.info("onRoleChange : $role in wbControl")
        when(role) {
            is ConferenceRole.UnKnow -> return
            else -> hideToolBar(true)
        }
    }



    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        Logger2.warn("WhiteBroad lifecycle owner status $event")
        when(event) {
            Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_ANY -> Unit
            Lifecycle.Event.ON_RESUME -> wbSurfaceView?.onResume()
            Lifecycle.Event.ON_PAUSE -> wbSurfaceView?.onPause()
            // The observer is removed first, and an active share is stopped before the view model
            // is destroyed and the IO scope cancelled.
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this@WhiteBoardControl)
                if (isSending()) stopShare()
                destroy()
                viewModel.destroyWhiteBroad()
                ioScope.cancel()
            }
        }
    }

    /**
     * Undoes the EventBus registration made in init, which the lifecycle callback does not do.
     */
    fun release() {
        reference.clear()
        EventBus.getDefault().unregister(this)

    }

    fun saveWbPic() {
        viewModel.savePic(context.lifecycleScope)
    }

    /**
     * Makes the root visible and updates the model before raising the surface. It then resumes
     * rendering and syncs the shape button icon.
     */
    fun show() {
        Logger2.info("[WhiteBroadControl] :show wb")
        rootView.setVisible()
        viewModel.wbShowStateLiveData.postValue(true)
        viewModel.updateUiState(true)
        showCanvasLayout(true)
        wbSurfaceView?.onResume()
        registerMessageListener()
        initSelector()
    }

    /**
     * Asks the SDK to start an INTERACTIVE board. The matching enable event then arrives through
     * onWhiteBroadEventUpdate.
     */
    override fun startSendWhiteBoard() {
        EVSDK.getInstance().appService.sendWhiteBoard(WbType.INTERACTIVE)
    }

    /**
     * Acts only while sending. hide() runs before the share state is cleared, so the pause image
     * still goes out.
     */
    fun stopShare() {
        Logger2.info("[WhiteBroadControl] :stop share wb ,isSending:[${isSending()}]")
        if (isSending()) {
            setDefaultPen(true)
            hide()
            cleanCanvas()
            EVSDK.getInstance().appService.stopShare()
            viewModel.updateShareState(context.lifecycle, isReceiving = false, isSending = false)
        }
    }


    /**
     * The two kinds of value carried by wbUIState: toolbar and orientation layout state, and the
     * current paint edit status.
     */
    sealed class WBUIState {

        data class WbToolUIState(
            val isHideToolBar: Boolean = false,
            val isLandSpace: Boolean = false
        ) : WBUIState()

        data class WbPaintState(val editState: WBEditStatus? = null) : WBUIState()
    }

}
