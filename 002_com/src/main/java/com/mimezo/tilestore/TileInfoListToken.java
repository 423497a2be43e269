/*
 * Fixes GenericType to List<TileInfo>; its type field parses the unnumbered store entry.
 */
package com.mimezo.tilestore;

import java.util.List;

class TileInfoListToken extends com.mimezo.reflect.GenericType<List<TileInfo>> {
    public TileInfoListToken() {
        super();
    }
}
