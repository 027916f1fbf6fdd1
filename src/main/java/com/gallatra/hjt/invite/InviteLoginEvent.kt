/*
 * Pairs invite details with a login type, which defaults to UNKNOWN when it is omitted.
 */
package com.gallatra.hjt.invite

data class InviteLoginEvent(val info: InviteHandlerInfo,val type:InviteLoginType = InviteLoginType.UNKNOWN)
