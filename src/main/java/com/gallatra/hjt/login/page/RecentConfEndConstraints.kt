/*
 * A constraint block that pins a child to the parent's end edge and centers it vertically between
 * the parent's top and bottom.
 */
package com.gallatra.hjt.login.page

import androidx.constraintlayout.compose.ConstrainScope

private object RecentConfEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
