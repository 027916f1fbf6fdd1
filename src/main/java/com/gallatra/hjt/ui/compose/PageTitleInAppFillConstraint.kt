/*
 * Constraint block that links all four edges to the parent, centering the element horizontally and
 * vertically; start and end follow layout direction.
 */
package com.gallatra.hjt.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object PageTitleInAppFillConstraint: Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
