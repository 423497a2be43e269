/*
 * Gathers tile entries for one store id and caches them. run reads numbered JSON pages from
 * ErrorCodes.getString, then the entry under the bare store id, and merges every parsed TileInfo
 * list into one. If any entries were found, it puts a TileListResponse on the owning
 * TileStoreManager and writes that object as JSON to a file named after the store id under the
 * manager's tile directory.
 */
package com.mimezo.tilestore;

import com.mimezo.json.JsonSyntaxException;
import com.mimezo.log.Logger2;
import com.mimezo.support.JsonHelper;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class TileStoreTask implements Runnable {
    public final TileStoreManager owner;
    public final String storeId;

    public TileStoreTask(TileStoreManager owner, String storeId) {
        this.owner = owner;
        this.storeId = storeId;
    }

    @Override
    public final void run() {
        // Renames whichever thread executes the task; the hash code tells concurrent tasks apart.
        Thread.currentThread().setName("SDM-TileStoreManager-" + hashCode());
        ArrayList<TileInfo> tileInfoList = new ArrayList<>();

        String str;
        List<TileInfo> list;
        // Read paged entries until a page is missing or holds fewer than 59 items.
        for (int i = 1; ; i++) {
            String storeId = this.storeId;
            // For store id abc the loop asks for abc_1, abc_2 and so on.
            String json = com.mimezo.common.ErrorCodes.getString(storeId + "_" + i);
            list = null;
            try {
                Type type = new PagedTileInfoToken().type;
                List<TileInfo> page = (List) JsonHelper.get().fromJson(json, new com.mimezo.reflect.GenericType<>(type));
                list = page;
                if (list != null) {
                    tileInfoList.addAll(list);
                }
            } catch (JsonSyntaxException ex) {
                Logger2.log("TileStoreManager", "json syntax error");
            }
            // A parse failure leaves list null, so it ends paging like a missing page; pages of
            // 59, 59 and 12 items read three keys.
            if (list == null || list.size() < 59) {
                str = this.storeId;
                break;
            }
        }

        // The bare store id key is read last, and its entries are appended after all paged ones.
        String storedJson = com.mimezo.common.ErrorCodes.getString(str);
        try {
            Type tileListType = new TileInfoListToken().type;
            List<TileInfo> tiles = (List) JsonHelper.get().fromJson(storedJson, new com.mimezo.reflect.GenericType<>(tileListType));
            if (tiles != null) {
                tileInfoList.addAll(tiles);
            }
        } catch (JsonSyntaxException ex) {
            Logger2.log("TileStoreManager", "json syntax error");
        }

        // With no entries at all, the owner's previous response and file are left as they were.
        if (tileInfoList.size() > 0) {
            TileListResponse tileListResponse = new TileListResponse(str, tileInfoList);
            TileStoreManager directoryProvider = this.owner;
            directoryProvider.tileListResponse = tileListResponse;

            String jsonTileListResponse = JsonHelper.get().toJson(directoryProvider.tileListResponse);

            File file = new File(com.mimezo.util.ByteArrayFormatter.build(new StringBuilder(), TileStoreManager.tileDirectory, str));
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            com.mimezo.io.FileHelper.writeText(file, jsonTileListResponse);
        }
    }
}
