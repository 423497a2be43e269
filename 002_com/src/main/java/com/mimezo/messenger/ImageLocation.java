package com.mimezo.messenger;

import com.mimezo.location4.FileLocation;
import com.mimezo.net.schema.UserItem;
import com.mimezo.net.schema.UserProfilePhotoItem;
import com.mimezo.tasks2.AppContext;

import java.io.File;

/**
 * Where an image is found. Only pictures saved on this device are named here: a location whose
 * file lies in the app's cache folder, {@code <volumeId>_<localId>.jpg}.
 */
public class ImageLocation {

    public final FileLocation location;

    private ImageLocation(FileLocation location) {
        this.location = location;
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
        if (user == null || !(user.getPhoto() instanceof UserProfilePhotoItem)) {
            return null;
        }
        UserProfilePhotoItem photo = (UserProfilePhotoItem) user.getPhoto();
        return getForLocal(type == 0 ? photo.getCustom().getPhotoSmall() : photo.getCustom().getPhotoBig());
    }

    /** The file of a picture saved on this device under {@code location}. */
    public static File getLocalFile(FileLocation location) {
        return new File(AppContext.applicationContext.getCacheDir(), location.volumeId + "_" + location.localId + ".jpg");
    }

    public File getLocalFile() {
        return getLocalFile(location);
    }
}
