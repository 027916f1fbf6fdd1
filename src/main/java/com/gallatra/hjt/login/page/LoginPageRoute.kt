/*
 * Groups the route strings for login pages in one object. Each is a compile-time constant inlined
 * where it is used, so changing a value changes that route everywhere.
 */
package com.gallatra.hjt.login.page

object LoginPageRoute {
    const val PageStart = "Start"
    const val PageAbout = "page-about"
    const val PageSetup = "page-setup"
    const val PageServer = "page-server"
    const val PageLoginMobile = "page-account-mobile"
    const val PageLoginAccount = "page-account-login"
    const val PageJoinConf = "page-Join"
    const val PageAnonymousConnting = "AnonymousConnting"
    const val PageTwoFactory = "page-two-facoty"
    const val PageSSO = "page-sso"
    const val PageBindAccount = "page-bind-account"
}
