/*
 * Fixes GenericType to List<TileInfo>; its type field parses each numbered page.
 */
package com.mimezo.tilestore;

import java.util.List;

class PagedTileInfoToken extends com.mimezo.reflect.GenericType<List<TileInfo>> {
    public PagedTileInfoToken() {
        super();
    }
}
