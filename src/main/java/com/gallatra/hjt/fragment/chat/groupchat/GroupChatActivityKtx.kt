/*
 * Builds the group chat screen in Compose: ChatPage stacks a title bar, a registration state view,
 * the message list and ChatFooter. ChatFooter either shows a disabled-channel banner or a
 * chat-target selector with tips, followed by ChatEdit. ChatEdit owns the typed text and switches
 * between the soft keyboard and EmojiKeyBoard, using keyboard state read from ChatViewModel and
 * close events from FlowBus. The keyboard height that ChatEdit saves in PrefUtils is later read
 * back by EmojiKeyBoard to set its own height. ChatPage and ChatEdit get ChatViewModel through
 * viewModel(), so they share the scoped instance unless ChatPage is given a different model.
 */
package com.gallatra.hjt.fragment.chat.groupchat

import android.app.Activity
import android.view.KeyEvent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.gallatra.hjt.composektx.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallatra.hjt.R
import com.gallatra.hjt.flowbus.FlowBus
import com.gallatra.hjt.fragment.chat.ChatViewModel
import com.gallatra.hjt.fragment.chat.groupchat.adapter.EmojiIconModify
import com.gallatra.hjt.fragment.chat.groupchat.utils.PrefUtils
import com.gallatra.hjt.fragment.chat.groupchat.utils.SenderInfo
import com.gallatra.hjt.fragment.chat.groupchat.utils.SenderType
import com.gallatra.hjt.model.ChatRangeOption
import com.gallatra.hjt.ui.autoCloseKeyBoard
import com.gallatra.hjt.ui.compose.PageTitle
import com.gallatra.hjt.ui.onInteractionClick
import com.gallatra.hjt.viewmodel.AppMainViewModel
import com.gallatra.hjt.viewmodel.MainUiState
import com.gallatra.hjt.widget.RegisterStateView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import v3.Logger2

/**
 * Input row: a text field, an emoji/keyboard toggle icon and a send button, with an animated emoji
 * panel below it. The text lives only in this composable; send passes it to onInput and then
 * clears it. The effects keep the emoji panel and the soft keyboard from being open together.
 */
@Composable
fun ChatEdit(
    onInput: (txt: String) -> Unit = {},
    controller: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
) {
    val model = viewModel<ChatViewModel>()

    // Held as a TextFieldValue instead of a String so the emoji handler can move the selection to
    // the end after appending.
    var text by remember {
        mutableStateOf(TextFieldValue(""))
    }

    // Keyed on the text length, so the state is re-created whenever the length changes; typing "a"
    // into an empty field changes the key from 0 to 1 and gives true, and clearing it gives false
    // again.
    var canSend by remember(text.text.length) {
        mutableStateOf(text.text.isNotEmpty())
    }

    // Both are read from the model on each recomposition, and the effects below restart when they
    // change.
    val isKeyboardShow = model.isKeyBoardShow
    val keyboardHeight = model.keyBoardHeight
    // Whether the emoji panel is open; it also picks the toggle icon.
    var showEmojiKey by remember {
        mutableStateOf(false)
    }

    val scope = rememberCoroutineScope()

    // Synthetic delete key-down used by the emoji panel's backspace. It is dispatched through the
    // Activity, so the view with focus receives it as a soft-keyboard delete. It is rebuilt on
    // every recomposition.
    val KEYCODE_DEL = KeyEvent(
        0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
        KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
    )

    val context = LocalContext.current

    // Last close event this composable has handled; used to tell a new event apart from one
    // already seen.
    val closeEmojiEventNextState = remember {
        mutableStateOf(ChatViewModel.CloseEmojiEvent())
    }

    // Collects CloseEmojiEvent from the FlowBus channel named after the event class, starting from
    // a default event until something is emitted.
    val nowCloseEmojiState =
        FlowBus.with<ChatViewModel.CloseEmojiEvent>(ChatViewModel.CloseEmojiEvent::class.java.name).eventsSharedFlow
            .collectAsState(ChatViewModel.CloseEmojiEvent())

    // Opening the emoji panel hides the soft keyboard.
    LaunchedEffect(showEmojiKey) {
        Logger2.f("GroupChat1 showEmojiKey=$showEmojiKey,isKeyboardShow=$isKeyboardShow")
        if (showEmojiKey) {
            controller?.hide()
        }
    }

    // The reverse rule: when the model reports the keyboard as shown, the emoji panel closes.
    LaunchedEffect(isKeyboardShow) {
        Logger2.f("GroupChat2 showEmojiKey=$showEmojiKey,isKeyboardShow=$isKeyboardShow")
        if (isKeyboardShow) {
            showEmojiKey = false
        }
    }

    // Heights of 300 or less are not saved, so small readings don't replace the stored height that
    // EmojiKeyBoard uses for its size.
    LaunchedEffect(keyboardHeight) {
        if (keyboardHeight > 300) {
            PrefUtils.setKeyboardHeight(context, keyboardHeight)
        }
    }

    // The panel closes only when the collected event's timestamp differs from the last one
    // recorded, so an event that was already handled does nothing.
    LaunchedEffect(nowCloseEmojiState.value) {
        if (closeEmojiEventNextState.value.timestamp != nowCloseEmojiState.value.timestamp) {
            showEmojiKey = false
        }
        // Recorded after the comparison, so the next emission is compared against this one.
        closeEmojiEventNextState.value = nowCloseEmojiState.value
    }

    Column {
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.bg_color_f6))
                .padding(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val cursorColor = Color.Black

            // Weight 1 lets the field take the width left beside the send button; it grows up to
            // three lines.
            BasicTextField(
                modifier =
                Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.White)
                    .padding(4.dp),
                value = text,
                onValueChange = {
                    text = it
                },
                textStyle = TextStyle(
                    fontSize = 16.sp
                ),
                maxLines = 3,
                cursorBrush = SolidColor(cursorColor),
                decorationBox = { innerTextField ->
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The hint shares the Box with the inner field and is drawn only while
                            // the text is empty.
                            if (text.text.isEmpty()) androidx.compose.material.Text(
                                text = stringResource(R.string.fragment_chat_input_hint),
                                color = colorResource(id = R.color.text_gray_9a9a9a),
                                style = TextStyle(fontSize = 16.sp)
                            )

                            innerTextField()
                        }

                        // While the panel is open, the icon offers the keyboard; otherwise it
                        // offers emoji.
                        val imageRes =
                            if (showEmojiKey) R.drawable.icon_keyboard else R.drawable.icon_biaoqing
                        Image(
                            modifier = Modifier
                                .size(28.dp)
                                .onInteractionClick {
                                    // Opening path: after 100 ms the panel is shown, and the
                                    // effect at showEmojiKey then hides the keyboard. Without a
                                    // keyboard controller, this branch does nothing.
                                    if (!showEmojiKey) {
                                        scope.launch {
                                            if (controller != null) {
                                                showEmojiKey = false
                                                delay(100)
                                                showEmojiKey = true
                                            }
                                        }
                                    }

                                    // Closing path: controller.show() raises the keyboard and the
                                    // panel is dropped 200 ms later. The keyboard effect can also
                                    // close the panel earlier, once the model reports the keyboard
                                    // as shown.
                                    if (showEmojiKey) {
                                        scope.launch {
                                            if (controller != null) {
                                                showEmojiKey = true
                                                controller.show()
                                                delay(200)
                                                showEmojiKey = false
                                            }
                                        }
                                    }
                                },
                            painter = painterResource(id = imageRes),
                            contentDescription = "",
                        )

                        Spacer(modifier = Modifier.width(10.dp))
                    }

                })
            // Orange when there is text and the other colour when empty; animateColorAsState fades
            // between the two when canSend flips.
            val btnBg = if (canSend) R.color.color_fc8b10 else R.color.color_da0a3878;
            val color = animateColorAsState(colorResource(btnBg), label = "btnColor")

            Box(
                modifier =
                Modifier
                    .padding(horizontal = 5.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(color = color.value)
                    .onInteractionClick(enable = canSend) {
                        // Runs only when canSend is true. Clearing the field changes the text
                        // length, so canSend recomputes to false and the button greys out.
                        onInput(text.text)
                        text = TextFieldValue("")
                    }
                    .padding(8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = stringResource(id = R.string.send), color = Color.White)
            }
        }

        // The panel slides in from 66% of its own height with a fade, both lasting 100 ms; for
        // example, a panel 900 px tall starts 594 px below its resting place.
        androidx.compose.animation.AnimatedVisibility(
            visible = showEmojiKey,
            enter = slideInVertically(tween(100)) { (it * 0.66).toInt() } + fadeIn(tween(100)),
            exit = slideOutVertically(tween(100)) { (it * 0.66).toInt() } + fadeOut(tween(100))
        ) {
            // LocalContext must be an Activity here, because backspace sends KEYCODE_DEL through
            // Activity.dispatchKeyEvent.
            val view = LocalContext.current as Activity
            // Emoji are always appended at the end, whatever the cursor position, and the
            // selection is moved to the new end. The length counts UTF-16 units, so an emoji made
            // of a surrogate pair adds 2.
            EmojiKeyBoard(onEmojiClick = {
                val newText = text.text + it
                text = TextFieldValue(text = newText, selection = TextRange(newText.length))
            }, onBackClick = {
                view.dispatchKeyEvent(KEYCODE_DEL)
            })
        }
    }
}

/**
 * Preview of the input row with default callbacks.
 */
@Preview
@Composable
fun ChatEditLabelPreview() {
    ChatEdit()
}

/**
 * Footer below the message list. With AllDisabled it shows only a banner and no input. Otherwise
 * it shows a row with the chat target and tips, and ChatEdit below it. Which parts appear depends
 * on isWebinar, chatRangeOption, selectTarget.type and tipsType.
 */
@Composable
fun ChatFooter(
    chatRangeOption: ChatRangeOption = ChatRangeOption.OnlyPublic(),
    selectTarget: SenderInfo = SenderInfo(),
    controller: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    tipsType: ChatViewModel.ShowTipsType = ChatViewModel.ShowTipsType.EMPTY,
    isWebinar: Boolean = false,
    onInput: (txt: String) -> Unit = {},
    onSettingClick: () -> Unit = {},
) {
    val fontSize = 16.sp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.bg_color_f6))
    ) {
        // In this branch ChatEdit is not composed, so no message can be typed.
        if (chatRangeOption is ChatRangeOption.AllDisabled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp)
                    .background(colorResource(id = R.color.bg_color_f6)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painter = painterResource(id = R.drawable.icon_no_message), "", Modifier.size(20.dp))
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(id = R.string.fragment_chat_disabled_channel_tips),
                    color = colorResource(id = R.color.text_gray_9a9a9a),
                    fontSize = 18.sp
                )
            }
        } else {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.Top) {

                // In a webinar, the target selector appears for AllAllowed, AllPanelist,
                // OnlyWithHost and OnlyPublic; the tips on the right are still shown for any other
                // option.
                if (isWebinar) {
                    if (chatRangeOption is ChatRangeOption.AllAllowed ||
                        chatRangeOption is ChatRangeOption.AllPanelist ||
                        chatRangeOption is ChatRangeOption.OnlyWithHost
                        || chatRangeOption is ChatRangeOption.OnlyPublic
                    ) {
                        // Tapping the selector calls onSettingClick; ChatPage passes its
                        // onSenderClick here.
                        Row(Modifier.onInteractionClick(onClick = { onSettingClick() }),horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                fontSize = fontSize,
                                text = stringResource(R.string.chat_to),
                                color = colorResource(R.color.color_fc8b10e)
                            )
                            Spacer(modifier = Modifier.width(5.dp))

                            // ALL_PANELIST shows the all_member label, and ALL_USER, UN_KNOW and
                            // NONE show everyone. USER shows the member's name followed by
                            // only_you. Any other type leaves only the chat_to label.
                            if (selectTarget.type == SenderType.ALL_USER || selectTarget.type == SenderType.ALL_PANELIST ||
                                selectTarget.type == SenderType.UN_KNOW ||
                                selectTarget.type == SenderType.NONE
                            ) {
                                val targetName =
                                    if (selectTarget.type == SenderType.ALL_PANELIST)
                                        stringResource(R.string.all_member) else stringResource(
                                        R.string.everyone
                                    )

                                Text(
                                    text = targetName,
                                    fontSize = fontSize,
                                    color = colorResource(id = R.color.color_fc8b10)
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.ic_fc8b10_arrow_down),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(start = 2.dp)
                                        .size(15.dp)
                                )
                            } else if (selectTarget.type == SenderType.USER) {
                                Text(
                                    text = selectTarget.name,
                                    fontSize = fontSize,
                                    color = colorResource(id = R.color.color_fc8b10)
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.ic_fc8b10_arrow_down),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(start = 2.dp)
                                        .size(15.dp)
                                )
                                Text(
                                    modifier = Modifier.padding(start = 2.dp),
                                    text = stringResource(R.string.only_you),
                                    fontSize = fontSize,
                                    color = colorResource(id = R.color.color_fc8b105)
                                )
                            }
                        }

                    }

                    // Takes up the free width so the tips text sits at the end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // EMPTY, or any tipsType other than these two, shows no tips.
                    if (tipsType == ChatViewModel.ShowTipsType.ONLY_PUBLIC) {

                        Text(
                            text = stringResource(id = R.string.public_channel_only_send_by_host_mobile),
                            fontSize = fontSize,
                            color = colorResource(id = R.color.text_gray_9a9a9a)
                        )
                    } else if (tipsType == ChatViewModel.ShowTipsType.ONLY_HOST) {
                        Text(
                            text = stringResource(id = R.string.only_send_target_cope_mobile),
                            fontSize = fontSize,
                            color = colorResource(id = R.color.text_gray_9a9a9a)
                        )
                    }
                } else {
                        // Outside a webinar, OnlyPublic shows only a grey notice, and AllAllowed
                        // and AllPanelist show the target selector. Any other non-disabled option,
                        // such as OnlyWithHost, shows neither.
                        if (chatRangeOption is ChatRangeOption.OnlyPublic) {
                            Text(
                                fontSize = fontSize,
                                text = stringResource(R.string.public_channel_only_send_by_host_mobile),
                                color = colorResource(R.color.text_gray_9a9a9a)
                            )
                        } else if (chatRangeOption is ChatRangeOption.AllAllowed ||
                            chatRangeOption is ChatRangeOption.AllPanelist
                        ) {
                            Row(Modifier.onInteractionClick(onClick = { onSettingClick() }),horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    fontSize = fontSize,
                                    text = stringResource(R.string.chat_to),
                                    color = colorResource(R.color.color_fc8b10e)
                                )
                                Spacer(modifier = Modifier.width(5.dp))

                                if (selectTarget.type == SenderType.ALL_USER || selectTarget.type == SenderType.ALL_PANELIST ||
                                    selectTarget.type == SenderType.UN_KNOW ||
                                    selectTarget.type == SenderType.NONE
                                ) {
                                    val targetName =
                                        if (selectTarget.type == SenderType.ALL_PANELIST)
                                            stringResource(R.string.all_member) else stringResource(
                                            R.string.everyone
                                        )

                                    Text(
                                        text = targetName,
                                        fontSize = fontSize,
                                        color = colorResource(id = R.color.color_fc8b10)
                                    )
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_fc8b10_arrow_down),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .padding(start = 2.dp)
                                            .size(15.dp)
                                    )
                                } else if (selectTarget.type == SenderType.USER) {
                                    Text(
                                        text = selectTarget.name,
                                        fontSize = fontSize,
                                        color = colorResource(id = R.color.color_fc8b10)
                                    )
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_fc8b10_arrow_down),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .padding(start = 2.dp)
                                            .size(15.dp)
                                    )
                                    Text(
                                        modifier = Modifier.padding(start = 2.dp),
                                        text = stringResource(R.string.only_you),
                                        fontSize = fontSize,
                                        color = colorResource(id = R.color.color_fc8b105)
                                    )
                                }
                            }

                    }
                    // Trailing weight spacer; it takes the width the branch above leaves unused.
                    Spacer(modifier = Modifier.weight(1f))
                }

            }

            // The input row follows the target row whenever the channel is not AllDisabled.
            ChatEdit(onInput, controller)
        }
    }
}

/**
 * Shows four footer states together: public-only with its tip, all allowed, disabled, and a
 * webinar OnlyWithHost aimed at all panelists.
 */
@Preview(locale = "zh-rCN")
@Composable
fun ChatFooterPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {

        ChatFooter(
            ChatRangeOption.OnlyPublic(),
            tipsType = ChatViewModel.ShowTipsType.ONLY_PUBLIC
        )
        ChatFooter(ChatRangeOption.AllAllowed())
        ChatFooter(ChatRangeOption.AllDisabled())
        ChatFooter(ChatRangeOption.OnlyWithHost(), SenderInfo(type = SenderType.ALL_PANELIST), tipsType = ChatViewModel.ShowTipsType.ONLY_HOST,isWebinar = true)
    }
}

/**
 * Full chat screen. The title's setting icon uses onSettingClick, while the footer's target
 * selector uses onSenderClick. Tapping the list calls onListClick and hides the emoji panel
 * through the model.
 */
@Composable
fun ChatPage(
    model: ChatViewModel = viewModel(),
    onBackClick: () -> Unit = {},
    onSettingClick: () -> Unit = {},
    onListClick: () -> Unit = {},
    onInput: (txt: String) -> Unit = {},
    onSenderClick: () -> Unit = {},
) {

    // The setting icon in the title appears only while this is true.
    val showSetting = model.showChatSetting.observeAsState(false)

    val messageListState = rememberLazyListState()

    // Keyed on Unit, so it collects for as long as ChatPage stays in composition; each emitted
    // index is jumped to without animation.
    LaunchedEffect(Unit) {
        model.getNewMessageIndexSharedFlow().collect {
            messageListState.scrollToItem(it.index)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding()

    ) {
        PageTitle(
            title = stringResource(id = R.string.chat_title), rightScope = {

                if (showSetting.value) {
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        Image(painter = painterResource(id = R.drawable.ic_calendar_detail_edit),
                            contentDescription = "", modifier = Modifier
                                .onInteractionClick(onClick = { onSettingClick() })
                                .size(20.dp))
                        Spacer(modifier = Modifier.width(15.dp))
                    }
                }
            },
            backClick = { onBackClick() })
        val controller = LocalSoftwareKeyboardController.current

        val appMainViewModel = viewModel<AppMainViewModel>()
        val uiState by appMainViewModel.uiStateLiveData.observeAsState(MainUiState())

        // Shows the registration state from AppMainViewModel's UI state above the messages.
        RegisterStateView(state = uiState.registerState)

        // When the list's size changes, for example because the keyboard or emoji panel takes
        // space, the model is asked to show the latest message. Tapping the list closes the
        // keyboard through autoCloseKeyBoard, runs onListClick and calls model.hideEmoji().
        LazyColumn(
            modifier = Modifier
                .onSizeChanged {
                    Logger2.f("[ChatList] onSizeChanged -- $it -- ")
                    model.showLatestMessage()
                }
                .fillMaxWidth()
                .weight(1f)
                .autoCloseKeyBoard(keyboardController = controller) {
                    onListClick()
                    model.hideEmoji()
                },
            state = messageListState
        ) {
            // contentType is the message type, so Compose reuses item slots only between messages
            // of the same type.
            val messageList = model.messageList
            items(count = messageList.size, contentType = { messageList[it].msgType }) {
                ChatPageMessageItem(messageList, model, it)
            }
        }

        // observeAsState can still yield null, which is why the values passed to the footer fall
        // back to OnlyPublic and an empty SenderInfo.
        val chatRange =
            model.chatRoleRangeLiveData.observeAsState(initial = ChatRangeOption.OnlyPublic())
        val selectTarget = model.selectMemberLiveData.observeAsState(initial = SenderInfo())
        val showTipsType = model.showTipsType.observeAsState(ChatViewModel.ShowTipsType.EMPTY)

        // The footer's onSettingClick is given onSenderClick, so selector taps go to the sender
        // callback and not to the title's settings callback.
        ChatFooter(
            chatRangeOption = chatRange.value ?: ChatRangeOption.OnlyPublic(),
            selectTarget = selectTarget.value ?: SenderInfo(),
            controller = controller,
            tipsType = showTipsType.value,
            isWebinar = model.isConfWebinar(),
            onInput = onInput,
            onSettingClick = onSenderClick
        )
    }
}

@Preview
@Composable
fun ChatPagePreview() {
    ChatPage()
}

/**
 * Emoji panel: a 7-column grid of EmojiIconModify.DATA_1, followed by empty cells and a backspace
 * cell. Its height comes from the saved keyboard height, with a 300 dp minimum. Emoji taps go to
 * onEmojiClick and backspace to onBackClick.
 */
@Composable
fun EmojiKeyBoard(
    onEmojiClick: (emoji: String) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    val controller = LocalSoftwareKeyboardController.current

    val emojiLists = EmojiIconModify.DATA_1
    // Runs once when the panel enters composition, hiding any soft keyboard that is still up.
    LaunchedEffect(key1 = Unit, block = {
        controller?.hide()
    })
    val context = LocalContext.current
    // The stored height is in pixels and is divided by density to get dp, with a 300 dp minimum:
    // 1200 px at density 2.75 gives 436 dp, and 600 px at density 3 gives 200 dp, which is raised
    // to 300 dp.
    val emoHeight: Int = max(
        300,
        (PrefUtils.getKeyboardHeight(context) / context.resources.displayMetrics.density).toInt()
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(emoHeight.dp)
            .background(color = colorResource(id = R.color.panel_color)),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        val COLUMNS = 7
        val emojiSize: Int = emojiLists.size
        // The number of placeholders is the remainder modulo 7. With 20 emoji, 6 empty cells
        // follow at indices 20–25 and backspace lands at index 26, the sixth column of the fourth
        // row. With 21 emoji there are none, and backspace starts the fourth row.
        val emptySize = emojiSize % COLUMNS
        LazyVerticalGrid(
            columns = GridCells.Fixed(COLUMNS),
            modifier = Modifier.fillMaxWidth(),
        ) {
            items(count = emojiSize, contentType = { EmojiListType.EMOJI }) {
                EmojiGridItem(emojiLists = emojiLists, it, onEmojiClick)
            }

            // empty placeholder cells before the backspace item
            repeat(times = emptySize) { item(contentType = EmojiListType.EMPTY) { } }

            // Backspace is always the last grid item; its click is forwarded as onBackClick, which
            // ChatEdit turns into a delete key event.
            item(key = EmojiListType.ICON) {
                EmojiBackspaceItem(onBackClick)
            }
        }

        // Fixed 60 dp at the bottom of the panel; Column's SpaceAround spreads the free height
        // around the grid and this spacer.
        Spacer(modifier = Modifier.height(60.dp))
    }
}

/**
 * Preview of the emoji panel with no-op callbacks.
 */
@Preview
@Composable
fun EmojiPreview() {
    EmojiKeyBoard()
}
