/*
 * Plain enum of three constants; the shown code gives them no data or behaviour.
 */
package com.gallatra.hjt.service

enum class SharedState{
    STOPSCREENSHARE, NOPERMISSION, START
}
