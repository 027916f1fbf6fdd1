/*
 * Four bottom-navigation tab composables each draw an icon above a 10sp label on a white
 * background, with a selected look and an unselected look. Each tab takes its selected flag from
 * the caller and keeps no state of its own. The label color is animated between the main color and
 * a gray. The icon is swapped by two AnimatedVisibility blocks with opposite flags, so while one
 * fades out the other fades in. MeTab also places an optional upgrade hint beside the tab, and a
 * preview shows every tab in both states.
 */
package com.gallatra.hjt.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.gallatra.hjt.R
import com.gallatra.hjt.ui.compose.UpgradeHint

@Composable
fun ConfListTab(selected: Boolean, modifier: Modifier = Modifier) {
    // When selected flips, the label color glides from gray_666 toward main, or back, rather than
    // jumping.
    val color by animateColorAsState(
        targetValue = if (selected) colorResource(R.color.main) else colorResource(R.color.gray_666),
        label = ""
    )
    // The white background comes before the caller's modifier in the chain, so any padding the
    // caller adds is painted white too.
    Column(
        modifier =
        Modifier
            .background(Color.White)
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both icons use the same Home vector, so only the tint (main versus gray_333) tells the
        // selected and unselected states apart.
        AnimatedVisibility(visible = selected) {
            Icon(
                imageVector = Icons.Outlined.Home,
                tint = colorResource(R.color.main),
                contentDescription = null
            )
        }
        AnimatedVisibility(visible = !selected) {
            Icon(
                imageVector = Icons.Outlined.Home,
                tint = colorResource(R.color.gray_333),
                contentDescription = null
            )
        }
        // The label takes the animated color, while the icon changes through the visibility
        // animations above.
        Text(
            text = stringResource(R.string.conf_list),
            fontSize = 10.sp,
            color = color
        )
    }
}

@Composable
fun JoinTab(selected: Boolean, modifier: Modifier = Modifier) {
    val color by animateColorAsState(
        targetValue = if (selected) colorResource(R.color.main) else colorResource(R.color.gray_666),
        label = ""
    )
    Column(
        modifier =
        Modifier
            .background(Color.White)
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No tint is passed here, so Icon applies its default content-color tint to both
        // drawables.
        AnimatedVisibility(visible = selected) {
            Icon(
                painter = painterResource(R.drawable.ic_call_va),
                contentDescription = ""
            )
        }
        AnimatedVisibility(visible = !selected) {
            Icon(
                painter = painterResource(id = R.drawable.ic_call),
                contentDescription = ""
            )
        }
        Text(
            text = stringResource(R.string.join),
            fontSize = 10.sp,
            color = color
        )
    }
}

@Composable
fun ContractTab(selected: Boolean, modifier: Modifier = Modifier) {
    Column(
        modifier =
        Modifier
            .background(Color.White)
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This animation is declared inside the Column scope, unlike the other tabs, but it still
        // belongs to this composable and behaves the same.
        val color by animateColorAsState(
            targetValue = if (selected) colorResource(R.color.main) else colorResource(R.color.gray_666),
            label = ""
        )
        AnimatedVisibility(visible = selected) {
            Icon(
                painter = painterResource(R.drawable.contacts_va),
                contentDescription = ""
            )
        }
        AnimatedVisibility(visible = !selected) {
            Icon(
                painter = painterResource(id = R.drawable.contacts),
                contentDescription = ""
            )
        }
        Text(
            text = stringResource(R.string.contacts),
            fontSize = 10.sp,
            color = color
        )
    }
}

@Composable
fun MeTab(isSelected: Boolean, showUpgrade: Boolean = false, modifier: Modifier = Modifier) {
    val color by animateColorAsState(
        targetValue = if (isSelected) colorResource(R.color.main) else colorResource(R.color.gray_666),
        label = ""
    )
    // A ConstraintLayout is used so the badge can be placed relative to the tab column rather than
    // stacked with it.
    ConstraintLayout(modifier =
        Modifier
            .background(Color.White)
            .then(modifier)) {
        // The two references are destructured in order: the first for the tab column and the
        // second for the badge box.
        val (tabId, upgrade) = createRefs()
        // The column is linked to the parent's start and end, which centers it horizontally, and
        // to the top only.
        Column(
            modifier = Modifier
                .constrainAs(tabId) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This inner column stacks the two icon visibility blocks so the label below stays in
            // one place.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AnimatedVisibility(visible = isSelected) {
                    Icon(
                        painter = painterResource(R.drawable.me_va),
                        contentDescription = ""
                    )
                }
                AnimatedVisibility(visible = !isSelected) {
                    Icon(
                        painter = painterResource(id = R.drawable.me),
                        contentDescription = ""
                    )
                }
            }
            Text(
                text = stringResource(R.string.me),
                fontSize = 10.sp,
                color = color
            )
        }
        // Upgrade badge anchored to the top-end corner of the tab
        Box(
            modifier = Modifier.constrainAs(upgrade){
                // Linking top to the tab's top and start to the tab's end puts the badge just to
                // the right of the column, level with its top edge.
                top.linkTo(tabId.top)
                start.linkTo(tabId.end)
            },
            contentAlignment = Alignment.TopStart
        ){
            // The Box is laid out even when no hint is shown, so the upgrade reference always has
            // something to constrain.
            if (showUpgrade) {
                UpgradeHint()
            }
        }
    }

}


/**
 * The preview renders one row with every tab selected, then one row with every tab unselected,
 * beneath a thin divider.
 */
@Composable
@Preview
fun ConfListTabPreview(){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is a 1dp line in the tabs_background color that separates the tabs from content
        // above.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(colorResource(R.color.tabs_background))
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Four weights of 0.25 add up to 1, so each tab gets a quarter of the row width; for
            // example, a 360dp row gives 90dp per tab.
            ConfListTab(true, Modifier.weight(0.25f))
            JoinTab(true, Modifier.weight(0.25f))
            ContractTab(true, Modifier.weight(0.25f))
            // The positional arguments are isSelected = true and showUpgrade = false, so no hint
            // is drawn in this row.
            MeTab(true, false, Modifier.weight(0.25f))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            ConfListTab(false, Modifier.weight(0.25f))
            JoinTab(false, Modifier.weight(0.25f))
            ContractTab(false, Modifier.weight(0.25f))
            // Here showUpgrade is true, which previews the hint next to an unselected Me tab.
            MeTab(false, true, Modifier.weight(0.25f))
        }
    }
}
