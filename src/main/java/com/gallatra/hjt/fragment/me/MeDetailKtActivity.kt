/*
 * Builds the Compose screen that shows the logged-in user's profile and account actions, including
 * the preview entry points for its parts. MeDetailPage reads a MeUiState and draws its rows, and
 * it hands every row click to a callback supplied by the caller, so the screen itself never
 * changes the state. Three flags local to the composition decide when the logout menu, the avatar
 * menu and the cancel-account dialog are shown. Each menu clears its own flag before it runs the
 * caller's action. An optional SharedFlow of MeEvent can slide a permission toast over the page,
 * and cleanCropFile removes the activity's cropped image file outside the UI.
 */
package com.gallatra.hjt.fragment.me

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.gallatra.hjt.R
import com.gallatra.hjt.model.RestLoginResp
import com.gallatra.hjt.ui.compose.AppItemLabel
import com.gallatra.hjt.ui.compose.AppItemLabelArrow
import com.gallatra.hjt.ui.compose.AppItemLabelArrowWithText
import com.gallatra.hjt.ui.compose.PageTitle
import com.gallatra.hjt.utils.dialog.AppDialogCompose
import com.gallatra.hjt.viewmodel.me.MeEvent
import com.gallatra.hjt.viewmodel.me.MeUiState
import com.gallatra.hjt.widget.ModifyToastGroup
import java.io.File
import kotlinx.coroutines.flow.SharedFlow
import v3.Logger2

/**
 * Renders the page with its default sample state under the zh-rCN locale, so the preview shows the
 * Chinese string resources.
 */
@Preview(locale = "zh-rCN")
@Composable
fun MeDetailPagePreview() {
    // All arguments take their defaults: the sample MeUiState, no-op callbacks and a null
    // eventFlow, so no toast is drawn.
    MeDetailPage()
}

@Preview
@Composable
fun BottomMenuPreview() {
    BottomMenuView()
}

@Preview
@Composable
fun AvatarMenuPreview() {
    // onCancelAction has no default in AvatarSettingMenuView, so the preview must pass one even
    // though it does nothing here.
    AvatarSettingMenuView(onCancelAction = {})
}

@Preview
@Composable
fun CancelAccountDialogComposePreview() {
    // Only the title and message are passed, so this preview shows the dialog with the defaults of
    // its other parameters.
    AppDialogCompose(
        stringResource(id = R.string.cancel_account),
        stringResource(id = R.string.cancel_account_tips)
    )
}

/**
 * Takes all of its data from state and all of its actions from callbacks, and the defaults exist
 * so the preview can render without a view model.
 */
@Composable
fun MeDetailPage(
    state: MeUiState = MeUiState(
        userName = "UserName",
        displayName = "DisPlayName",
        userInfo = RestLoginResp().apply {
            // Sample values only, and the title and cellphone fields are left unset.
            org = "org"
            email = "email"
            // If cellphone stays null or empty, the phone row falls back to this telephone value,
            // so "130000000000" appears in both the phone row and the landline row.
            telephone = "130000000000"
            dept = "dept"
        },
        hasWechatBind = true
    ),
    onChangePasswordClick: () -> Unit = {},
    onSiteNameClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onWechatBindClick: () -> Unit = {},
    onAvatarFirstAction: () -> Unit = {},
    onAvatarSecondAction: () -> Unit = {},
    onBottomFirstAction: () -> Unit = {},
    eventFlow: SharedFlow<MeEvent?>? = null
) {
    // Uses remember rather than rememberSaveable, so this flag returns to false when the activity
    // is recreated, and an open logout menu closes after a rotation.
    val showBottomMenu = remember { mutableStateOf(false) }
    // Controls the avatar menu Dialog further down and is set to true only by the avatar row's
    // click.
    val showAvatarSelectMenu = remember { mutableStateOf(false) }
    // Starts as null until the flow emits, and stays null when no flow is passed, so the toast
    // branch below is skipped. Each new emission recomposes the page with the latest event.
    val event = eventFlow?.collectAsState(null)?.value
    // A Box is used so the toast drawn after the Column is stacked on top of the rows instead of
    // pushing them down.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background))
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // The title sits outside the scrolling Column, so it stays fixed while the rows scroll
        // under it.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //title
            PageTitle(
                title = stringResource(id = R.string.currently_logged_in_user),
                backClick = onBackClick
            )
            // Only this inner Column scrolls, and it holds every row from the username down to the
            // logout button.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A 10dp band in the page background color separates the groups of rows, and the
                // same pattern is repeated before each group.
                Spacer(modifier = Modifier
                    .height(10.dp)
                    .background(colorResource(id = R.color.background)))

                // 用户名
                AppItemLabel(
                    title = stringResource(id = R.string.username),
                    shortLine = true,
                    marginStart = 21.dp,
                    height = 55.dp,
                    contentTail = {
                        //用户名显示用户账号
                        SubText(text = state.userName)
                    },
                )
                //头像
                AppItemLabel(
                    title = stringResource(id = R.string.avatar),
                    shortLine = true,
                    marginStart = 21.dp,
                    height = 55.dp,
                    contentTail = {
                        RoundAvatarImage(
                            state = state,
                            size = 32.dp
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // 渐变 ">"
                        Image(
                            painter = painterResource(id = R.drawable.icon_switch_arrow_more),
                            contentDescription = "",
                            modifier = Modifier
                                .width(8.dp)
                                .height(20.dp),
                            alignment = Alignment.BottomStart,
                            contentScale = ContentScale.FillBounds
                        )
                    },
                    clickAction = {
                        showAvatarSelectMenu.value = true
                    }
                )
                //人名显示用户自己设置的名字
                if (state.isSiteNameChangeable) {
                    // When the display name can be changed, the row shows an arrow and forwards
                    // taps to onSiteNameClick.
                    AppItemLabelArrowWithText(
                        title = stringResource(id = R.string.display_name),
                        hint = state.displayName,
                        shortLine = false,
                        marginStart = 21.dp,
                        height = 55.dp,
                        clickAction = onSiteNameClick
                    )
                } else {
                    // When the display name cannot be changed, the same title is shown with the
                    // name as plain text and no click action.
                    AppItemLabel(
                        title = stringResource(id = R.string.display_name),
                        shortLine = false,
                        marginStart = 21.dp,
                        height = 55.dp,
                        contentTail = { SubText(text = state.displayName) }
                    )
                }
                // The group below shows company, department, title, phone, email and landline.
                // Title falls back to "" when it is null. The phone row shows cellphone when it is
                // non-empty, otherwise telephone. For example, with cellphone "" and telephone
                // "010-1", both the phone and landline rows show "010-1".
                Spacer(modifier = Modifier
                    .height(10.dp)
                    .background(colorResource(id = R.color.background)))
                // 公司
                AppItemLabel(
                    title = stringResource(id = R.string.company),
                    shortLine = true,
                    marginStart = 21.dp,
                    height = 55.dp,
                    contentTail = { SubText(text = state.userInfo.org) }
                )

                // 部门
                AppItemLabel(
                    title = stringResource(id = R.string.dept),
                    shortLine = true,
                    marginStart = 21.dp,
                    height = 55.dp,
                    contentTail = { SubText(text = state.userInfo.dept) }
                )

                // 职务
                AppItemLabel(
                    title = stringResource(id = R.string.title),
                    shortLine = true,
                    marginStart = 21.dp,
                    height = 55.dp,
                    contentTail = { SubText(text = state.userInfo.title ?: "") }
                )

                // 电话
                AppItemLabel(
                    title = stringResource(id = R.string.phone),
                    shortLine = true,
                    marginStart = 21.dp,
                    height = 55.dp,
                    contentTail = {
                        //电话（优先显示手机，否则显示电话）
                        SubText(
                            text = if (state.userInfo.cellphone.isNullOrEmpty())
                                state.userInfo.telephone ?: ""
                            else
                                state.userInfo.cellphone ?: ""
                        )
                    }
                )

                // 邮箱
                AppItemLabel(
                    title = stringResource(id = R.string.email),
                    shortLine = true,
                    marginStart = 21.dp,
                    height = 55.dp,
                    contentTail = { SubText(text = state.userInfo.email) }
                )

                // 固话
                AppItemLabel(
                    title = stringResource(id = R.string.tel),
                    shortLine = false,
                    marginStart = 21.dp,
                    contentTail = { SubText(text = state.userInfo.telephone) }
                )
                // Gap before the optional WeChat group.
                Spacer(modifier = Modifier
                    .height(10.dp)
                    .background(colorResource(id = R.color.background)))

                // 微信绑定
                if (state.showWechatBinding) {
                    // The hint shows bound or unbound depending on hasWechatBind, and tapping the
                    // row forwards to onWechatBindClick whatever the current binding state is.
                    AppItemLabelArrowWithText(
                        title = stringResource(id = R.string.wechat_binding),
                        hint = if (state.hasWechatBind) stringResource(id = R.string.bound) else stringResource(
                            id = R.string.unbound
                        ),
                        shortLine = false,
                        marginStart = 21.dp,
                        height = 55.dp,
                        subTextColor = colorResource(id = R.color.SUB_TEXT),
                        clickAction = onWechatBindClick,
                    )

                    // This gap sits inside the if, so when the WeChat row is hidden the page does
                    // not get two gaps in a row.
                    Spacer(modifier = Modifier
                        .height(10.dp)
                        .background(colorResource(id = R.color.background)))
                }
                //修改密码
                if (state.isPasswordChangeable) {
                    // The change password row exists only when isPasswordChangeable is true.
                    AppItemLabelArrow(
                        title = stringResource(id = R.string.change_password),
                        shortLine = true,
                        marginStart = 21.dp,
                        height = 55.dp,
                        clickAction = onChangePasswordClick
                    )
                }
                //注销
                val showDialog = remember { mutableStateOf(false) }
                // Tapping this row only opens a local confirmation dialog and calls no caller
                // callback.
                AppItemLabelArrow(
                    title = stringResource(id = R.string.cancel_account),
                    shortLine = false,
                    marginStart = 21.dp,
                    height = 55.dp,
                    clickAction = {
                        if (!showDialog.value) {
                            // The guard makes repeated taps while the dialog is open do nothing.
                            showDialog.value = true
                        }
                    }
                )
                // The dialog stays in the composition as long as showDialog is true, and
                // onDismissRequest is the only way shown here to set it back to false.
                if (showDialog.value) {
                    // Only a title, a message and a dismiss handler are passed, so any other
                    // behaviour of the dialog comes from AppDialogCompose's defaults.
                    AppDialogCompose(
                        stringResource(id = R.string.cancel_account),
                        stringResource(id = R.string.cancel_account_tips),
                        onDismissRequest = { showDialog.value = false },
                    )
                }
                // 登出
                Spacer(modifier = Modifier
                    .height(10.dp)
                    .background(colorResource(id = R.color.background)))
                // The button does not log out itself; it opens the bottom menu, and only that
                // menu's logout row calls onBottomFirstAction.
                BtnLogout(onClick = {
                    showBottomMenu.value = true
                })
            }

        }
        // The smart cast to PermissionTipsFlag is needed to read showFlag and typeList, and any
        // other event type, or null, draws no toast.
        if (event is MeEvent.PermissionTipsFlag){
            // Switching showFlag animates the toast in or out. If the event changes to another
            // type, the if drops this block at once, without the exit animation.
            AnimatedVisibility(visible = event.showFlag,
                enter = slideInVertically(),
                exit = slideOutVertically()) {
                // Shows the toast group built from the types carried by the event.
                ModifyToastGroup(event.typeList)
            }
        }
    }
    // Dialog opens its own window, so placing it after the Box does not affect the page layout.
    // usePlatformDefaultWidth = false lets the menu span the full screen width.
    if(showBottomMenu.value) {
        // A back press or outside tap clears the flag through onDismissRequest, which closes the
        // menu.
        Dialog(
            onDismissRequest = { showBottomMenu.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The menu's confirm row first clears showBottomMenu through onDismiss and then calls
            // onBottomFirstAction.
            BottomMenuView(onFirstAction = onBottomFirstAction, onDismiss = {
                showBottomMenu.value = false
            })
        }
    }
    // The avatar menu uses the same full-width Dialog pattern as the logout menu.
    if(showAvatarSelectMenu.value) {
        // Dismissing from outside only clears the flag and calls neither avatar action.
        Dialog(
            onDismissRequest = { showAvatarSelectMenu.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Each photo choice closes the menu through onCancelAction before it runs
            // onAvatarFirstAction or onAvatarSecondAction.
            AvatarSettingMenuView(onFirstAction = onAvatarFirstAction, onSecondAction = onAvatarSecondAction, onCancelAction = {
                showAvatarSelectMenu.value = false
            })
        }
    }


}

/**
 * A full-width 55dp white row with red centred text, where the ripple uses the PRIMARY0P1 color.
 */
@Composable
fun BtnLogout(
    onClick: () -> Unit = {}
) {
    // clickable comes before height in the chain, but the whole 55dp row is still the touch
    // target, because height constrains the size that the clickable area wraps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorResource(id = R.color.PRIMARY0P1)),
                onClick = onClick
            )
            .height(55.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This label uses the R.color.RED resource.
        Text(
            text = stringResource(id = R.string.log_out),
            color = colorResource(id = R.color.RED),
            fontSize = 16.sp
        )
    }
}

/**
 * Draws a right-aligned, single-line value that ends with an ellipsis when it is too long for the
 * row's tail.
 */
@Composable
fun SubText(text: String = "") {
    // fillMaxWidth combined with Arrangement.End pushes the text against the trailing edge of
    // whatever width the tail slot gives it.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 10dp spacer is added only for non-empty text, so an empty value takes no leading
        // space at all.
        if (text.isNotEmpty()) {
            // This spacer keeps a long value from touching the row title before the text is
            // ellipsized.
            Spacer(modifier = Modifier.width(10.dp))
        }
        // maxLines = 1 with Ellipsis cuts overflowing values such as long email addresses to one
        // line.
        Text(
            text = text,
            color = colorResource(id = R.color.TEXT),
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis, maxLines = 1
        )
    }
}

/**
 * Lays out a bottom sheet for the logout menu. The upper area dismisses, and the lower panel holds
 * a prompt, a logout row and a cancel row.
 */
@Composable
fun BottomMenuView(
    onFirstAction: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // The outer Column stacks the transparent tap area above the menu panel.
    Column(
        modifier = Modifier.fillMaxWidth().then(Modifier.fillMaxWidth()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 透明区域
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onDismiss
                )
                .fillMaxWidth()
                .weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {}

        // 菜单按钮区域
        Column(
            modifier = Modifier.background(colorResource(id = R.color.background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The prompt row has no click handler, so tapping it neither dismisses nor confirms.
            Row(
                modifier = Modifier
                    .height(45.dp)
                    .fillMaxWidth()
                    .background(Color.White),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the exit prompt text as the header of the panel.
                Text(
                    text = stringResource(id = R.string.tip_message_exit),
                    color = colorResource(id = R.color.TEXT),
                    fontSize = 16.sp
                )
            }
            // A 1dp divider separates the prompt from the logout row.
            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = colorResource(id = R.color.res_divider)
            )
            // onDismiss runs before onFirstAction, so the menu flag is already cleared when the
            // caller's logout work starts.
            Row(
                modifier = Modifier
                    .height(45.dp)
                    .fillMaxWidth()
                    .background(Color.White)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = colorResource(id = R.color.PRIMARY0P1)),
                        onClick = {
                            onDismiss()
                            onFirstAction.invoke()
                        }
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This row uses Color.Red, while BtnLogout uses the R.color.RED resource.
                Text(
                    text = stringResource(id = R.string.log_out),
                    color = Color.Red,
                    fontSize = 16.sp
                )
            }
            // The 5dp spacer shows the panel's background color, which sets the cancel row apart
            // from the action rows.
            Spacer(modifier = Modifier.height(5.dp))
            // Cancel only calls onDismiss and runs no action.
            Row(
                modifier = Modifier
                    .height(45.dp)
                    .background(Color.White)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = colorResource(id = R.color.PRIMARY0P1)),
                        onClick = onDismiss
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No color is given, so the Text takes its default color.
                Text(
                    text = stringResource(id = R.string.cancel),
                    fontSize = 16.sp
                )
            }

        }

    }

}

/**
 * The avatar menu has the same structure as BottomMenuView. onCancelAction is required because it
 * both closes the menu and runs before each choice.
 */
@Composable
fun AvatarSettingMenuView(
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onCancelAction: () -> Unit,
    ) {
    // The top area fills whatever space is left above the panel, and tapping it cancels.
    Column(
        modifier = Modifier.fillMaxWidth().then(Modifier.fillMaxWidth()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 透明区域
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onCancelAction
                )
                .fillMaxWidth()
                .weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {}

        // 菜单按钮区域
        Column(
            modifier = Modifier.background(colorResource(id = R.color.background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Take-photo row: it calls onCancelAction first to close the menu, then onFirstAction.
            Row(
                modifier = Modifier
                    .height(45.dp)
                    .fillMaxWidth()
                    .background(Color.White)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = colorResource(id = R.color.PRIMARY0P1)),
                        onClick = {
                            onCancelAction()
                            onFirstAction.invoke()
                        }
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label comes from the take_photo string resource.
                Text(
                    text = stringResource(id = R.string.take_photo),
                    fontSize = 16.sp
                )
            }
            // A 1dp divider separates the two photo choices.
            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = colorResource(id = R.color.res_divider)
            )
            // Select-photos row: it closes the menu first, then calls onSecondAction.
            Row(
                modifier = Modifier
                    .height(45.dp)
                    .background(Color.White)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = colorResource(id = R.color.PRIMARY0P1)),
                        onClick = {
                            onCancelAction()
                            onSecondAction.invoke()
                        }
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label comes from the select_photos string resource.
                Text(
                    text = stringResource(id = R.string.select_photos),
                    fontSize = 16.sp
                )
            }
            // The 5dp gap shows the panel background between the choices and the cancel row.
            Spacer(modifier = Modifier.height(5.dp))
            // Cancel only calls onCancelAction, closing the menu without picking a source.
            Row(
                modifier = Modifier
                    .height(45.dp)
                    .background(Color.White)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = colorResource(id = R.color.PRIMARY0P1)),
                        onClick = onCancelAction
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label comes from the shared cancel string, which the logout menu also uses.
                Text(
                    text = stringResource(id = R.string.cancel),
                    fontSize = 16.sp
                )
            }

        }

    }

}

/**
 * Extension on the activity, so it reads the activity's nullable cropFilePath. It does nothing
 * when the path is null, and it leaves the path value unchanged after deleting.
 */
fun MeDetailKtActivity.cleanCropFile() {
    // The block runs only when cropFilePath is non-null.
    cropFilePath?.let { path ->
        runCatching {
            // Everything inside runCatching, including File creation and the exists check, reports
            // its exceptions to onFailure instead of throwing to the caller.
            path.let {
                // Builds a File from the stored path string.
                val file = File(it)
                // When the file does not exist, nothing is deleted and the block still finishes
                // normally, so the success message is logged as well.
                if (file.exists()) {
                    // delete removes the file right away, and the success log below means no
                    // exception was thrown.
                    file.delete()
                }
            }
        }.onFailure {
            // The exception is only logged through its message and is not rethrown, so callers
            // never see the failure.
            Logger2.error("cleanCropFile failure cause " + it.message)
        }.onSuccess {
            // Runs whenever the block returns without throwing, whatever the result of delete was.
            Logger2.info("cleanCropFile success .")
        }
    }
}
