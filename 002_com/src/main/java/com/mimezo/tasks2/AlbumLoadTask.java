/*
 * Stores one loaded sticker set into its slot of a shared results list and into a shared map keyed
 * by set id. When the map holds as many entries as the full listing has sets, it drops the
 * unfilled slots. It then hands the list to the host to save, with the current time in seconds and
 * the listing hash. The list and map are state shared between runs, and completion is detected
 * only by counting map entries.
 */
package com.mimezo.tasks2;

import com.mimezo.api2.AllStickersItem;
import com.mimezo.api2.MessageRequest;
import com.mimezo.api2.StickerSetItem;
import com.mimezo.collection.ListState;
import com.mimezo.schema.StickerSet;

import java.util.ArrayList;

public final class AlbumLoadTask implements Runnable {
    public final ChatHost host;
    public final MessageRequest response;
    public final ArrayList results;
    public final int index;
    public final ListState loaded;
    public final StickerSet stickerSet;
    public final AllStickersItem allStickers;
    public final int type;

    public AlbumLoadTask(ChatHost chatHost, MessageRequest response, ArrayList arrayList, int i, ListState listState, StickerSet stickerSet, AllStickersItem allStickersItem, int i2) {
        this.host = chatHost;
        this.response = response;
        this.results = arrayList;
        this.index = i;
        this.loaded = listState;
        this.stickerSet = stickerSet;
        this.allStickers = allStickersItem;
        this.type = i2;
    }

    @Override
    public final void run() {
        ChatHost chatHost = this.host;
        chatHost.getClass();
        StickerSetItem stickerSetItem = (StickerSetItem) response;
        this.results.set(index, stickerSetItem);
        // Entries are keyed by set id, so a repeated id overwrites rather than adds, and the count
        // below does not grow for it.
        this.loaded.put(this.stickerSet.id, stickerSetItem);
        if (this.loaded.size() == this.allStickers.sets.size()) {
            for (int i = 0; i < this.results.size(); i++) {
                if (this.results.get(i) == null) {
                    // Stepping i back re-checks the element that shifted into the removed slot;
                    // with nulls at 1 and 2, removing 1 moves the old 2 to index 1, which is then
                    // checked again.
                    this.results.remove(i);
                    i--;
                }
            }
            // Dividing milliseconds by 1000 gives whole seconds, which fit the int cast.
            chatHost.saveStickerSets(this.type, this.results, false, (int) (System.currentTimeMillis() / 1000), this.allStickers.hash);
        }
    }
}
