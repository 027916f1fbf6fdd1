/*
 * Pairs two read-only flags, isApply and isSuccess, fixed at construction.
 */
package com.gallatra.hjt.event

data class HostRequestRes(val isApply:Boolean,val isSuccess:Boolean)
