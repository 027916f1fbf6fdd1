/*
 * Shows an in-call menu as a focusable popup holding a grid of eleven fixed rows, built once in
 * the constructor from cached call, audio and feature state. The companion indices address rows in
 * data by position, so they must match the order of the data.add calls in initView. The public
 * show and set methods change a row's bean in place and call notifyItemChanged for that index so
 * the adapter rebinds it, and setLayout sizes the grid from how many rows are visible. A tap runs
 * setOnClick, which routes the index to the CallController, and then closes the popup.
 */
package com.gallatra.hjt.call

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.cache.GroupChatCache
import com.gallatra.hjt.model.FeatureSupport
import com.gallatra.hjt.model.MoreBean
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.utils.ViewStyleUtils
import v3.Logger2

class ConfMorePopWindow(private val context: Context,
                        private var controller: CallController?) : PopupWindow(context) {
    private var mPopView: View? = null
    private var mMoreImg: RelativeLayout? = null
    private var mRecyclerMore: RecyclerView? = null
    private var confMoreAdapter: ConfMoreAdapter? = null
    /**
     * Holds the rows in fixed index order; the adapter receives this same list, so field changes
     * on a bean show up once notifyItem rebinds that index.
     */
    private val data: SnapshotStateList<MoreBean> = mutableStateListOf<MoreBean>()
    /**
     * Read once at construction; when it is null every feature-dependent row in initView is
     * treated as enabled.
     */
    private val featureSupport: FeatureSupport? = CacheManager.getInstance().featureSupport
    
    init {
        initView(context)
        setPopupWindow()
    }

    private fun initView(context: Context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.more_pop_window, null)
        val localViewEnable = featureSupport == null || featureSupport.isCameraEnabled
        mMoreImg = if(mPopView != null) mPopView!!.findViewById(R.id.img_more_container) else  null
        val audioSettingEnable = if(featureSupport == null) true else featureSupport.isEnableAudioSwitchByConfig
        val renameEnabled = featureSupport == null || featureSupport.isSitenameIsChangeable

        data.add(MoreBean(R.drawable.close_video,
                R.drawable.open_video,
                context.getString(R.string.open_video_h),
                localViewEnable,
                CacheManager.getInstance().isLocalVideoMuted.not()))
        // Row 1 is tied to audio mute: setOnClick toggles mute and refreshes its icon from
        // AudioSettingsCache.
        data.add(MoreBean(R.drawable.layout_normal,
                R.drawable.layout_gallery,
                context.getString(R.string.main_layout_perspeaker),
                CacheManager.getInstance().isGalleryLayout,
                AudioSettingsCache.getInstance().isAudioMuted.not()))

        data.add(MoreBean(R.drawable.audio_settings,
                R.drawable.audio_only_mode,
                context.getString(R.string.audio_settings),
                audioSettingEnable,
                true))
        val mChatItem = MoreBean(R.drawable.desktop_share_disabled_icon,
                null,
                context.getString(R.string.group_chat),
                true,
                true)
        // The unread count is asked from the SDK only when a chat group id exists; otherwise the
        // bean keeps its own default count.
        val currentChatGroupId = GroupChatCache.getInstance().getCurrentChatGroupId()
        if (!TextUtils.isEmpty(currentChatGroupId)) {
            mChatItem.unreadMessageCont = (EVSDK.getInstance().appService.getUnreadMessage(currentChatGroupId))
        }
        data.add(mChatItem)

        data.add(MoreBean(R.drawable.lay_mode,
                null,
                context.getString(R.string.main_layout_delay),
                CacheManager.getInstance().isMeetingDelayEnabled,
                true))


        data.add(MoreBean(R.drawable.icon_menu_rename,
                null,
                context.getString(R.string.rename),
                renameEnabled,
                true))

        data.add(MoreBean(R.drawable.icon_menu_virtual_bg,
                null,
                context.getString(R.string.virtual_bg),
                true,
                true))

        data.add(MoreBean(R.drawable.icon_menu_hands_up,
                null,
                context.getString(R.string.hands_up),
                true,
                true))

        data.add(MoreBean(R.drawable.icon_menu_sign_in,
                null,
                context.getString(R.string.sign_in),
                false,
                true))


        data.add(MoreBean(R.drawable.icon_menu_vote,
                null,
                context.getString(R.string.vote),
                false,
                true))

        data.add(MoreBean(R.drawable.icon_menu_hands_up,
                null,
                context.getString(R.string.request_host),
                false,
                true))

        mRecyclerMore = if(mPopView != null) mPopView!!.findViewById(R.id.recycler_more) else null
        // Starts with four columns; setLayout later replaces this manager with one sized to the
        // visible row count.
        val layoutManager = StaggeredGridLayoutManager(4, RecyclerView.VERTICAL)
        confMoreAdapter = ConfMoreAdapter(data, context)
        mRecyclerMore!!.setAdapter(confMoreAdapter)
        mRecyclerMore!!.setLayoutManager(layoutManager)
        ViewStyleUtils.applyRecyclerStyle(mRecyclerMore,
                Color.parseColor("#313131"),
                8,
                Color.parseColor("#60000000"),
                10,
                0,
                0)
        // The row's action runs before dismiss, so it executes while the popup is still showing.
        confMoreAdapter?.setOnItemClickListener { pos: Int ->
            Logger2.info("OnItemClickListener : $pos")
            setOnClick(pos)
            dismiss()
        }
    }

    /**
     * Does nothing while the adapter is still null, which is only the case before initView has
     * created it.
     */
    private fun notifyItem(pos: Int) {
        confMoreAdapter?.notifyItemChanged(pos)
    }

    fun showLocalView(show: Boolean) {
        data[TOOLBAR_LOCAL_VIEW].isShow = show
        notifyItem(TOOLBAR_LOCAL_VIEW)
    }

    fun showLayoutView(show: Boolean) {
        data[TOOLBAR_LAYOUT_MODE].isShow = show
        notifyItem(TOOLBAR_LAYOUT_MODE)
    }

    fun showAudioMode(show: Boolean) {
        // Audio-only on arrives as show false: e.g. show false sets isImgSelect true and the
        // audio_only_mode_close label, while show true restores the audio_settings label.
        data[TOOLBAR_VIEW_MODE].isImgSelect = show.not()
        data[TOOLBAR_VIEW_MODE].name =
                if (!show) context.getString(R.string.audio_only_mode_close) else context.getString(
                        R.string.audio_settings)
        notifyItem(TOOLBAR_VIEW_MODE)
    }

    fun showChat(show: Boolean) {
        data[TOOLBAR_CHAT].isShow = show
        notifyItem(TOOLBAR_CHAT)
    }

    fun showMeetingDelayBtn(show: Boolean) {
        data[TOOLBAR_MEETING_DELAY].isShow = show
        notifyItem(TOOLBAR_MEETING_DELAY)
    }

    private fun setLocalViewState() {
        if (controller != null) {
            // imageShow is true while local video is on; e.g. muted false gives imageShow true,
            // the open_video_h label and setLocalVideoEnabled(false), so the tap asks the
            // controller for the opposite of the cached state.
            val imageShow = CacheManager.getInstance().isLocalVideoMuted.not()
            data[TOOLBAR_LOCAL_VIEW].isImgSelect = imageShow
            data[TOOLBAR_LOCAL_VIEW].name = context.getString(if (imageShow) R.string.open_video_h else R.string.close_video_h)
            notifyItem(TOOLBAR_LOCAL_VIEW)
            controller!!.setLocalVideoEnabled(!imageShow)
        }
    }

    /**
     * 设置弹出菜单的点击事件
     *
     * @param position
     */
    private fun setOnClick(position: Int) {
        // Positions are the companion indices; a position with no branch, such as TOOLBAR_SIGN_IN,
        // does nothing here and the popup still closes. Every branch does nothing while controller
        // is null.
        when (position) {
            TOOLBAR_LOCAL_VIEW -> setLocalViewState()
            TOOLBAR_LAYOUT_MODE -> if (controller != null) {
                // The icon is set after toggleMute from AudioSettingsCache, so it reflects
                // whatever mute state that cache holds once the call returns.
                controller!!.toggleMute()
                data[TOOLBAR_LAYOUT_MODE].isImgSelect = AudioSettingsCache.getInstance().isAudioMuted.not()
                notifyItem(TOOLBAR_LAYOUT_MODE)
            }

            TOOLBAR_VIEW_MODE -> if (controller != null) {
                // Requests the opposite of the cached audio-only flag; the row's icon and label
                // change only when showAudioMode is called.
                controller!!.setAudioOnlyMode(CacheManager.getInstance().isAudioOnlyMode.not())
            }

            TOOLBAR_MEETING_DELAY -> if (controller != null) {
                controller!!.showMeetingDelay()
            }

            TOOLBAR_UPDATE_NAME -> if (controller != null) {
                controller!!.renameParticipant()
            }

            TOOLBAR_VIRTUAL_BACKGROUND -> if (controller != null) {
                controller!!.toggleVirtualBackground()
            }

            TOOLBAR_HANDS_UP -> if (controller != null) {
                controller!!.toggleHandUp()
            }

            TOOLBAR_VOTE -> if (controller != null) {
                controller!!.openVote()
            }

            TOOLBAR_CHAT -> if (controller != null) {
                controller!!.openChat()
            }

            TOOLBAR_ALLOW_REQUEST_HOST -> if (controller != null) {
                controller!!.toggleAllowRequestHost()
            }
        }
    }
    
    private fun setPopupWindow() {
        contentView = mPopView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable so the popup receives key input while shown; the transparent background means
        // only the list's own styled background is visible.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setLayout(rightMargin: Int) {
        // Counts rows whose isShow is true to pick a column count capped at four; e.g. six visible
        // rows give four columns, two give two. Needs initView to have found both the container
        // and the list, or the !! calls throw.
        var count = 0
        for (i in data.indices) {
            if (data[i].isShow) {
                count++
            }
        }
        val columnCount = minOf(count, 4)
        val layoutParams = mMoreImg!!.layoutParams as RelativeLayout.LayoutParams
        layoutParams.rightMargin = rightMargin
        mMoreImg!!.layoutParams = layoutParams
        val layoutManager = StaggeredGridLayoutManager(columnCount, RecyclerView.VERTICAL)
        mRecyclerMore!!.setLayoutManager(layoutManager)
    }

    fun updateList() {
        // True only when a conference is active and audio-only mode is on.
        val isAudioMode = CacheManager.getInstance()
                .isConferenceActive && CacheManager.getInstance().isAudioOnlyMode
        // Audio-only mode sends and shows no video: no camera or background rows then.
        showLocalView(!isAudioMode)
        showVirtualBg(!isAudioMode)
    }

    private fun showVirtualBg(show: Boolean) {
        data[TOOLBAR_VIRTUAL_BACKGROUND].isShow = show
        notifyItem(TOOLBAR_VIRTUAL_BACKGROUND)
    }

    fun showHandUp(show: Boolean) {
        // The hand-up row stays hidden outside an active conference even when show is true.
        data[TOOLBAR_HANDS_UP].isShow = (CacheManager.getInstance().isConferenceActive && show)
        notifyItem(TOOLBAR_HANDS_UP)
    }

    /**
     * These getters report the row's isShow flag, not whether the feature itself is active.
     */
    fun getHandUpState(): Boolean {
        return data[TOOLBAR_HANDS_UP].isShow
    }

    fun getRenameShow(): Boolean {
        return data[TOOLBAR_UPDATE_NAME].isShow
    }

    fun getVoteState(): Boolean {
        return data[TOOLBAR_VOTE].isShow
    }

    fun setUnreadMessageCount(count: Int) {
        // Only the row at TOOLBAR_CHAT, index 3, is drawn with a badge by ConfMoreAdapter, which
        // is why the count is stored on that bean.
        data[TOOLBAR_CHAT].unreadMessageCont = count
        notifyItem(TOOLBAR_CHAT)
    }

    fun setShowRequestHost(allow: Boolean) {
        data[TOOLBAR_ALLOW_REQUEST_HOST].isShow = allow
        notifyItem(TOOLBAR_ALLOW_REQUEST_HOST)
    }

    fun showVote(show: Boolean) {
        data[TOOLBAR_VOTE].isShow = show
        notifyItem(TOOLBAR_VOTE)
    }

    companion object {
        /**
         * Adding or reordering rows means updating these values, the add order in initView, and
         * the index 3 that ConfMoreAdapter checks for the badge.
         */
        private const val TOOLBAR_LOCAL_VIEW : Int = 0
        private const val TOOLBAR_LAYOUT_MODE: Int = 1
        private const val TOOLBAR_VIEW_MODE: Int = 2
        private const val TOOLBAR_CHAT: Int = 3
        private const val TOOLBAR_MEETING_DELAY: Int= 4
        private const val TOOLBAR_UPDATE_NAME: Int = 5
        private const val TOOLBAR_VIRTUAL_BACKGROUND: Int = 6
        private const val TOOLBAR_HANDS_UP: Int = 7
        private const val TOOLBAR_SIGN_IN: Int = 8
        private const val TOOLBAR_VOTE: Int = 9
        private const val TOOLBAR_ALLOW_REQUEST_HOST: Int = 10
    }
}
