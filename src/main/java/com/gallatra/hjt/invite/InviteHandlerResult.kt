/*
 * Carries one Boolean outcome in res; equality compares only that value.
 */
package com.gallatra.hjt.invite

data class InviteHandlerResult(val res: Boolean)
