/*
 * Sealed base that gives every chat-opening event the shared name chat_open.
 */
package com.mimezo.messenger.analytics

internal sealed class ChatOpenBaseEvent : Event("chat_open")
