package com.mimezo.messenger;

import com.mimezo.location4.FileLocation;
import com.mimezo.net.TlMessage;
import com.mimezo.net.schema.Photo;
import com.mimezo.net.schema.PhotoItem;
import com.mimezo.net.schema.PhotoSize;
import com.mimezo.net.schema.PhotoSizeItem;

import java.io.File;

/** Where the files of the schema's media are kept on this device, and which size of a photo to take. */
public class FileLoader {

    /** The file of the location on this device (whether it is there yet or not); ext and cache name the kind of file. */
    public static File getPathToAttach(FileLocation location, String ext, boolean cache) {
        return ImageLocation.getLocalFile(location);
    }

    /** The size of the photo whose longer side is nearest to side pixels; null for a photo without sizes. */
    public static PhotoSize getClosestPhotoSizeWithSize2(Photo photo, int side) {
        if (!(photo instanceof PhotoItem)) {
            return null;
        }
        PhotoSize closest = null;
        int closestDiff = Integer.MAX_VALUE;
        for (TlMessage size : ((PhotoItem) photo).getSizes()) {
            if (size instanceof PhotoSizeItem) {
                PhotoSizeItem item = (PhotoSizeItem) size;
                int diff = Math.abs(Math.max(item.getW(), item.getH()) - side);
                if (diff < closestDiff) {
                    closest = item;
                    closestDiff = diff;
                }
            }
        }
        return closest;
    }
}
