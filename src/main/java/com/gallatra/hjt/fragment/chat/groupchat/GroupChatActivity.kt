/*
 * Hosts the in-call group chat screen: a Compose ChatPage plus two popups, one for chat settings
 * and one for picking who a message goes to. onCreate registers with EventBus and puts an "all
 * users" entry into GroupChatCache if no sender is cached. It then attaches LiveData observers on
 * the shared ChatViewModel, builds the UI and finally builds the settings popup. View-model
 * updates flow into the popups and into the cached current sender, and sending reads that sender
 * back to choose the target id and send method. Call-end, unmute-indication and vote-invitation
 * events close the screen, and onPause passes the group id to the message filter.
 */
package com.gallatra.hjt.fragment.chat.groupchat

import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.cache.GroupChatCache
import com.gallatra.hjt.constant.enumtype.CallState
import com.gallatra.hjt.event.CallEvent
import com.gallatra.hjt.event.EmLoginSuccessEvent
import com.gallatra.hjt.event.NetworkEvent
import com.gallatra.hjt.event.VoteInvitationEvent
import com.gallatra.hjt.fragment.chat.ChatViewModel
import com.gallatra.hjt.fragment.chat.getChatViewModel
import com.gallatra.hjt.fragment.chat.getMessageByGroupIdFilter
import com.gallatra.hjt.fragment.chat.groupchat.utils.SenderInfo
import com.gallatra.hjt.fragment.chat.groupchat.utils.SenderSelectWindow
import com.gallatra.hjt.fragment.chat.groupchat.utils.SenderType
import com.gallatra.hjt.fragment.chat.groupchat.utils.SettingsPopwindow
import com.gallatra.hjt.model.ChatRangeOption
import com.gallatra.hjt.model.ChatSettingsOption
import com.gallatra.hjt.model.ConferenceMessageRole
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.utils.StatusBarUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import v3.Logger2

/**
 * Its View.OnClickListener role only hides the keyboard, and the footer callbacks send text or
 * open the sender picker.
 */
class GroupChatActivity : AppCompatActivity(), ChattingFooter.ChattingFooterListener, View.OnClickListener {
    /**
     * Created on the main looper in onCreate. onDestroy clears its queue with !!, so that relies
     * on onCreate having run.
     */
    @SuppressLint("HandlerLeak")
    private var chatHandler: Handler? = null
    /**
     * Replaced by initSettingsWindow on every role change. The settings lambda in initView
     * dereferences it with !!, relying on the updateSettingShow call at the end of onCreate.
     */
    private var settingsPopwindow: SettingsPopwindow? = null

    private val selectSenderWindow: SenderSelectWindow by lazy { SenderSelectWindow(this) }
    /**
     * Built in onCreate from the cached group id and the localized all-users label. It becomes the
     * current sender when no sender is cached, and again when the range returns to public-only
     * outside webinars.
     */
    private var defaultSenderAllUser: SenderInfo? = null
    private val chatViewModel: ChatViewModel by lazy { getChatViewModel() }
    /**
     * Used as the popup anchor and measured by the keyboard layout listener.
     */
    private val parentRoot: View by lazy { this.window.decorView }

    companion object {
        /**
         * NEW_TASK lets a non-activity context start the screen, and NO_HISTORY keeps it off the
         * back stack once the user leaves it.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, GroupChatActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Goes through the dispatcher, so the most recently added enabled callback runs. While the
     * settings popup is showing, that is its dismiss callback, which is added after initView's
     * finish callback.
     */
    private fun back() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Uses peekDecorView, which is null before the decor exists, rather than the focused view that
     * hideSoftKeyboard uses.
     */
    private fun hideInput() {
        v3.Logger2.info("hideInput")
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        val v = window.peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Any earlier popup is dismissed and dropped before a webinar or normal popup is built from
     * the cache flag.
     */
    private fun initSettingsWindow() {
        if (null != settingsPopwindow) {
            settingsPopwindow!!.dismiss()
            settingsPopwindow = null
        }
        val type = if (CacheManager.getInstance().isWebinar()) SettingsPopwindow.HOSTTYPE.WEBINAR else SettingsPopwindow.HOSTTYPE.NORMAL
        settingsPopwindow = SettingsPopwindow(this, type)
        // This captured local lets the back callback dismiss the popup it was made with, even
        // after the field is replaced.
        val popup = settingsPopwindow!!
        Logger2.info("initSettingsWindow,type $type")
        // Starts disabled, and the popup's onShow and onDismiss toggle it, so Back closes the
        // popup only while it is visible.
        val o = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                Logger2.debug("backHandler -> settingsPopwindow dismiss")
                popup.dismiss()
            }
        }
        settingsPopwindow!!.setOnCustomDismissListener(object : SettingsPopwindow.OnCustomListener {
            override fun onDismiss() {
                Logger2.debug("backHandler disable")
                o.isEnabled = false
            }

            override fun onShow() {
                Logger2.debug("backHandler enable")
                o.isEnabled = true
            }
        })

        onBackPressedDispatcher.addCallback(this,o)
    }

    private fun initView() {
        // The lambdas, in order: finish, hide keyboard and show settings at the decor view, a
        // no-op, send text, and open the sender picker.
        setContent {
            ChatPage(chatViewModel,
                { finish() },
                {
                    hideSoftKeyboard()
                    settingsPopwindow!!.show(parentRoot)
                },
                {
                },
                {
                    // Empty strings are dropped here, but whitespace-only text still goes through.
                    if (it.isNotEmpty()) {
                        sendMessageRequest(it)
                    }
                },
                {
                    onSelectSender()
                })

        }

        // Picking a member asks the view model to update the chat member with that choice;
        // dismissal does nothing.
        selectSenderWindow.setSenderListener(object : SenderSelectWindow.SenderSelectListener {
            fun onClick() {
            }

            override fun onClick(senderInfo: SenderInfo) {
                chatViewModel.requestChatMemberUpdate(senderInfo)
            }

            override fun dismissWindow() {
            }
        })

        // Enabled from the start, and it runs whenever no later-added callback, such as the
        // settings one, is enabled.
        onBackPressedDispatcher.addCallback(this,object:OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                v3.Logger2.debug("New backDispatcher call -> ")
                hideSoftKeyboard()
                finish()
            }
        })

        // Runs on every layout pass. With a decor height of 2000 and a visible bottom of 1300, the
        // gap of 700 exceeds 300 (15%), so the keyboard counts as open. A bottom of 1900 gives
        // 100, so it counts as closed.
        parentRoot.viewTreeObserver ?.addOnGlobalLayoutListener {
            val rect = Rect()
            parentRoot.getWindowVisibleDisplayFrame(rect)
            val keyboardHeight = parentRoot.height - rect.bottom
            val isOpen =  keyboardHeight > parentRoot.height * 0.15
            v3.Logger2.info("keyboardHeight $keyboardHeight isOpen $isOpen")
            chatViewModel.isKeyBoardShow = isOpen
            chatViewModel.keyBoardHeight = keyboardHeight
        }
    }

    private fun initViewModel() {
        // Every observer is bound to this activity's lifecycle.
        chatViewModel.chatRangeOptionLiveData.observe(this) {
            onChatSettingsEvent(it)
        }
        chatViewModel.chatMessageRoleLiveData.observe(this) { it1 -> onRoleChange(it1) }
        // A null range is ignored.
        chatViewModel.chatRoleRangeLiveData.observe(this) { it1 -> onRoleRangeChange(it1 ?: return@observe) }
        chatViewModel.chatMemberListLiveData.observe(this) {
            onMemberListChange(it)
        }
        chatViewModel.selectMemberLiveData.observe(this) {
            if (null != it)
                onSelectMemberChange(it)
        }
        chatViewModel.listLoadingStatusLiveData.observe(this) { onLoadingStatusChange(it) }


        chatViewModel.searchAbleLiveData.observe(this) { onSearchEnable(it) }
    }

    private fun onChatSettingsEvent(settingsOption: ChatSettingsOption) {
        v3.Logger2.info("onChatSettingsEvent $settingsOption")
        // This is a safe call because observers are attached before updateSettingShow first
        // creates the popup.
        settingsPopwindow?.setChatPermission(settingsOption)
    }


    /**
     * 成员列表loading status变化
     */
    private fun onLoadingStatusChange(memberListLoadingStatus: ChatViewModel.MemberListLoadingStatus) {
        // Any status other than FINISH shows the spinner.
        if (memberListLoadingStatus == ChatViewModel.MemberListLoadingStatus.FINISH) {
            selectSenderWindow.hideLoading()
        } else {
            selectSenderWindow.showLoading()
        }
    }

    /**
     * 成员列表listener
     */
    private fun onMemberListChange(chatMemberList: ChatViewModel.ChatMemberList) {
        //show list
        selectSenderWindow.setMemberList(chatMemberList)
    }

    /**
     * role change listener
     */
    private fun onRoleChange(role: ConferenceMessageRole) {
        v3.Logger2.info("onRoleChange $role")
        // A role change rebuilds the settings popup and refreshes the member list.
        updateSettingShow()
        chatViewModel.requestChatMemberUpdate()
    }

    /**
     * rangeChange listener
     */
    private fun onRoleRangeChange(chatRangeOption: ChatRangeOption) {
        v3.Logger2.info("onRoleRangeChange $chatRangeOption")

        //disable
        if (chatRangeOption is ChatRangeOption.AllDisabled) {
            // When every range is disabled, the sender picker is closed.
            selectSenderWindow.dismiss()
        }

        //如果成员列表恢复默认,则重新设置默认聊天成员
        if (!CacheManager.getInstance().isWebinar() && chatRangeOption is ChatRangeOption.OnlyPublic) {
            GroupChatCache.getInstance().setCurrentSender(defaultSenderAllUser)
        }
        chatViewModel.requestChatMemberUpdate()
    }

    /**
     * enable search
     */
    private fun onSearchEnable(aBoolean: Boolean) {
        selectSenderWindow.setSearchEnabled(aBoolean)
    }

    /**
     * selector member change listener
     */
    private fun onSelectMemberChange(senderInfo: SenderInfo?) {
        // A null selection falls back to the all-users entry. The !! throws if onCreate has not
        // yet built that entry.
        val memberInfoNow = senderInfo ?: defaultSenderAllUser
        Logger2.info("onSelectMemberChange" + memberInfoNow!!.name +" "+memberInfoNow!!.type)
        GroupChatCache.getInstance().setCurrentSender(memberInfoNow)
    }

    private fun sendMessageRequest(message: String) {
        // When the cache reports sending is not allowed, the message is dropped without feedback.
        if (GroupChatCache.getInstance().canSend()) {
            EVSDK.getInstance().appService.imUserInfo
            val toUser = GroupChatCache.getInstance().getCurrentSender()
            // The target id and the send method both come from the current sender's type.
            val groupId = toUser.getMsgIdByType()
            val sendMsgMethod = getSendMsgMethod(toUser.type)
            sendMsgMethod.sendMessage(groupId, message)
        }
    }

    private fun updateSettingShow() {
        // The view model is updated first, then the popup is rebuilt with the current webinar
        // flag.
        chatViewModel.updateSettingShow()
        initSettingsWindow()
    }

    @SuppressLint("RestrictedApi")
    fun hideSoftKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        if (view != null && view.windowToken != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStateEvent(event: CallEvent) {
        // IDLE call state closes the chat.
        if (event.callState == CallState.IDLE) {
            finish()
        }
    }

    override fun onClick(v: View) {
        hideSoftKeyboard()
    }

    /**
     * Order matters: the default sender exists before observers can fall back to it, and
     * updateSettingShow runs last so the popup exists before the user can tap settings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loop = Looper.getMainLooper()
        chatHandler = object : Handler(loop) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
            }
        }
        // BEHIND takes the orientation of the activity beneath this one.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        EventBus.getDefault().register(this)
        val groupId = GroupChatCache.getInstance().getGroupId()
        //set all user deafult
        defaultSenderAllUser = SenderInfo("", groupId, baseContext.getString(R.string.to_all_user), true, SenderType.ALL_USER)
        // Seeds the sender only when none is cached, so an earlier choice survives reopening the
        // screen.
        if (GroupChatCache.getInstance().getSenderInfo() == null) GroupChatCache.getInstance().setCurrentSender(defaultSenderAllUser)
        v3.Logger2.info("onCreate()")
        setContentView(R.layout.activity_group_chat)
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        initViewModel()
        initView()
        updateSettingShow()
    }

    override fun onDestroy() {
        // The handler queue is cleared and the activity is unregistered from EventBus before the
        // base teardown.
        chatHandler!!.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmLoginSuccessEvent(event: EmLoginSuccessEvent?) {
        v3.Logger2.info(" onEmLoginSuccessEvent ")
    }

    override fun onInEditMode() {}
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkEvent(event: NetworkEvent) {
        // Only this exact code string closes the screen, using the same Back path as a key press.
        if (event.code == "UnmuteAudioIndication") {
            back()
        }
    }

    override fun onPause() {
        v3.Logger2.info("onPause()")
        super.onPause()
        hideSoftKeyboard()
        val groupId = GroupChatCache.getInstance().getGroupId()
        // Each time the screen leaves the foreground, the current group id is passed to the
        // message filter.
        getMessageByGroupIdFilter(groupId)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSelectSender() {
        // The keyboard is hidden both before and after the picker opens, and refreshing starts
        // first so the list can reload.
        hideInput()
        EVSDK.getInstance().appService.startRefreshing()
        selectSenderWindow.show(parentRoot)
        hideInput()
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    override fun onSendTextMessageRequest(text: CharSequence) {
        sendMessageRequest(text.toString())
    }

    override fun onStart() {
        v3.Logger2.info("onStart()")
        super.onStart()
        // Also hides the keyboard whenever the screen becomes visible again.
        hideSoftKeyboard()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoteInvitationEvent(event: VoteInvitationEvent) {
        // Any non-null vote id closes the chat through the Back path.
        if (null != event.voteid) {
            v3.Logger2.info("Conversation VoteInvitationEvent : ${event.voteid}")
            back()
        }
    }

}
