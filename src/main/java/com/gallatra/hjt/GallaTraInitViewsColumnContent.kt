/*
 * Draws a bottom tab bar that slides in and out with meet.showTabs. The tab set is chosen per
 * composition: conference and me tabs always appear, the join tab only when showJoin is true, and
 * the contacts tab only when showContact.element is true. Each tab gets an equal weight, shows as
 * selected when its GallaTraTab index matches meet.currentTab, and calls meet.showTab on click.
 */
package com.gallatra.hjt

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.gallatra.hjt.constant.enumtype.GallaTraTab
import com.gallatra.hjt.widget.ConfListTab
import com.gallatra.hjt.widget.ContractTab
import com.gallatra.hjt.widget.JoinTab
import com.gallatra.hjt.widget.MeTab
import kotlin.jvm.internal.Ref

/**
 * The flags and the GallaTra instance are fixed at construction, and invoke reads them each time
 * it composes.
 */
internal class GallaTraInitViewsColumnContent(
    private val showContact: Ref.BooleanRef,
    private val showJoin: Boolean,
    private val meet: GallaTra
) {
    /**
     * As an operator, an instance can be called like a composable function, for example content().
     */
    @Composable
    operator fun invoke() {
        // Tab count is 2 plus one for join plus one for contacts. With contacts shown and join
        // hidden it is 4 - 1 = 3. With both hidden it is 3 - 1 = 2.
        val tabCount = (if (!showContact.element) 3 else 4) - if (showJoin) 0 else 1
        // All tabs use the same weight, so they split the row width evenly. With 3 tabs each
        // weight is about 0.333.
        val tabRate = 1f / tabCount
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // An offset equal to the content's own height makes the bar rise from below its final
            // position and sink back down on exit.
            AnimatedVisibility(
                visible = meet.showTabs,
                enter = slideInVertically(
                    initialOffsetY = { it }
                ),
                exit = slideOutVertically(
                    targetOffsetY = { it }
                )
            ) {
                // The fixed 53dp height covers the 1dp divider plus the padded tab row.
                Column(Modifier.height(53.dp)) {
                    // divider line above the tab row
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(colorResource(id = 2131099712))
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(vertical = 5.dp),
                        horizontalArrangement = Arrangement.SpaceAround
                    ) {
                        // Conference is always the first tab. Every tab gets its own remembered
                        // interaction source, so ripples are tracked per tab across
                        // recompositions.
                        ConfListTab(
                            selected = meet.currentTab.index == GallaTraTab.CONFERENCE.index,
                            modifier = Modifier
                                .weight(tabRate)
                                .clickable(
                                    remember { MutableInteractionSource() },
                                    ripple(color = colorResource(id = R.color.all_icon_dark_color))
                                ) {
                                    meet.showTab(GallaTraTab.CONFERENCE)
                                }
                        )
                        // This condition must stay in step with the showJoin term in tabCount, or
                        // the weights will not add up to the visible tabs.
                        if (showJoin) {
                            JoinTab(
                                selected = meet.currentTab.index == GallaTraTab.DIALING.index,
                                modifier = Modifier
                                    .weight(tabRate)
                                    .clickable(
                                        remember { MutableInteractionSource() },
                                        ripple(color = colorResource(id = R.color.all_icon_dark_color))
                                    ) {
                                        meet.showTab(GallaTraTab.DIALING)
                                    }
                            )
                        }
                        // BooleanRef is a plain holder, so this reads whatever element holds at
                        // the moment of composition. Like the join tab, it must match the tab
                        // count formula.
                        if (showContact.element) {
                            ContractTab(
                                selected = meet.currentTab.index == GallaTraTab.CONTACTS.index,
                                modifier = Modifier
                                    .weight(tabRate)
                                    .clickable(
                                        remember { MutableInteractionSource() },
                                        ripple(color = colorResource(id = R.color.all_icon_dark_color))
                                    ) {
                                        meet.showTab(GallaTraTab.CONTACTS)
                                    },
                            )
                        }
                        // The me tab is always last. It gets the upgrade flag from the main view
                        // model's UI state.
                        MeTab(
                            isSelected = meet.currentTab.index == GallaTraTab.ME.index,
                            showUpgrade = meet.mainViewModel.uiState.hasUpgrade,
                            modifier = Modifier
                                .weight(tabRate)
                                .clickable(
                                    remember { MutableInteractionSource() },
                                    ripple(color = colorResource(id = R.color.all_icon_dark_color))
                                ) {
                                    meet.showTab(GallaTraTab.ME)
                                }
                        )
                    }
                }
            }
        }
    }
}
