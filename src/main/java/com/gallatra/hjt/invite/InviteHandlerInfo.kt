/*
 * Holds the mutable invite fields that emitStickEventToLogin wraps, with a login type, in an
 * InviteLoginEvent.
 */
package com.gallatra.hjt.invite

data class InviteHandlerInfo @JvmOverloads constructor(var path: String? = null,
                             var isLocationUri: Boolean = false,
                             var number: String? = null,
                             var protocol: String? = null,
                             var port: String? = "",
                             var displayName: String? = null,
                             var password: String? = null,
                             var host: String? = null,
                             var isHttps: Boolean = false,
                             var isQuickmode: Boolean = false,
                             var account: String? = null,
                             var token: String? = null,
                             var conferenceType: String? = null,
                             var authType: String? = null,
                             var iamToken: String? = "",
                             var deployId: String? = "")
