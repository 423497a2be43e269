package com.mimezo.ui.Components;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.core.manager.permissions.PermissionSource;
import com.mimezo.location4.FileLocation;
import com.mimezo.messenger.ImageLocation;
import com.mimezo.messenger.R;
import com.mimezo.messenger.Utilities;
import com.mimezo.net.schema.InputFile;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tgnet.TLRPC;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Picks a new profile photo: a menu (camera, gallery, delete), then the camera or gallery app; the
 * picked picture is saved on this device in a big and a small size, and the delegate gets both.
 * With upload after select, the big size is then sent as the account's photo.
 */
public class ImageUpdater {

    public interface ImageUpdaterDelegate {
        /**
         * {@code file} and {@code videoFile} are the uploaded files where there are any (null while
         * only the saved sizes are handed on); {@code bigSize}/{@code smallSize} the saved sizes.
         */
        void didUploadPhoto(InputFile file, InputFile videoFile, double videoStartTimestamp, String videoPath, TLRPC.PhotoSize bigSize, TLRPC.PhotoSize smallSize);
    }

    private static final int REQUEST_CAMERA = 13;
    private static final int REQUEST_GALLERY = 14;
    private static final int BIG_SIZE = 800;
    private static final int SMALL_SIZE = 160;
    private static final AtomicInteger lastLocalId = new AtomicInteger();

    public BaseFragment parentFragment;

    private ImageUpdaterDelegate delegate;
    private boolean openWithFrontfaceCamera;
    private boolean uploadAfterSelect = true;
    private boolean useKotlinPermissions;
    private Dialog menuDialog;

    /** {@code allowVideo} asks for video avatars too; this picker offers pictures only (its callers pass false). */
    public ImageUpdater(boolean allowVideo) {
    }

    public void setDelegate(ImageUpdaterDelegate delegate) {
        this.delegate = delegate;
    }

    /** Asks the camera app to start with the front camera. */
    public void setOpenWithFrontfaceCamera(boolean value) {
        openWithFrontfaceCamera = value;
    }

    /** Whether the big size is sent as the account's photo as soon as it is picked. */
    public void setUploadAfterSelect(boolean value) {
        uploadAfterSelect = value;
    }

    /** Whether a web image search may be offered; this build has no such search, so it never is. */
    public void setSearchAvailable(boolean value) {
    }

    /**
     * With it, the camera permission is asked first under {@link PermissionSource#Camera}'s request
     * code, and the screen opens the camera again when the result comes (OnPermissionsResult);
     * without it, the camera app is started at once.
     */
    public void setUseKotlinPermissions(boolean value) {
        useKotlinPermissions = value;
    }

    /**
     * Shows the menu: take a photo, choose one from the gallery and, with {@code hasAvatar}, delete
     * the current one ({@code onDeleteAvatar} runs). {@code onDismiss} runs when the menu closes.
     */
    public void openMenu(boolean hasAvatar, Runnable onDeleteAvatar, DialogInterface.OnDismissListener onDismiss) {
        Activity activity = parentFragment != null ? parentFragment.getParentActivity() : null;
        if (activity == null) {
            return;
        }
        ArrayList<CharSequence> items = new ArrayList<>();
        ArrayList<Runnable> actions = new ArrayList<>();
        items.add(activity.getString(R.string.FromCamera));
        actions.add(this::openCamera);
        items.add(activity.getString(R.string.FromGallery));
        actions.add(this::openGallery);
        if (hasAvatar) {
            items.add(activity.getString(R.string.DeletePhoto));
            actions.add(onDeleteAvatar);
        }
        Dialog dialog = new AlertDialog.Builder(activity)
                .setItems(items.toArray(new CharSequence[0]), (d, which) -> actions.get(which).run())
                .create();
        dialog.setOnDismissListener(d -> {
            if (menuDialog == d) {
                menuDialog = null;
            }
            if (onDismiss != null) {
                onDismiss.onDismiss(d);
            }
        });
        menuDialog = dialog;
        parentFragment.showDialog(dialog);
    }

    public void openCamera() {
        Activity activity = parentFragment != null ? parentFragment.getParentActivity() : null;
        if (activity == null) {
            return;
        }
        if (useKotlinPermissions && Build.VERSION.SDK_INT >= 23
                && activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(PermissionSource.Camera.getManifestPermissions(), PermissionSource.Camera.getRequestCode());
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (openWithFrontfaceCamera) {
            // The extras the common camera apps read for the front camera.
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        }
        startForResult(activity, intent, REQUEST_CAMERA);
    }

    public void openGallery() {
        Activity activity = parentFragment != null ? parentFragment.getParentActivity() : null;
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startForResult(activity, intent, REQUEST_GALLERY);
    }

    private void startForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Logger2.logException(e);
        }
    }

    /** Takes the camera's or gallery's answer; other request codes are not this picker's. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || parentFragment == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA) {
            // Without an output file the camera app hands back its picture in the "data" extra.
            Bundle extras = data.getExtras();
            Object picture = extras != null ? extras.get("data") : null;
            bitmap = picture instanceof Bitmap ? (Bitmap) picture : null;
        } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
            bitmap = decode(data.getData());
        }
        if (bitmap != null) {
            onPicked(bitmap);
        }
    }

    /** Reads the picture at {@code uri}, sampled down to at most about twice the big size. */
    private Bitmap decode(Uri uri) {
        Activity activity = parentFragment.getParentActivity();
        if (activity == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= BIG_SIZE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            Logger2.logException(e);
            return null;
        }
    }

    private void onPicked(Bitmap bitmap) {
        TLRPC.PhotoSize bigSize = scaleAndSave(bitmap, BIG_SIZE, "x");
        TLRPC.PhotoSize smallSize = scaleAndSave(bitmap, SMALL_SIZE, "s");
        if (bigSize == null || smallSize == null) {
            return;
        }
        if (delegate != null) {
            delegate.didUploadPhoto(null, null, 0, null, bigSize, smallSize);
        }
        if (uploadAfterSelect) {
            int account = parentFragment.getCurrentAccount();
            Utilities.cacheClearQueue.postRunnable(() -> MessagesController.getInstance(account).uploadAndApplyUserAvatar(bigSize.location));
        }
    }

    /** Saves {@code bitmap}, scaled down to {@code maxSide} on its long side, as a JPEG on this device. */
    private static TLRPC.PhotoSize scaleAndSave(Bitmap bitmap, int maxSide, String type) {
        float scale = Math.min(1f, (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = scale < 1f ? Bitmap.createScaledBitmap(bitmap, w, h, true) : bitmap;

        FileLocation location = new FileLocation(0);
        // A negative volume marks a file that exists on this device only.
        location.volumeId = -1 - (Utilities.random.nextLong() & Long.MAX_VALUE);
        location.localId = lastLocalId.incrementAndGet();
        java.io.File file = ImageLocation.getLocalFile(location);
        try (FileOutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 87, out);
        } catch (IOException e) {
            Logger2.logException(e);
            return null;
        }
        TLRPC.PhotoSize size = new TLRPC.PhotoSize();
        size.type = type;
        size.w = w;
        size.h = h;
        size.size = (int) file.length();
        size.location = location;
        return size;
    }

    /** The picker keeps no work running while the screen is away. */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Dismisses the menu when it is the screen's visible dialog; true when it was. */
    public boolean dismissCurrentDialog(Dialog visibleDialog) {
        if (visibleDialog != null && visibleDialog == menuDialog) {
            menuDialog.dismiss();
            return true;
        }
        return false;
    }

    /** The menu stays open across a pause (the camera or gallery app may be in front). */
    public boolean dismissDialogOnPause(Dialog dialog) {
        return dialog != menuDialog;
    }

    /** Drops the screen and the delegate, closing the menu. */
    public void clear() {
        if (menuDialog != null) {
            menuDialog.dismiss();
            menuDialog = null;
        }
        delegate = null;
        parentFragment = null;
    }
}
