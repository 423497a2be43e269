/*
 * Plain mutable record of a tile's pixel size, zoom, tile coordinates, timestamp and source chat
 * item.
 */
package com.mimezo.tasks2;

public final class TileInfo {
    public int width;
    public int height;
    public int zoom;
    public int tileX;
    public int tileY;
    public long timestamp;
    public ChatItem source;
}
