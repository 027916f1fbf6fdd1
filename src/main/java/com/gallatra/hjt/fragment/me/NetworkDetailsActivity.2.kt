/*
 * Renders a network diagnostics page in Jetpack Compose. NetWorkDetailPage shows a title bar with
 * an optional copy action, then either a scrolling list of rows or an empty-state placeholder.
 * Each row is drawn by NetWorkDetailLabel, which first rewrites the item's raw state code (OK,
 * USABLE, INVALID, BAD, UNREACHABLE) into localized text, using failState to choose failure text
 * from the item's name. The row then colors that text green when it equals the ideal or usable
 * string, and gray otherwise. The state field of each info object passed in is overwritten in
 * place during composition.
 */
package com.gallatra.hjt.fragment.me

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R
import com.gallatra.hjt.model.NetWorkDetailsInfo
import com.gallatra.hjt.ui.compose.PageTitle
import com.gallatra.hjt.ui.onInteractionClick

/**
 * Lays out three white cells weighted 0.2, 0.6 and 0.2 for name, details and state, separated by
 * 10 dp spacers. IntrinsicSize.Max height combined with fillMaxHeight makes all three cells as
 * tall as the tallest one.
 */
@Composable
fun NetWorkDetailLabel(info: NetWorkDetailsInfo = NetWorkDetailsInfo("Name", "Details", "OK")){
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Max)
        .padding(5.dp)
        .background(colorResource(id = R.color.gray_background)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top){
        Column(modifier = Modifier
            .weight(0.2f)
            .fillMaxHeight()
            .background(Color.White)
            .padding(horizontal = 8.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally){
            Text(text = info.name, color = Color.Black, fontSize = 16.sp)
        }
        Spacer(Modifier .width(10.dp))
        val context = LocalContext.current
        // The mapping runs before the state cell is built, so the color check further down
        // compares against localized text. Example: "OK" becomes the ideal string, then fails the
        // USABLE test and goes to failState, which matches none of its cases and leaves it
        // unchanged.
        if(info.state == "OK"){
            info.state = context.getString(R.string.network_detail_state_ideal)
        }
        if(info.state == "USABLE"){
            info.state = context.getString(R.string.ip_state_usable)
        }else{
            failState(context, info)
        }
        Column(modifier = Modifier
            .weight(0.6f)
            .fillMaxHeight()
            .background(Color.White)
            .padding(horizontal = 8.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally){
            Text(text = info.details, fontSize = 16.sp)
        }
        Spacer(Modifier .width(10.dp))
        Column(modifier = Modifier
            .weight(0.2f)
            .fillMaxHeight()
            .background(Color.White)
            .padding(horizontal = 8.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally){
            // Both sides are read from resources at this point, so green appears only for states
            // that were mapped from OK or USABLE, or that already held those exact strings.
            val color = if (info.state == context.getString(R.string.network_detail_state_ideal)
                || info.state == context.getString(R.string.ip_state_usable)) {
                colorResource(id = R.color.green_textView)
            } else {
                colorResource(id = R.color.gray_textView)
            }
            Text(text = info.state, color = color, fontSize = 16.sp)
        }
}
}

private fun failState(
    context: Context,
    info: NetWorkDetailsInfo
){
    // Replaces a failure code with localized text. A code matching none of these branches is left
    // as it is.
    when (info.state) {
        "INVALID" -> {
            // INVALID is rewritten only when the name equals the IPv4, DNS or media title string,
            // so a row with any other name keeps the literal text INVALID.
            if(info.name == context.getString(R.string.network_detail_name_ipv4)){
                info.state = context.getString(R.string.network_detail_state_ipv4_fail)
            }else if(info.name == context.getString(R.string.ip_dns_title)){
                info.state = context.getString(R.string.network_detail_state_dns_fail)
            }else if(info.name == context.getString(R.string.media)){
                info.state = context.getString(R.string.network_detail_state_media_fail)
            }
        }
        "BAD" -> {
            info.state = context.getString(R.string.state_bad)
        }
        "UNREACHABLE" -> {
            // UNREACHABLE always gets text: an IPv4-specific message for the IPv4 row, and the
            // generic message for any other name.
            if(info.name == context.getString(R.string.network_detail_name_ipv4)){
                info.state = context.getString(R.string.network_detail_ipv4_unreachable)
            }else{
                info.state = context.getString(R.string.network_detail_state_unreachable)
            }
        }
    }
}

@Composable
@Preview
fun NetWorkDetailPreview(){
    NetWorkDetailLabel(NetWorkDetailsInfo("", "", "OK"))
}

@Composable
fun NetWorkDetailPage(infos: ArrayList<NetWorkDetailsInfo>, onBack: () -> Unit = {}, onCopyAction: () -> Unit = {}){
    // Computed once per composition and used twice: to hide the copy action in the title bar and
    // to choose between the list and the placeholder.
    val isInfoEmpty = infos.isEmpty()
    Column(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.gray_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        PageTitle(title = stringResource(id = R.string.network_detail_title), rightScope = {
            if (!isInfoEmpty) {
                Text(text = stringResource(id = R.string.network_detail_copy), modifier = Modifier
                    .onInteractionClick(enableIndicationEffect = false, onClick = { onCopyAction() })
                    .padding(end = 21.dp), color = colorResource(id = R.color.blue_text), fontSize = 18.sp)
            }
        }) {
            // The trailing lambda passed to PageTitle only forwards to onBack.
            onBack()
        }
        Spacer(Modifier.height(5.dp))
        if(!isInfoEmpty){
            LazyColumn(Modifier.background(color = colorResource(id = R.color.gray_background))){
                // Each row receives the same object held in infos, so rewriting its state also
                // changes the element in the caller's list.
                items(infos){ info ->
                    NetWorkDetailLabel(info = info)
                }
            }
        }else{
            // With no items, a centered icon and a "none" message fill the rest of the page
            // instead of the list.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(painter = painterResource(id = R.drawable.ic_network_none), contentDescription = "")
                Text(text = stringResource(id = R.string.ip_state_none), fontSize = 18.sp)
            }
        }
    }
}

@Composable
@Preview
fun NetWorkDetailEmptyLabelPreview(){
    NetWorkDetailPage(arrayListOf())
}

@Composable
@Preview
fun NetWorkDetailLabelPreview(){
    // Preview covering the OK, USABLE and BAD paths, using blank names and details.
    NetWorkDetailPage(arrayListOf(NetWorkDetailsInfo("", "", "OK"),
        NetWorkDetailsInfo("", "", "USABLE"),
        NetWorkDetailsInfo("", "", "BAD")))
}
