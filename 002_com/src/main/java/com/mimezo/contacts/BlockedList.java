package com.mimezo.contacts;

import com.mimezo.tl2.TlObject;

import java.util.ArrayList;

/**
 * A schema type: the blocked-list payloads (BlockedItem, BlockedSlice) implement it.
 */
public interface BlockedList extends TlObject {
    ArrayList<TlObject> getBlocked();

    ArrayList<TlObject> getChats();

    ArrayList<TlObject> getUsers();
}
