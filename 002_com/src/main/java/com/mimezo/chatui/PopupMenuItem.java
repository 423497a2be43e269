/*
 * Menu entry owned by an OptionsMenu, carrying an id, title, optional subtitle, icon, action and
 * up to two string values. equals and hashCode use only itemId, so two entries with the same id
 * count as duplicates in sets and maps whatever their titles. toString gives no readable label. It
 * writes sessionId, the constant 1 and itemId as ints through ByteWriter and encodes the bytes
 * with ByteUtils.
 */
package com.mimezo.chatui;

import com.mimezo.serialization.ByteWriter;
import com.mimezo.tasks2.ByteUtils;

public final class PopupMenuItem {

    public final int itemId;
    public final String title;
    public final String subtitle;
    public final int iconResource;
    /**
     * No constructor sets this, so it stays 0 until assigned, and toString encodes whatever it
     * holds at call time.
     */
    public int sessionId;
    public String[] values;
    public final Runnable action;
    public final OptionsMenu owner;

    public PopupMenuItem(OptionsMenu menu, int id, String title, int icon, Runnable action) {
        this(menu, id, title, null, null, null, icon, action);
    }

    public PopupMenuItem(OptionsMenu menu, int id, String title, String value, int icon, Runnable action) {
        // The single value goes in as key1, so values becomes a one-element array.
        this(menu, id, title, null, value, null, icon, action);
    }

    public PopupMenuItem(OptionsMenu menu, int id, String title, String subtitle, String key1, String key2, int icon, Runnable action) {
        owner = menu;
        itemId = id;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        iconResource = icon;
        // If key1 is null, values stays null even when key2 is given, so key2 alone is dropped.
        if (key1 != null && key2 != null) {
            values = new String[]{key1, key2};
        } else if (key1 != null) {
            values = new String[]{key1};
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PopupMenuItem) {
            PopupMenuItem other = (PopupMenuItem) obj;
            return itemId == other.itemId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return itemId;
    }

    @Override
    public final String toString() {
        ByteWriter builder = new ByteWriter();
        builder.writeInt(sessionId);
        builder.writeInt(1);
        builder.writeInt(itemId);
        return ByteUtils.encode(builder.output.toByteArray());
    }
}
