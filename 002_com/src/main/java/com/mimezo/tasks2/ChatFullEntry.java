package com.mimezo.tasks2;

/**
 * A chat's full info as the account holds it (MessagesController.getChatFull): fullChat as the
 * server sent it, and chatFull, the same read by the legacy schema that the Java screens use.
 */
public final class ChatFullEntry {
    public final com.mimezo.net.schema.ChatFull fullChat;
    public final com.mimezo.schema.ChatFull chatFull;

    public ChatFullEntry(com.mimezo.net.schema.ChatFull fullChat, com.mimezo.schema.ChatFull chatFull) {
        this.fullChat = fullChat;
        this.chatFull = chatFull;
    }
}
