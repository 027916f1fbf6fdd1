/*
 * Pairs a current page number with a page count, both plain Ints.
 */
package com.gallatra.hjt.event

data class PageInfoEvent(
        val currentPage: Int,
        val pagesNumber: Int)
