/*
 * Fixes GenericType to TileListResponse, giving a type field for parsing that response.
 */
package com.mimezo.tilestore;

class TileListResponseToken extends com.mimezo.reflect.GenericType<TileListResponse> {
    public TileListResponseToken() {
        super();
    }
}
