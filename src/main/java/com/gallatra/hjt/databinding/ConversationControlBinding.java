/*
 * Inflates the conversation_control layout and gathers 53 references into one immutable holder.
 * These are 51 child views found by id, one LayoutMeetingExtendBinding built from an included
 * subtree, and the root itself, which is exposed both through getRoot() and as footerLayout.
 * inflate builds the view tree and hands it to bind. bind walks the ids in a fixed order, stops at
 * the first one that is absent and throws with its resource name, so it never builds a partly
 * filled binding. The private constructor only stores what bind passes it, and the argument order
 * in bind's call must match the parameter order exactly.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gallatra.hjt.R;
import com.gallatra.hjt.fragment.chat.groupchat.BarrageSoftKey;

/**
 * 视图绑定类。
 */
public final class ConversationControlBinding implements ViewBinding {
    /**
     * 顶部栏布局。
     */
    @NonNull
    public final LinearLayout topBarLayout;

    /**
     * 呼叫控制布局。
     */
    @NonNull
    public final LinearLayout callControlsLayout;

    /**
     * 静音布局。
     */
    @NonNull
    public final LinearLayout muteLayout;

    /**
     * 分隔视图。
     */
    @NonNull
    public final View dividerView;

    /**
     * 弹幕软键盘。
     */
    @NonNull
    public final BarrageSoftKey barrageKey;

    /**
     * 弹幕图标图片视图。
     */
    @NonNull
    public final ImageView barrageIcon;

    /**
     * 头部布局。
     */
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * 状态布局。
     */
    @NonNull
    public final LinearLayout statusLayout;

    /**
     * 姓名文本视图。
     */
    @NonNull
    public final TextView nameText;

    /**
     * 时间文本视图。
     */
    @NonNull
    public final TextView timeText;

    /**
     * 状态文本视图。
     */
    @NonNull
    public final TextView stateText;

    /**
     * 尾部布局。
     */
    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * 计数文本视图。
     */
    @NonNull
    public final TextView countText;

    /**
     * 信号图标图片视图。
     */
    @NonNull
    public final ImageView signalIcon;

    /**
     * 底部栏布局。
     */
    @NonNull
    public final LinearLayout bottomBarLayout;

    /**
     * 视图分页器。
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * 会议扩展Include。
     */
    @NonNull
    public final LayoutMeetingExtendBinding meetingExtendInclude;

    /**
     * 持续时间文本视图。
     */
    @NonNull
    public final TextView durationText;

    /**
     * 麦克风图标图片视图。
     */
    @NonNull
    public final ImageView micIcon;

    /**
     * 相机图标图片视图。
     */
    @NonNull
    public final ImageView cameraIcon;

    /**
     * 扬声器图标图片视图。
     */
    @NonNull
    public final ImageView speakerIcon;

    /**
     * 分享布局。
     */
    @NonNull
    public final RelativeLayout shareLayout;

    /**
     * 分享图标图片视图。
     */
    @NonNull
    public final ImageView shareIcon;

    /**
     * 记录布局。
     */
    @NonNull
    public final LinearLayout recordLayout;

    /**
     * 记录图标图片视图。
     */
    @NonNull
    public final ImageView recordIcon;

    /**
     * 结束呼叫图标图片视图。
     */
    @NonNull
    public final ImageView endCallIcon;

    /**
     * 举手图标图片视图。
     */
    @NonNull
    public final ImageView handIcon;

    /**
     * 编写覆盖层。
     */
    @NonNull
    public final ComposeView composeOverlay;

    /**
     * 聊天布局。
     */
    @NonNull
    public final LinearLayout chatLayout;

    /**
     * 邀请布局。
     */
    @NonNull
    public final LinearLayout inviteLayout;

    /**
     * 邀请文本视图。
     */
    @NonNull
    public final TextView inviteText;

    /**
     * 编写弹幕。
     */
    @NonNull
    public final ComposeView composeBarrage;

    /**
     * 引脚图标图片视图。
     */
    @NonNull
    public final ImageView pinIcon;

    /**
     * 举手文本视图。
     */
    @NonNull
    public final TextView raiseHandText;

    /**
     * 锁定文本视图。
     */
    @NonNull
    public final TextView lockText;

    /**
     * 状态文本视图。
     */
    @NonNull
    public final TextView statusText;

    /**
     * 已用计时器视图。
     */
    @NonNull
    public final Chronometer elapsedChronometer;

    /**
     * 网络布局。
     */
    @NonNull
    public final RelativeLayout networkLayout;

    /**
     * 网络分隔视图。
     */
    @NonNull
    public final View networkDivider;

    /**
     * 说话布局。
     */
    @NonNull
    public final RelativeLayout speakingLayout;

    /**
     * 侧面布局。
     */
    @NonNull
    public final LinearLayout sideLayout;

    /**
     * 侧面文本视图。
     */
    @NonNull
    public final TextView sideText;

    /**
     * 网格布局A。
     */
    @NonNull
    public final LinearLayout gridLayoutA;

    /**
     * 网格布局B。
     */
    @NonNull
    public final LinearLayout gridLayoutB;

    /**
     * 网格布局C。
     */
    @NonNull
    public final LinearLayout gridLayoutC;

    /**
     * 网格布局D。
     */
    @NonNull
    public final LinearLayout gridLayoutD;

    /**
     * 网格布局E。
     */
    @NonNull
    public final LinearLayout gridLayoutE;

    /**
     * 网格布局F。
     */
    @NonNull
    public final LinearLayout gridLayoutF;

    /**
     * 网格图标A。
     */
    @NonNull
    public final ImageView gridIconA;

    /**
     * 网格图标B。
     */
    @NonNull
    public final ImageView gridIconB;

    /**
     * 网格图标C。
     */
    @NonNull
    public final ImageView gridIconC;

    /**
     * 底部行布局。
     */
    @NonNull
    public final LinearLayout bottomRowLayout;

    /**
     * 底部行文本视图。
     */
    @NonNull
    public final TextView bottomRowText;

    /**
     * 根布局。
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * 构造函数。
     *
     * @param rootLayout 根布局
     * @param topBarLayout 顶部栏布局
     * @param callControlsLayout 呼叫控制布局
     * @param muteLayout 静音布局
     * @param dividerView 分隔视图
     * @param barrageKey 弹幕软键盘
     * @param barrageIcon 弹幕图标图片视图
     * @param headerLayout 头部布局
     * @param statusLayout 状态布局
     * @param nameText 姓名文本视图
     * @param timeText 时间文本视图
     * @param stateText 状态文本视图
     * @param footerLayout 尾部布局
     * @param countText 计数文本视图
     * @param signalIcon 信号图标图片视图
     * @param bottomBarLayout 底部栏布局
     * @param viewPager 视图分页器
     * @param meetingExtendInclude 会议扩展Include
     * @param durationText 持续时间文本视图
     * @param micIcon 麦克风图标图片视图
     * @param cameraIcon 相机图标图片视图
     * @param speakerIcon 扬声器图标图片视图
     * @param shareLayout 分享布局
     * @param shareIcon 分享图标图片视图
     * @param recordLayout 记录布局
     * @param recordIcon 记录图标图片视图
     * @param endCallIcon 结束呼叫图标图片视图
     * @param handIcon 举手图标图片视图
     * @param composeOverlay 编写覆盖层
     * @param chatLayout 聊天布局
     * @param inviteLayout 邀请布局
     * @param inviteText 邀请文本视图
     * @param composeBarrage 编写弹幕
     * @param pinIcon 引脚图标图片视图
     * @param raiseHandText 举手文本视图
     * @param lockText 锁定文本视图
     * @param statusText 状态文本视图
     * @param elapsedChronometer 已用计时器视图
     * @param networkLayout 网络布局
     * @param networkDivider 网络分隔视图
     * @param speakingLayout 说话布局
     * @param sideLayout 侧面布局
     * @param sideText 侧面文本视图
     * @param gridLayoutA 网格布局A
     * @param gridLayoutB 网格布局B
     * @param gridLayoutC 网格布局C
     * @param gridLayoutD 网格布局D
     * @param gridLayoutE 网格布局E
     * @param gridLayoutF 网格布局F
     * @param gridIconA 网格图标A
     * @param gridIconB 网格图标B
     * @param gridIconC 网格图标C
     * @param bottomRowLayout 底部行布局
     * @param bottomRowText 底部行文本视图
     */
    private ConversationControlBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout topBarLayout, @NonNull LinearLayout callControlsLayout,
            @NonNull LinearLayout muteLayout, @NonNull View dividerView,
            @NonNull BarrageSoftKey barrageKey, @NonNull ImageView barrageIcon,
            @NonNull RelativeLayout headerLayout, @NonNull LinearLayout statusLayout,
            @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView stateText,
            @NonNull RelativeLayout footerLayout, @NonNull TextView countText,
            @NonNull ImageView signalIcon, @NonNull LinearLayout bottomBarLayout,
            @NonNull ViewPager viewPager, @NonNull LayoutMeetingExtendBinding meetingExtendInclude,
            @NonNull TextView durationText, @NonNull ImageView micIcon,
            @NonNull ImageView cameraIcon, @NonNull ImageView speakerIcon,
            @NonNull RelativeLayout shareLayout, @NonNull ImageView shareIcon,
            @NonNull LinearLayout recordLayout, @NonNull ImageView recordIcon,
            @NonNull ImageView endCallIcon, @NonNull ImageView handIcon,
            @NonNull ComposeView composeOverlay, @NonNull LinearLayout chatLayout,
            @NonNull LinearLayout inviteLayout, @NonNull TextView inviteText,
            @NonNull ComposeView composeBarrage, @NonNull ImageView pinIcon,
            @NonNull TextView raiseHandText, @NonNull TextView lockText,
            @NonNull TextView statusText, @NonNull Chronometer elapsedChronometer,
            @NonNull RelativeLayout networkLayout, @NonNull View networkDivider,
            @NonNull RelativeLayout speakingLayout, @NonNull LinearLayout sideLayout,
            @NonNull TextView sideText, @NonNull LinearLayout gridLayoutA,
            @NonNull LinearLayout gridLayoutB, @NonNull LinearLayout gridLayoutC,
            @NonNull LinearLayout gridLayoutD, @NonNull LinearLayout gridLayoutE,
            @NonNull LinearLayout gridLayoutF, @NonNull ImageView gridIconA,
            @NonNull ImageView gridIconB, @NonNull ImageView gridIconC,
            @NonNull LinearLayout bottomRowLayout, @NonNull TextView bottomRowText) {
        // Positional storage of 54 arguments. Many neighbours share a type: six LinearLayout grid
        // layouts, three ImageView grid icons, and long runs of TextViews and LinearLayouts.
        // Swapping two same-typed arguments in bind's constructor call still compiles and silently
        // wires those fields to the wrong views, so any reordering here must be mirrored there.
        this.rootLayout = rootLayout;
        this.topBarLayout = topBarLayout;
        this.callControlsLayout = callControlsLayout;
        this.muteLayout = muteLayout;
        this.dividerView = dividerView;
        // barrageKey is typed as the app's own BarrageSoftKey class, so callers get that class's
        // API directly without casting.
        this.barrageKey = barrageKey;
        this.barrageIcon = barrageIcon;
        this.headerLayout = headerLayout;
        this.statusLayout = statusLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.stateText = stateText;
        // footerLayout receives the root view passed in from bind, so this field and rootLayout
        // hold the same object.
        this.footerLayout = footerLayout;
        this.countText = countText;
        this.signalIcon = signalIcon;
        this.bottomBarLayout = bottomBarLayout;
        this.viewPager = viewPager;
        // Stores the nested binding, not the raw included view. The include's inner views are
        // reached through this object's own fields.
        this.meetingExtendInclude = meetingExtendInclude;
        this.durationText = durationText;
        this.micIcon = micIcon;
        this.cameraIcon = cameraIcon;
        this.speakerIcon = speakerIcon;
        this.shareLayout = shareLayout;
        this.shareIcon = shareIcon;
        this.recordLayout = recordLayout;
        this.recordIcon = recordIcon;
        this.endCallIcon = endCallIcon;
        this.handIcon = handIcon;
        // composeOverlay and composeBarrage are held only as ComposeView references; this class
        // does not set content on them.
        this.composeOverlay = composeOverlay;
        this.chatLayout = chatLayout;
        this.inviteLayout = inviteLayout;
        this.inviteText = inviteText;
        this.composeBarrage = composeBarrage;
        this.pinIcon = pinIcon;
        this.raiseHandText = raiseHandText;
        this.lockText = lockText;
        this.statusText = statusText;
        // Only the reference is kept; this class neither starts nor configures the Chronometer.
        this.elapsedChronometer = elapsedChronometer;
        this.networkLayout = networkLayout;
        this.networkDivider = networkDivider;
        this.speakingLayout = speakingLayout;
        this.sideLayout = sideLayout;
        this.sideText = sideText;
        this.gridLayoutA = gridLayoutA;
        this.gridLayoutB = gridLayoutB;
        this.gridLayoutC = gridLayoutC;
        this.gridLayoutD = gridLayoutD;
        this.gridLayoutE = gridLayoutE;
        this.gridLayoutF = gridLayoutF;
        this.gridIconA = gridIconA;
        this.gridIconB = gridIconB;
        this.gridIconC = gridIconC;
        this.bottomRowLayout = bottomRowLayout;
        // Last assignment; after this every public field refers to a view or binding that bind
        // checked for presence.
        this.bottomRowText = bottomRowText;
    }

    /**
     * 获取根视图。
     *
     * @return 根视图
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object as footerLayout, because bind assigns the root to both.
        return rootLayout;
    }

    /**
     * 解析布局。
     *
     * @param inflater 布局解析器
     * @return 视图绑定
     */
    @NonNull
    public static ConversationControlBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach mean the inflater has no parent to build LayoutParams from,
        // so the root's layout_width and layout_height are not applied until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * 解析布局。
     *
     * @param inflater 布局解析器
     * @param parent 父容器
     * @param attachToParent 是否附加到父容器
     * @return 视图绑定
     */
    @NonNull
    public static ConversationControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. Supplying parent still lets
        // the inflater create LayoutParams for the root, and the call returns the layout root
        // rather than parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.conversation_control, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise the addView call throws
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every creation path ends in this one bind, so the required-view checks below apply
        // equally to inflated and externally supplied trees.
        return bind(root);
    }

    /**
     * 绑定视图。
     *
     * @param rootView 根视图
     * @return 视图绑定
     */
    @NonNull
    public static ConversationControlBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a break leaves the block it still holds
        // the id of the view that was not found.
        int id;
        // Labeled block: any break skips the return and falls through to the throw after the
        // block. The constructor runs only when all 52 lookups inside succeed.
        missingId: {
            id = R.id.top_bar_layout;
            // findChildViewById has a generic return type, so a view that has this id but a
            // different class fails here with a ClassCastException rather than with the
            // missing-view message.
            LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (topBarLayout == null) {
                break missingId;
            }

            id = R.id.call_controls_layout;
            // Each lookup follows the same pattern: set id, look up the view, break on null. The
            // order of these steps decides which id is reported when several are absent.
            LinearLayout callControlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (callControlsLayout == null) {
                break missingId;
            }

            id = R.id.mute_layout;
            LinearLayout muteLayout = ViewBindings.findChildViewById(rootView, id);
            if (muteLayout == null) {
                break missingId;
            }

            id = R.id.divider_view;
            // Typed as plain View, so any view class is accepted for divider_view and this
            // assignment cannot fail a cast.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.barrage_key;
            // The view with the barrage_key id must be a BarrageSoftKey or a subclass of it; any
            // other class fails the implicit cast on this assignment.
            BarrageSoftKey barrageKey = ViewBindings.findChildViewById(rootView, id);
            if (barrageKey == null) {
                break missingId;
            }

            id = R.id.barrage_icon;
            ImageView barrageIcon = ViewBindings.findChildViewById(rootView, id);
            if (barrageIcon == null) {
                break missingId;
            }

            id = R.id.header_layout;
            // headerLayout is a RelativeLayout while the surrounding containers are LinearLayouts;
            // the layout file must keep those classes for these ids, or the assignments fail the
            // cast.
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.status_layout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.state_text;
            TextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            // No lookup and no null check: footerLayout is the root itself. id still holds
            // state_text's id at this point, which causes no harm because no break can happen
            // before id is set again. A non-RelativeLayout root fails with a ClassCastException
            // here, before any later lookup.
            RelativeLayout footerLayout = (RelativeLayout) rootView;

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.signal_icon;
            ImageView signalIcon = ViewBindings.findChildViewById(rootView, id);
            if (signalIcon == null) {
                break missingId;
            }

            id = R.id.bottom_bar_layout;
            LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // A ViewPager subclass in the layout also satisfies this assignment; a plain View with
            // this id does not.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.meeting_extend_include;
            // The include is fetched as a plain View because only its presence is checked here.
            // Its inner views are resolved in the next step.
            View meetingExtendInclude = ViewBindings.findChildViewById(rootView, id);
            if (meetingExtendInclude == null) {
                break missingId;
            }
            // LayoutMeetingExtendBinding.bind runs against the included subtree, so that binding
            // checks the include's own required views. id is not updated by this call, and any
            // exception that bind throws propagates out of this method unchanged.
            LayoutMeetingExtendBinding binding_meetingExtendInclude = LayoutMeetingExtendBinding.bind(meetingExtendInclude);

            id = R.id.duration_text;
            // From here on the lookups resume the standard pattern, with id reset before each one.
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.mic_icon;
            ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
            if (micIcon == null) {
                break missingId;
            }

            id = R.id.camera_icon;
            ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (cameraIcon == null) {
                break missingId;
            }

            id = R.id.speaker_icon;
            ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
            if (speakerIcon == null) {
                break missingId;
            }

            id = R.id.share_layout;
            RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.share_icon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.record_layout;
            LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordLayout == null) {
                break missingId;
            }

            id = R.id.record_icon;
            ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
            if (recordIcon == null) {
                break missingId;
            }

            id = R.id.end_call_icon;
            ImageView endCallIcon = ViewBindings.findChildViewById(rootView, id);
            if (endCallIcon == null) {
                break missingId;
            }

            id = R.id.hand_icon;
            ImageView handIcon = ViewBindings.findChildViewById(rootView, id);
            if (handIcon == null) {
                break missingId;
            }

            id = R.id.compose_overlay;
            // A ComposeView is an ordinary View to the lookup, so the same presence and class
            // rules apply as for the classic widgets.
            ComposeView composeOverlay = ViewBindings.findChildViewById(rootView, id);
            if (composeOverlay == null) {
                break missingId;
            }

            id = R.id.chat_layout;
            LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatLayout == null) {
                break missingId;
            }

            id = R.id.invite_layout;
            LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
            if (inviteLayout == null) {
                break missingId;
            }

            id = R.id.invite_text;
            TextView inviteText = ViewBindings.findChildViewById(rootView, id);
            if (inviteText == null) {
                break missingId;
            }

            id = R.id.compose_barrage;
            // The second ComposeView has its own id, so the two Compose hosts can be present or
            // absent independently, and each one is required.
            ComposeView composeBarrage = ViewBindings.findChildViewById(rootView, id);
            if (composeBarrage == null) {
                break missingId;
            }

            id = R.id.pin_icon;
            ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
            if (pinIcon == null) {
                break missingId;
            }

            id = R.id.raise_hand_text;
            TextView raiseHandText = ViewBindings.findChildViewById(rootView, id);
            if (raiseHandText == null) {
                break missingId;
            }

            id = R.id.lock_text;
            TextView lockText = ViewBindings.findChildViewById(rootView, id);
            if (lockText == null) {
                break missingId;
            }

            id = R.id.status_text;
            // statusText and stateText are separate ids and separate fields, even though both are
            // TextViews. Confusing them in the constructor call would compile.
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.elapsed_chronometer;
            // The view must be a Chronometer or a subclass of it for the implicit cast on this
            // assignment to succeed.
            Chronometer elapsedChronometer = ViewBindings.findChildViewById(rootView, id);
            if (elapsedChronometer == null) {
                break missingId;
            }

            id = R.id.network_layout;
            RelativeLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
            if (networkLayout == null) {
                break missingId;
            }

            id = R.id.network_divider;
            // Like divider_view, network_divider is typed as plain View, so only its presence is
            // checked, not its class.
            View networkDivider = ViewBindings.findChildViewById(rootView, id);
            if (networkDivider == null) {
                break missingId;
            }

            id = R.id.speaking_layout;
            RelativeLayout speakingLayout = ViewBindings.findChildViewById(rootView, id);
            if (speakingLayout == null) {
                break missingId;
            }

            id = R.id.side_layout;
            LinearLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
            if (sideLayout == null) {
                break missingId;
            }

            id = R.id.side_text;
            TextView sideText = ViewBindings.findChildViewById(rootView, id);
            if (sideText == null) {
                break missingId;
            }

            id = R.id.grid_layout_a;
            // gridLayoutA to gridLayoutF and gridIconA to gridIconC are each separate required
            // ids. A layout variant that lacks any one of them fails bind at that id.
            LinearLayout gridLayoutA = ViewBindings.findChildViewById(rootView, id);
            if (gridLayoutA == null) {
                break missingId;
            }

            id = R.id.grid_layout_b;
            LinearLayout gridLayoutB = ViewBindings.findChildViewById(rootView, id);
            if (gridLayoutB == null) {
                break missingId;
            }

            id = R.id.grid_layout_c;
            LinearLayout gridLayoutC = ViewBindings.findChildViewById(rootView, id);
            if (gridLayoutC == null) {
                break missingId;
            }

            id = R.id.grid_layout_d;
            LinearLayout gridLayoutD = ViewBindings.findChildViewById(rootView, id);
            if (gridLayoutD == null) {
                break missingId;
            }

            id = R.id.grid_layout_e;
            LinearLayout gridLayoutE = ViewBindings.findChildViewById(rootView, id);
            if (gridLayoutE == null) {
                break missingId;
            }

            id = R.id.grid_layout_f;
            LinearLayout gridLayoutF = ViewBindings.findChildViewById(rootView, id);
            if (gridLayoutF == null) {
                break missingId;
            }

            id = R.id.grid_icon_a;
            // The three grid icons are looked up after all six grid layouts, so a layout missing
            // both a grid layout and a grid icon reports the layout.
            ImageView gridIconA = ViewBindings.findChildViewById(rootView, id);
            if (gridIconA == null) {
                break missingId;
            }

            id = R.id.grid_icon_b;
            ImageView gridIconB = ViewBindings.findChildViewById(rootView, id);
            if (gridIconB == null) {
                break missingId;
            }

            id = R.id.grid_icon_c;
            ImageView gridIconC = ViewBindings.findChildViewById(rootView, id);
            if (gridIconC == null) {
                break missingId;
            }

            id = R.id.bottom_row_layout;
            LinearLayout bottomRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomRowLayout == null) {
                break missingId;
            }

            id = R.id.bottom_row_text;
            // Last lookup. Getting past its check means every required id in this method was
            // found.
            TextView bottomRowText = ViewBindings.findChildViewById(rootView, id);
            if (bottomRowText == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout again. Because the same cast already succeeded at
            // the footerLayout step, it cannot fail here.
            return new ConversationControlBinding((RelativeLayout) rootView, topBarLayout,
                    callControlsLayout, muteLayout, dividerView, barrageKey, barrageIcon,
                    headerLayout, statusLayout, nameText, timeText, stateText, footerLayout,
                    countText, signalIcon, bottomBarLayout, viewPager,
                    binding_meetingExtendInclude, durationText, micIcon, cameraIcon, speakerIcon,
                    shareLayout, shareIcon, recordLayout, recordIcon, endCallIcon, handIcon,
                    composeOverlay, chatLayout, inviteLayout, inviteText, composeBarrage, pinIcon,
                    raiseHandText, lockText, statusText, elapsedChronometer, networkLayout,
                    networkDivider, speakingLayout, sideLayout, sideText, gridLayoutA, gridLayoutB,
                    gridLayoutC, gridLayoutD, gridLayoutE, gridLayoutF, gridIconA, gridIconB,
                    gridIconC, bottomRowLayout, bottomRowText);
        }
        // getResourceName converts the int id into a name of the form package:id/entry. For
        // example, if the chronometer lookup failed, the name ends in id/elapsed_chronometer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller either gets a fully populated binding or
        // an exception that names the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
