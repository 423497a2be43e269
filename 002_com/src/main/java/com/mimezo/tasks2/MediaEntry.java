/*
 * Mutable record tying a ChatItem to a PlaybackPosition and an integer index, with no logic of its
 * own.
 */
package com.mimezo.tasks2;

public final class MediaEntry {
    public ChatItem item;
    public PlaybackPosition source;
    public int index;
}
