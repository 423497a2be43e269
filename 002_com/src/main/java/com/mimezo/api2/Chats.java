/*
 * Payload contract for results that expose a list of chats; ChatsItem implements it by returning
 * its chats field.
 */
package com.mimezo.api2;

import com.mimezo.tl2.TlPayload;

import java.util.ArrayList;

public interface Chats extends TlPayload {
    ArrayList getChats();
}
