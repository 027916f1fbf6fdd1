/*
 * Constraint block pinning an element to the parent's top-start corner; bottom and end stay
 * unconstrained, so it hugs that corner.
 */
package com.gallatra.hjt.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object PageTitleInAppTopStartConstraint: Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
