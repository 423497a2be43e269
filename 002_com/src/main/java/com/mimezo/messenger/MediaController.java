package com.mimezo.messenger;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.mimezo.tasks2.AndroidUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Saving the app's media where the device's gallery shows them. */
public class MediaController {

    /**
     * Copies the file at path into the device's pictures (type 0: a picture) off the UI thread,
     * under its own file name unless name is given; onSaved runs on the UI thread once it is
     * there. A missing file saves nothing.
     */
    public static void saveFile(String path, Activity activity, int type, String name, String mime, Runnable onSaved) {
        File file = new File(path);
        if (activity == null || !file.exists()) {
            return;
        }
        Utilities.cacheClearQueue.postRunnable(() -> {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name != null ? name : file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, mime != null ? mime : "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return;
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                FileLog.e(e);
                return;
            }
            if (onSaved != null) {
                AndroidUtilities.runOnUIThread(onSaved);
            }
        });
    }
}
