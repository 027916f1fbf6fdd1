/*
 * Declares an empty ChatComposeView class with no members.
 */
package com.gallatra.hjt.fragment.chat

class ChatComposeView
