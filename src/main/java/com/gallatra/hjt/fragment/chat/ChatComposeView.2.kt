/*
 * Renders chat messages as Compose bubbles: a left-aligned one for other speakers and a
 * right-aligned one for the user's own messages. Each stacks a centered time row, a name row and a
 * selectable content bubble in a Column, reading display fields from ImMsgBean and comparing its
 * state with ChatViewModel.MessageState int values. The left bubble draws nothing for sensitive or
 * failed messages, while the right bubble still shows sensitive ones, adding a leading icon and a
 * caption. No state is shared, so each call stands alone, and a preview composes sample beans of
 * both kinds.
 */
package com.gallatra.hjt.fragment.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R

/**
 * 聊天绘制界面，区分左右
 */
@Composable
fun MessageBubbleLeft(bean: ImMsgBean = ImMsgBean()) {
    // Returning here emits no composable at all, so the message takes no space in the list instead
    // of leaving an empty bubble.
    if (bean.state == ChatViewModel.MessageState.SENSITIVE.int || bean.state == ChatViewModel.MessageState.SEND_FAIL.int   ) {
        //敏感消息或者发送失败的消息，不展示
        return
    }
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .background(Color.Transparent),     //指定透明
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        //Row 展示时间
        val showTime = bean.showTime ?:""
        // The row fills the width with Center arrangement, so the time stays centered even though
        // the Column aligns its children to Start.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The Text is emitted even when showTime is empty, so the row is still there, with 6dp
            // vertical padding instead of 5dp.
            Text(text = showTime, modifier = Modifier.padding(vertical = if (showTime.isNotEmpty()) 5.dp else 6.dp), color = colorResource(id = R.color.text),
                 fontSize = 12.sp)
        }

        //发言人（昵称）
        val userName = bean.userName ?:""
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            Text(text = userName, color = colorResource(id = R.color.title), fontSize = 14.sp)
            // For private messages the signal label follows the nickname after a 3dp gap.
            if (bean.isPrivateSender) {     //私聊
                Spacer(Modifier.width(3.dp));
                Text(text = stringResource(id = R.string.signal), color = colorResource(id = R.color.errorText), fontSize = 14.sp)
            }
        }

        //消息内容
        Spacer(Modifier.height(5.dp));
        // Modifier order matters: the end padding sits outside the clip, so those 20dp stay
        // uncolored and keep the bubble off the right edge. Clip comes before background so the
        // fill takes the rounded shape, and the last padding(12dp) is the space inside the colored
        // area.
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(end = 20.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,      // 左上角为直角
                        topEnd = 12.dp,       // 右上角为圆角
                        bottomEnd = 12.dp,    // 右下角为圆角
                        bottomStart = 12.dp   // 左下角为圆角
                    )
                )
                .background(colorResource(id = R.color.c37F0E0E))
                .padding(12.dp))
        {
            // SelectionContainer lets the user long-press to select and copy the text, and null
            // content shows as an empty bubble.
            SelectionContainer {
                Text(text = bean.content ?:"", color = colorResource(id = R.color.text), fontSize = 15.sp)
            }
        }

    }
}

/**
 * 右侧聊天气泡所需要展示的ui
 */
@Composable
fun MessageBubbleRight(messageBean: ImMsgBean, senderName: String? = "") {
    // Computed once and used for both the leading icon and the caption below. Unlike the left
    // bubble, sensitive messages are still drawn, and no state is skipped here.
    val isSensitive = (messageBean.state == ChatViewModel.MessageState.SENSITIVE.int)  //是否是被识别为敏感的消息

    // Alignment.End pushes the name row, the bubble and the caption to the right edge.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .background(Color.Transparent),     //指定透明
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End) {

        //Row 展示时间
        val showTime = messageBean.showTime ?:""
        Row(Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top)
        {
            Text(
                text = showTime, modifier = Modifier.padding(vertical = if (showTime.isNotEmpty()) 5.dp else 6.dp),
                color = colorResource(id = R.color.text), fontSize = 12.sp
            )
        }


        //发言人（昵称）
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

            // A private message reads as the chat_to label, then a space and receiverName, then
            // the signal label, and senderName is not used.
            if (messageBean.isPrivateSender) {
                Text(text = stringResource(id = R.string.chat_to), color = colorResource(id = R.color.black_text),
                    fontSize = 14.sp)
                Text(text = " "+messageBean.receiverName, color = colorResource(id = R.color.title), fontSize = 14.sp)
                Spacer(Modifier.width(3.dp))
                Text(text = stringResource(id = R.string.signal), color = colorResource(id = R.color.errorText), fontSize = 14.sp)
            }else {
                // Otherwise only the passed senderName is shown, with null shown as empty text,
                // and the bean's userName is not read on this side.
                Text(text = senderName ?:"", color = colorResource(id = R.color.title), fontSize = 14.sp)
            }

        }

        //消息内容
        Spacer(Modifier.height(5.dp));
        // CenterVertically lines up the 30dp icon with the middle of the bubble, and the start
        // padding keeps the bubble 20dp clear of the left.
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(start = 20.dp))
        {
            if (isSensitive) {  //该消息是敏感消息
                // Drawn before the bubble so the icon sits to its left, and only for sensitive
                // messages.
                Image(painter = painterResource(id = R.drawable.sensitive_highlight_bg), contentDescription = "",
                    modifier = Modifier.size(30.dp), contentScale = ContentScale.Fit)
            }
            // Mirrors the left bubble's shape, with the square corner moved to the top end, which
            // is the sender's side.
            Row(horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = 12.dp,       // 左上角为圆角
                            topEnd = 0.dp,          // 右上角为直角
                            bottomEnd = 12.dp,      // 右下角为圆角
                            bottomStart = 12.dp     // 左下角为圆角
                        )
                    )
                    .background(colorResource(id = R.color.c3391FF))
                    .padding(12.dp))
            {
                SelectionContainer {
                    Text(text = messageBean.content ?:"", modifier = Modifier, color = colorResource(id = R.color.white),
                        fontSize = 15.sp)
                }
            }
        }

        // The caption wraps the sensitive-message string in parentheses and is cut to a single
        // line.
        if (isSensitive) {
            Spacer(Modifier.height(5.dp));
            Text(
                text = "(" + stringResource(id = R.string.chat_sensitive_msg) + ")",
                color = colorResource(id = R.color.c8D97A5), fontSize = 12.sp, maxLines = 1
            )
        }

    }
}

/**
 * Covers a default bean, a named sender, and a private message with a time on the left, then a
 * private message and a sensitive one on the right.
 */
@Preview
@Composable
fun MessageButtlePreview() {
    Column(Modifier
        .fillMaxSize()
        .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        MessageBubbleLeft()
        Spacer(Modifier.height(10.dp));
        MessageBubbleLeft(ImMsgBean("Hello World", userName = "Alex"));
        Spacer(Modifier.height(10.dp));
        MessageBubbleLeft(ImMsgBean("Hello World", isPrivateSender = true, userName = "Alex", showTime = "12:12"));
        Spacer(Modifier.height(10.dp));
        MessageBubbleRight(ImMsgBean("Hello World", isPrivateSender = true, userName = "Alex", showTime = "12:12"))
        Spacer(Modifier.height(10.dp));
        // Passes "Sam" as senderName, so the name row shows it unless the bean is private.
        MessageBubbleRight(ImMsgBean("Hello World", userName = "Alex", state=ChatViewModel.MessageState.SENSITIVE.int), "Sam")
        Spacer(Modifier.height(10.dp));

    }
}
