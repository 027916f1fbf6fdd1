/*
 * Carries one vote identifier, which may be null.
 */
package com.gallatra.hjt.event

data class VoteInvitationEvent(val voteid: String?)
