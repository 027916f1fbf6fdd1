/*
 * Runs block under a timeout; on timeout, or if block returns null, data is returned.
 */
package com.gallatra.hjt.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * @Description: 带默认值的超时执行
 *
 */

suspend fun <T> withTimeoutOrDefault(
    timeMillis: Long,
    data: T,
    block: suspend CoroutineScope.() -> T,
) = withTimeoutOrNull(timeMillis) {
    block()
} ?: data
