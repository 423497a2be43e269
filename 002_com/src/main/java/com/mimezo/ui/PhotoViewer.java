package com.mimezo.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.mimezo.location4.FileLocation;
import com.mimezo.messenger.ImageLocation;
import com.mimezo.messenger.ImageReceiver;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.ui.Components.BackupImageView;

/**
 * Shows one photo over the whole screen (the profile photo a header opens); a tap closes it. The
 * provider tells where the photo sits on the screen it was opened from and hears when it closes.
 */
public class PhotoViewer {

    /** Where a shown photo comes from on its screen (the view, its image, position and corners). */
    public static class PlaceProviderObject {
        public int viewX;
        public int viewY;
        public View parentView;
        public ImageReceiver imageReceiver;
        public long dialogId;
        public Bitmap thumb;
        public int size;
        public int radius;
        public float scale = 1.0f;
        public boolean canEdit;
        public boolean shouldNotHideSource;
    }

    /** A provider that places nothing and does nothing when the viewer closes. */
    public static class EmptyPhotoViewerProvider {
        public PlaceProviderObject getPlaceForPhoto(ChatItem messageObject, FileLocation fileLocation, int index, boolean isEvent) {
            return null;
        }

        public void willHidePhotoViewer() {
        }

        public void openPhotoForEdit(String file, String thumb, boolean isVideo) {
        }
    }

    private static PhotoViewer instance;

    private Activity parentActivity;
    private Dialog dialog;

    public static PhotoViewer getInstance() {
        if (instance == null) {
            instance = new PhotoViewer();
        }
        return instance;
    }

    public void setParentActivity(Activity activity) {
        parentActivity = activity;
    }

    /** Shows the photo saved on this device under location; nothing when the provider places none. */
    public void openPhoto(FileLocation location, EmptyPhotoViewerProvider provider) {
        if (parentActivity == null || location == null || provider.getPlaceForPhoto(null, location, 0, false) == null) {
            return;
        }
        BackupImageView imageView = new BackupImageView(parentActivity);
        imageView.setAspectFit(true);
        imageView.getImageReceiver().setImage(ImageLocation.getForLocal(location), null, null, null, null, 0);
        FrameLayout container = new FrameLayout(parentActivity);
        container.setBackgroundColor(Color.BLACK);
        container.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog = new Dialog(parentActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        container.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            dialog = null;
            provider.willHidePhotoViewer();
        });
        dialog.show();
    }
}
