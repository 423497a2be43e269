package com.mimezo.messenger;

import com.mimezo.location4.FileLocation;
import com.mimezo.net.TlType;
import com.mimezo.net.schema.Channel;
import com.mimezo.net.schema.ChatItem;
import com.mimezo.net.schema.ChatPhotoItem;
import com.mimezo.net.schema.Photo;
import com.mimezo.net.schema.UserItem;
import com.mimezo.net.schema.UserProfilePhotoItem;
import com.mimezo.tasks2.AppContext;

import java.io.File;

/**
 * Where an image is found. Only pictures saved on this device are named here: a location whose
 * file lies in the app's cache folder, {@code <volumeId>_<localId>.jpg}.
 */
public class ImageLocation {

    /** Which of a user's or chat's profile photos: the small one or the big one. */
    public static final int TYPE_SMALL = 0;
    public static final int TYPE_BIG = 1;

    public final FileLocation location;
    /** The filter an image view applies ("50_50": its size); null for none. */
    public String photoFilter;
    /** The file's byte count; 0 when not known. */
    public long size;
    /** The photo this location is a size of; null for a user's or chat's profile photo. */
    public Photo photo2;

    private ImageLocation(FileLocation location) {
        this.location = location;
    }

    /**
     * The small or big profile photo of a user or chat (the location its photo's custom holds);
     * null when it has none.
     */
    public static ImageLocation getForUserOrChat(TlType userOrChat, int type) {
        FileLocation location = null;
        Object photo = userOrChat instanceof UserItem ? ((UserItem) userOrChat).getPhoto()
                : userOrChat instanceof ChatItem ? ((ChatItem) userOrChat).getPhoto()
                : userOrChat instanceof Channel ? ((Channel) userOrChat).getPhoto() : null;
        if (photo instanceof UserProfilePhotoItem) {
            UserProfilePhotoItem item = (UserProfilePhotoItem) photo;
            location = type == TYPE_BIG ? item.getCustom().getPhotoBig() : item.getCustom().getPhotoSmall();
        } else if (photo instanceof ChatPhotoItem) {
            ChatPhotoItem item = (ChatPhotoItem) photo;
            location = type == TYPE_BIG ? item.getCustom().getPhotoBig() : item.getCustom().getPhotoSmall();
        }
        return getForLocal(location);
    }

    /** {@code null} for a {@code null} location. */
    public static ImageLocation getForLocal(FileLocation location) {
        if (location == null) {
            return null;
        }
        return new ImageLocation(location);
    }

    /** The user's small (type 0) or big profile photo; null when the user has none. */
    public static ImageLocation getForUser(UserItem user, int type) {
        return getForUserOrChat(user, type);
    }

    /** The file of a picture saved on this device under {@code location}. */
    public static File getLocalFile(FileLocation location) {
        return new File(AppContext.applicationContext.getCacheDir(), location.volumeId + "_" + location.localId + ".jpg");
    }

    public File getLocalFile() {
        return getLocalFile(location);
    }
}
