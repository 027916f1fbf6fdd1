/*
 * A constraint block that places a child between the parent's start and the start of the given
 * reference, leaving a 3 dp gap. It also centers the child vertically in the parent.
 */
package com.gallatra.hjt.login.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class RecentConfIdConstraints(private val refConfId: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            end.linkTo(refConfId.start, 3.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            // fillToConstraints makes the width span exactly that gap, so wide content stops
            // before the reference.
            width = Dimension.fillToConstraints
        }
    }
}
