/*
 * Constraint block linking start, end, top and bottom to the parent, so the element is centered on
 * both axes within it.
 */
package com.gallatra.hjt.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object PageTitleFillConstraint: Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
