/*
 * Mutable flag holder whose withContent() function returns the current withContent property value.
 */
package com.gallatra.hjt.event

data class ContentEvent(
    var withContent: Boolean
){
    fun withContent(): Boolean = withContent
}
