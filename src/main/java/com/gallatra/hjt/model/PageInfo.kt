/*
 * Holds a paging position; the defaults give page 1 of 1, with both neighbour numbers 0.
 */
package com.gallatra.hjt.model

data class PageInfo(
    val currentPage: Int = 1,
    val pagesNumber: Int = 1,
    val prevPageNumber: Int = 0,
    val nextPageNumber: Int = 0
)
