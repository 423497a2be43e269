/*
 * Supplies do-nothing defaults for a set of list-adapter callbacks, so a subclass overrides only
 * the hooks it needs. Notifications such as onItemChanged, onDataChanged and onResultReceived do
 * nothing, and queries return -1, 0, null or false. The flag queries look only at which marker
 * interfaces the runtime class implements.
 */
package com.mimezo.support;

import com.mimezo.chatui.Draggable;
import com.mimezo.chatui.ImageSlot;
import com.mimezo.chatui.Selectable;
import com.mimezo.events.ItemModel;
import com.mimezo.location4.FileLocation;
import com.mimezo.tasks.ViewHolderMarker;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.tasks2.PlaybackPosition;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AbstractAdapterHooks {
    public int indexOfItem(Object potentialItem) {
        return -1;
    }

    public void onItemChanged(int position) {
    }

    public void onDataChanged() {
    }

    public void onItemRemoved(int position) {
    }

    /**
     * True unless the concrete subclass implements Selectable. The instanceof test is on this, so
     * implementing the interface turns the answer off without any override.
     */
    public boolean isSelectable() {
        return !(this instanceof Selectable);
    }

    /**
     * Same pattern with the Draggable marker: a subclass that implements it reports false.
     */
    public boolean isDraggable() {
        return !(this instanceof Draggable);
    }

    public boolean isCollapsed() {
        return false;
    }

    public boolean isVisibleItem() {
        // Also tests the Selectable marker, so for a subclass that overrides neither method, this
        // and isSelectable always return the same value.
        return !(this instanceof Selectable);
    }

    public void clearPending() {
    }

    public boolean isExpanded() {
        return false;
    }
    
    public ChatItem getDefaultHolder() {
        return null;
    }
    public int getItemViewTypeAt(int position) { return -1; }
    public ImageSlot createViewHolder(ChatItem holder, FileLocation parent, int viewType, boolean isOut) { return null; }
    public int getItemCount() { return 0; }
    public HashMap getCachedMap() { return null; }
    public ArrayList getItemList() { return null; }
    public CharSequence getTitleAt(int position) { return null; }
    public ItemModel getItemAt(int index) { return null; }
    public CharSequence getSubtitleAt(int position) { return null; }
    public int getSelectedPosition() { return -1; }
    public boolean isItemChecked(int position) { return false; }
    public boolean isReady() { return false; }
    public void reset() { }
    public void refresh() {
    }

    public void setFilterText(CharSequence query) {
    }

    public void onStateChanged(String channelId, String sessionId, boolean isOnline) {
    }

    public void onResultReceived(PlaybackPosition update) {
    }

    public boolean canUndo() { return false; }

    public void onBindWithFlags(int chatMode, PlaybackPosition result, boolean isIncoming, int replyToMsgId, boolean isForward) {
    }

    public int findIndexOf(int start, PlaybackPosition item) { return -1; }
}
