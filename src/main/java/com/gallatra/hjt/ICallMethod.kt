/*
 * A single hook an object implements to perform a call.
 */
package com.gallatra.hjt

interface ICallMethod {
    fun realCall()
}
