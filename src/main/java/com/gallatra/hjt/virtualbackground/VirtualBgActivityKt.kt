/*
 * Holds a file-private key string for a conversation-origin flag.
 */
package com.gallatra.hjt.virtualbackground

private const val KEY_FROM_CONVERSATION = "isFromConverSation"
