/*
 * Enumerates registration outcomes: SUCCESS, FAILED, or still in PROGRESS.
 */
package com.gallatra.hjt.constant.enumtype

enum class RegisterState {
    SUCCESS,
    FAILED,
    PROGRESS,
}
