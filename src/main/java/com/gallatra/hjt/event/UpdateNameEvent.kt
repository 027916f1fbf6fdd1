/*
 * Wraps one mutable group member info value in a data class.
 */
package com.gallatra.hjt.event

import em.common.EMEngine

data class UpdateNameEvent(
        var info: EMEngine.EMGroupMemberInfo)
