/*
 * Shows recent conferences as a dropdown popup anchored at the top-left of its parent and moved
 * down by offsetY. Each row reports its RecentConfData through onItemClick, and a final row calls
 * onClean. Both then call onDismissRequest, the same callback Popup uses for its own dismissals.
 * An empty list yields a single inert placeholder row instead.
 */
package com.gallatra.hjt.widget

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import com.gallatra.hjt.R
import com.gallatra.hjt.login.page.RecentConfItem
import com.gallatra.hjt.model.RecentConfData

 @Composable
    fun ConfListDropList(
        serverList: List<RecentConfData>,
        onDismissRequest: () -> Unit = {},
        onClean:() -> Unit ={},
        offsetY : Int = 0,
        onItemClick: (RecentConfData) -> Unit = {}
    ) {
        // The handler is registered with enabled = false, so it consumes no back presses;
        // dismissal on back is left to Popup, which reports it through onDismissRequest.
        BackHandler(enabled = false, onBack = onDismissRequest)
            Popup(
                alignment = Alignment.TopStart,
                offset = IntOffset(0,offsetY),
                onDismissRequest = onDismissRequest
            ) {
                // padding comes before shadow and background, so the white card and its shadow sit
                // 21 dp in from each side of the popup.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 21.dp)
                        .fillMaxWidth()
                        .shadow(2.dp, RoundedCornerShape(3.dp))
                        .background(Color.White, RoundedCornerShape(3.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                        if (serverList.isNotEmpty()) {
                            serverList.forEach {
                                // A click reports the entry first and then dismisses, so
                                // onItemClick runs while the popup is still shown.
                                DropdownMenuItem(
                                    onClick = {
                                        onItemClick(it)
                                        onDismissRequest()
                                    },
                                    content = { RecentConfItem(it.confName, it.confId) },
                                )
                            }
                            // The clear row appears only below a non-empty list; it calls onClean
                            // before onDismissRequest.
                            DropdownMenuItem(
                                onClick = { onClean() ;onDismissRequest()},
                                content = { Text(
                                    text = stringResource(id = R.string.clean_recent_conf),
                                    color = colorResource(id = R.color.support_black),
                                    fontSize = 11.sp,
                                    modifier = Modifier.padding(vertical = 10.dp)
                                  ) },
                            )
                        } else {
                            // onClick does nothing, so tapping the placeholder leaves the popup
                            // open until an outside tap or back press dismisses it.
                            DropdownMenuItem(
                                onClick = { },
                                content = {
                                    Text(
                                        text = stringResource(id = R.string.no_recent_confs),
                                        color = colorResource(id = R.color.support_black),
                                        fontSize = 11.sp,
                                        modifier = Modifier.padding(vertical = 10.dp)
                                    )
                                },
                            )
                        }

                }
            }
    }
