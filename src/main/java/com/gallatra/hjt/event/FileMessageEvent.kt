/*
 * Mutable data holder that reports a success flag together with a file path.
 */
package com.gallatra.hjt.event

data class FileMessageEvent(var isSuccess: Boolean,var filePath: String)
