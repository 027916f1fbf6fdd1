/*
 * Declares an empty class, with no members, state or behaviour here.
 */
package com.gallatra.hjt.login.page

class PlayGround
