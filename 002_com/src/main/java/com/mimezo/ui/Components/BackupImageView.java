package com.mimezo.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.messenger.ImageLocation;
import com.mimezo.messenger.ImageReceiver;

/**
 * A view that draws the image its {@link ImageReceiver} holds over its whole area.
 */
public class BackupImageView extends View {
    private final ImageReceiver imageReceiver = new ImageReceiver(this);

    public BackupImageView(Context context) {
        super(context);
    }

    public ImageReceiver getImageReceiver() {
        return imageReceiver;
    }

    public void setImageDrawable(Drawable drawable) {
        imageReceiver.setImageBitmap(drawable);
    }

    /** Where the view sits in its parent, from the parent's top left corner, in pixels. */
    public void setPosition(int x, int y) {
        setTranslationX(x);
        setTranslationY(y);
    }

    /** Fit: the whole image inside the view; else it is cropped to fill the view. */
    public void setAspectFit(boolean value) {
        imageReceiver.fitToBounds = value;
    }

    /**
     * The best image this device holds: the media's, else the image's, else the thumb location's,
     * else the thumb drawable. The filters, size, cache type and parent name how the messenger
     * caches them and change nothing for a local file.
     */
    public void setImageMedia(ImageLocation mediaLocation, String mediaFilter, ImageLocation imageLocation, String imageFilter,
                              ImageLocation thumbLocation, String thumbFilter, Drawable thumb, long size, int cacheType, Object parentObject) {
        for (ImageLocation location : new ImageLocation[]{mediaLocation, imageLocation, thumbLocation}) {
            if (location != null && location.getLocalFile().exists()) {
                imageReceiver.setImage(location, imageFilter, thumb, null, parentObject, cacheType);
                return;
            }
        }
        imageReceiver.setImageBitmap(thumb);
    }

    /** The view's size in pixels. */
    public void setSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            requestLayout();
        }
    }

    public int getCurrentWidth() {
        ViewGroup.LayoutParams params = getLayoutParams();
        return params != null ? params.width : getWidth();
    }

    public void setRoundRadius(int radius) {
        imageReceiver.setRoundRadius(radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        imageReceiver.setImageCoords(0, 0, getWidth(), getHeight());
        imageReceiver.draw(canvas);
    }
}
