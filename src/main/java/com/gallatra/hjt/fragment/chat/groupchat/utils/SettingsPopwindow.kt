/*
 * Shows a bottom-anchored popup where the host picks who may chat in a conference: it reads the
 * current chat range from the SDK and writes the chosen one back. Construction inflates the
 * layout, binds the views and fills three option lists. The secondary constructor then records the
 * host type and starts a main-scope coroutine that fetches the current setting on the IO context,
 * marks the matching rows and attaches the adapters. A normal meeting shows one list, while a
 * webinar shows a panelist list and an attendee list, each editing one of the two ranges in the
 * settings object.
 */
package com.gallatra.hjt.fragment.chat.groupchat.utils

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallatra.hjt.R
import com.gallatra.hjt.fragment.chat.groupchat.WrapContentLinearLayoutManager
import com.gallatra.hjt.fragment.chat.groupchat.adapter.SettingsAdapter
import com.gallatra.hjt.ktx.AppCoroutine
import com.gallatra.hjt.model.ChatRangeOption
import com.gallatra.hjt.model.ChatSettingsOption
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.whiteboard.view.hideNavigation
import com.gallatra.hjt.whiteboard.view.popOutShadow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import v3.Logger2

/**
 * Implements View.OnClickListener, but initUI wires the back button through its own lambda rather
 * than through this listener.
 */
class SettingsPopwindow(private val mContext: Activity, width: Int, height: Int) : PopupWindow(),
    View.OnClickListener {

    private var mRlvMessage: RecyclerView? = null
    private lateinit var mRlvAttendeeOption: RecyclerView

    private var mTvTagPanelist: TextView? = null
    private var mTvTagAttendee: TextView? = null
    private var mSubTitle: TextView? = null
    private var mLLAttendeeLayout: LinearLayout? = null

    private var onCustomListener: OnCustomListener? = null
    private var settingsAdapter: SettingsAdapter? = null

    private var attendeeOptionAdapter: SettingsAdapter? = null

    /**
     * Each PermissionInfo holds a label, a selected flag and the range it applies. The true flag
     * set here only marks a default until setChatPermission overwrites every flag.
     */
    private val normalInfoList = mutableListOf<PermissionInfo>()

    enum class HOSTTYPE {
        NORMAL,
        WEBINAR
    }

    private val webinarPanlistList = mutableListOf<PermissionInfo>()
    private val webinarAttendeeList = mutableListOf<PermissionInfo>()

    /**
     * The secondary constructor assigns this only after init has run, so initUI and
     * initPermissionList build all three lists whatever the type. The value only steers
     * initSelectList.
     */
    private var hostType = HOSTTYPE.NORMAL


    @JvmOverloads
    constructor(context: Activity, hostType: HOSTTYPE = HOSTTYPE.NORMAL) : this(context, -1, -2) {
        this.hostType = hostType
        initSelectList()
    }

    init {
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        this.width = width
        this.height = height
        // Gives the popup a non-null background, which PopupWindow consults when handling touches
        // outside it.
        setBackgroundDrawable(BitmapDrawable())
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_settings, null)
        setContentView(contentView)
        animationStyle = R.style.popup_window_anim
        initUI()
    }

    /**
     * The order of each list fixes the row positions that the click handlers in initSelectList use
     * as indexes, so reordering entries changes which range a row applies.
     */
    private fun initPermissionList() {
        normalInfoList.add(PermissionInfo(mContext.getString(R.string.no_one_but_all),
            true,
            ChatRangeOption.AllAllowed()))
        normalInfoList.add(PermissionInfo(mContext.getString(R.string.all_attendee),
            false,
            ChatRangeOption.OnlyPublic()))
        normalInfoList.add(PermissionInfo(mContext.getString(2131821213),
            false,
            ChatRangeOption.AllDisabled()))

        webinarPanlistList.add(PermissionInfo(mContext.getString(R.string.no_one_but_panels),
            true,
            ChatRangeOption.AllAllowed()))
        webinarPanlistList.add(PermissionInfo(mContext.getString(R.string.all_panels_and_attendees),
            false,
            ChatRangeOption.OnlyPublic()))
        webinarPanlistList.add(PermissionInfo(mContext.getString(R.string.only_panelists_and_host),
            false,
            ChatRangeOption.OnlyWithHost()))
        webinarPanlistList.add(PermissionInfo(mContext.getString(R.string.disable),
            false,
            ChatRangeOption.AllDisabled()))

        webinarAttendeeList.add(PermissionInfo(mContext.getString(R.string.all_panelists),
            true,
            ChatRangeOption.OnlyPublic()))
        webinarAttendeeList.add(PermissionInfo(mContext.getString(2131820593),
            false,
            ChatRangeOption.AllPanelist()))
        webinarAttendeeList.add(PermissionInfo(mContext.getString(R.string.only_panelists_and_host),
            false,
            ChatRangeOption.OnlyWithHost()))
        webinarAttendeeList.add(PermissionInfo(mContext.getString(R.string.disable),
            false,
            ChatRangeOption.AllDisabled()))
    }

    private fun initSelectList() {
        //选择菜单

        AppCoroutine.hjtMainScope.launch {
            // initUI has already assigned mRlvMessage during init, so this guard only stops the
            // coroutine if that view was never bound.
            if (mRlvMessage == null) return@launch
            // The SDK call runs on the IO context, and the coroutine resumes on the main scope
            // before it touches any views.
            val option = withContext(AppCoroutine.hjtIO.coroutineContext){
                EVSDK.getInstance().appService.getConfChatRangeOptionAsync()
            }
            // This runs before the adapters exist, so its notify calls do nothing here. The
            // selected flags are already set on the list items when the new adapters first bind
            // them.
            setChatPermission(option)
            if (hostType == HOSTTYPE.NORMAL) {
                Logger2.log("Init permission list normal.")
                settingsAdapter = SettingsAdapter(normalInfoList, mContext)
                mRlvMessage!!.adapter = settingsAdapter
                mRlvMessage!!.overScrollMode = View.OVER_SCROLL_NEVER
                mRlvMessage!!.itemAnimator = null
                // `it` is the clicked row position. Picking row 1 sends the OnlyPublic range as
                // the first copy argument and keeps rangeAttendee from the snapshot fetched when
                // the popup opened.
                settingsAdapter!!.setItemClickListener {
                    EVSDK.getInstance().appService.setInConfChatOptions(option.copy(normalInfoList[it].range,
                        option.rangeAttendee))
                    onCustomListener?.onDismiss()
                    dismiss()
                }
                // A normal meeting hides the two section tags and the attendee block, and shows
                // the subtitle instead.
                mTvTagPanelist!!.visibility = View.GONE
                mTvTagAttendee!!.visibility = View.GONE
                mLLAttendeeLayout!!.visibility = View.GONE
                mSubTitle!!.visibility = View.VISIBLE

            } else {
                Logger2.log("Init permission list webinar.")
                settingsAdapter = SettingsAdapter(webinarPanlistList, mContext)
                mRlvMessage!!.adapter = settingsAdapter
                mRlvMessage!!.overScrollMode = View.OVER_SCROLL_NEVER
                mRlvMessage!!.itemAnimator = null
                settingsAdapter!!.setItemClickListener {
                    EVSDK.getInstance().appService.setInConfChatOptions(option.copy(webinarPanlistList[it].range,
                        option.rangeAttendee))
                    onCustomListener?.onDismiss()
                    dismiss()
                }

                attendeeOptionAdapter = SettingsAdapter(webinarAttendeeList, mContext)
                mRlvAttendeeOption.adapter = attendeeOptionAdapter
                mRlvAttendeeOption.overScrollMode = View.OVER_SCROLL_NEVER
                mRlvAttendeeOption.itemAnimator = null
                // This handler works the other way round: it keeps the fetched range and replaces
                // only the attendee range with the clicked row's.
                attendeeOptionAdapter!!.setItemClickListener {
                    EVSDK.getInstance().appService.setInConfChatOptions(option.copy(option.range,
                        webinarAttendeeList[it].range))
                    onCustomListener?.onDismiss()
                    dismiss()
                }
                mTvTagPanelist!!.visibility = View.VISIBLE
                mTvTagAttendee!!.visibility = View.VISIBLE
                mLLAttendeeLayout!!.visibility = View.VISIBLE
                mSubTitle!!.visibility = View.GONE
            }
        }
    }

    private fun initUI() {
        val back: View = contentView.findViewById(R.id.iv_back)

        mRlvMessage = contentView.findViewById<View>(R.id.rlv_msg_sel) as RecyclerView
        mRlvAttendeeOption = contentView.findViewById(R.id.rlv_attendee_option)

        mTvTagPanelist = contentView.findViewById(R.id.tv_tag_for_panelist)
        mTvTagAttendee = contentView.findViewById(R.id.tv_tag_for_attendee)
        mLLAttendeeLayout = contentView.findViewById(R.id.ll_attendee_layout)
        mSubTitle = contentView.findViewById(R.id.tv_subtitle)

        back.setOnClickListener {
            onCustomListener?.onDismiss()
            dismiss()
        }

        // Both lists use the wrap-content manager so the popup can size itself to the rows.
        mRlvMessage!!.layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mRlvAttendeeOption.layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        initPermissionList()
    }


    interface OnCustomListener {
        fun onShow()
        fun onDismiss()
    }

    /**
     * Dismisses only for that single view id, and any other id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.docs_more_select_ids -> dismiss()
        }
    }

    /**
     * Sets each row's flag by comparing range values. For example, if option.range has the same
     * value as OnlyPublic, then row 1 in the normal and panelist lists is selected and the other
     * rows are cleared. The attendee list is matched against rangeAttendee instead.
     */
    fun setChatPermission(option: ChatSettingsOption) {
        normalInfoList.forEach {
            it.isSelect = option.range.value == it.range.value
        }

        webinarPanlistList.forEach {
            it.isSelect = option.range.value == it.range.value
        }

        webinarAttendeeList.forEach {
            it.isSelect = option.rangeAttendee.value == it.range.value
        }

        settingsAdapter?.notifyDataSetChanged()
        attendeeOptionAdapter?.notifyDataSetChanged()
    }

    fun setOnCustomDismissListener(onCustomListener: OnCustomListener?) {
        this.onCustomListener = onCustomListener
    }

    /**
     * Hides the navigation first and registers a shadow callback that forwards to onDismiss. It
     * then shows the popup at the bottom with zero offsets, and calls onShow only after
     * showAtLocation returns.
     */
    fun show(view: View?) {
        hideNavigation()
        popOutShadow(mContext) {
            onCustomListener?.onDismiss()
        }

        showAtLocation(view, Gravity.BOTTOM, 0, 0)
        onCustomListener?.onShow()
    }


}
