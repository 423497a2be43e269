/*
 * Holds a tile size, zoom level and changeable TileStore source, and computes once per class load
 * a shared tile file path under the app cache directory.
 */
package com.mimezo.tilecache;

import com.mimezo.context.ContextHolder;
import com.mimezo.logging.LoggerRegistry;
import com.mimezo.tilestore.TileStore;

import java.io.File;
import java.io.IOException;

public final class TileCache {

    public static final String TILE_FILE_PATH;

    static {
        String cacheDirPath = "";
        try {
            File cacheDir = ContextHolder.getContext().getCacheDir();
            // The canonical form resolves the cache directory before tileFile is appended with the
            // platform separator.
            cacheDirPath = cacheDir.getCanonicalPath() + File.separator + "tileFile";
        } catch (IOException e) {
            // On failure only an error is logged; the path keeps the initial value set above.
            LoggerRegistry.forTag("TileCacheManager").error("failed to get tile cache file path");
        }
        TILE_FILE_PATH = cacheDirPath;
    }

    public final int tileSize;

    public final int zoomLevel;

    /**
     * Not set by the constructor; stays null until assigned.
     */
    public TileStore source;

    public TileCache(int tileSize, int zoomLevel) {
        this.tileSize = tileSize;
        this.zoomLevel = zoomLevel;
    }

}
