/*
 * Constraint block anchoring an element to the parent's end and, by linking both top and bottom,
 * centering it vertically.
 */
package com.gallatra.hjt.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object PageTitleInAppEndConstraint: Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
