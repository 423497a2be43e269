/*
 * Pairs a code with a list of TileInfo entries; TileStoreTask builds one with the store id as code
 * and serializes it as the cached JSON file.
 */
package com.mimezo.tilestore;

import java.util.ArrayList;
import java.util.List;

import com.mimezo.binding.AlternateName;

public class TileListResponse {
    public TileListResponse(String code, ArrayList arrayList) {
        this.code = code;
        tileInfoList = arrayList;
    }

    @AlternateName("code")
    private String code;

    @AlternateName("tileInfoList")
    private List<TileInfo> tileInfoList;

    public final List getTileInfoList() {
        return tileInfoList;
    }

    public final String getCode() {
        return code;
    }
}
