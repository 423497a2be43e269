/*
 * Plain mutable holder with no behavior, bundling a view, image receiver, animated drawer and
 * animator with position, size, timing and state fields. alpha starts at 1 and enabled at true;
 * the rest start at zero, false or null.
 */
package com.mimezo.chatui;

import android.view.View;

import com.mimezo.events.ItemModel;
import com.mimezo.messenger.ImageReceiver;
import com.mimezo.tasks.AnimatedBitmapView;

public final class ImageSlot {
    public int position;
    public ItemModel animator;
    public View view;
    public int[] sizes;
    public int offset;
    public int index;
    public boolean visible;
    public float alpha = 1;
    public boolean enabled = true;
    public int width;
    public int height;
    public int count;
    public long startTime;
    public ImageReceiver imageReceiver;
    public boolean cancelled = false;
    public AnimatedBitmapView drawer;
}
