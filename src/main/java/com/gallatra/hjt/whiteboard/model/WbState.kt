/*
 * Common base type for whiteboard state models such as edit status.
 */
package com.gallatra.hjt.whiteboard.model

abstract class WbState
