/*
 * Declares an empty class with no members or behavior.
 */
package com.gallatra.hjt.call

class ConversationControllerComposeKtx
