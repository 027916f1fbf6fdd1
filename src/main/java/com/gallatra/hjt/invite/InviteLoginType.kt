/*
 * Lists the login routes an invite event can request; UNKNOWN is the default.
 */
package com.gallatra.hjt.invite

enum class InviteLoginType{
    UNKNOWN,
    SESSION_LOGIN,
    WEBINAR_LOGIN,
    IAM_TOKEN_LOGIN,
    AUTHTYPE1_LOGIN_NO_CONF_TYPE
}
