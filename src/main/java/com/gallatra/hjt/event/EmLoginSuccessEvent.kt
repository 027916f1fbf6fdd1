/*
 * Carries one mutable flag telling whether a login attempt succeeded.
 */
package com.gallatra.hjt.event

data class EmLoginSuccessEvent(var isLoginSucceed: Boolean)
