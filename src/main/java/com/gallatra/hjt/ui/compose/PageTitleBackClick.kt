/*
 * A file-private Function0 whose invoke just forwards to the wrapped backClick lambda.
 */
package com.gallatra.hjt.ui.compose

private class PageTitleBackClick(private val backClick: () -> Unit): Function0<Unit> {
    override fun invoke() {
        this.backClick()
    }
}
