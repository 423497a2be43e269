/*
 * Fixes GenericType to List<TileItem>, giving a type field for parsing TileItem lists.
 */
package com.mimezo.tilestore;

import java.util.List;

class TileItemListToken extends com.mimezo.reflect.GenericType<List<TileItem>> {
    public TileItemListToken() {
        super();
    }
}
