/*
 * Mutable holder pairing a chat item with its count, timestamp and text fields.
 */
package com.mimezo.tasks2;

public final class MessageInfo {
    public int count;
    public ChatItem owner;
    public long timestamp;
    public String name;
    public String summary;
    public String title;
}
