/*
 * Immutable value carrying a window number, a name, a device id and a local-or-remote flag.
 */
package com.gallatra.hjt.event

data class RemoteNameUpdateEvent(val window:Int,val name:String,val deviceId:String,val isLocal:Boolean)
