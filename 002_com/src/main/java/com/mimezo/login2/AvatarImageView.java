/*
 * Avatar view on top of ContactCellHost whose behavior is picked by a mode fixed at construction.
 * Every image-setting override first delegates to the superclass; in mode 1 it then passes the
 * bound object to applyAvatarState, and in other modes it stops there. showAvatar loads through
 * ListItemUpdater and then runs the same state step whatever the mode.
 */
package com.mimezo.login2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.mimezo.schema.UserItem;
import com.mimezo.tasks.ContactCellHost;
import com.mimezo.tasks2.ChatPayload;
import com.mimezo.tl2.TlSerializable;

public class AvatarImageView extends ContactCellHost {
    /**
     * Fixed by the constructors; only the value 1 adds the applyAvatarState step, and every other
     * value behaves as the plain superclass.
     */
    public final int mode;

    public AvatarImageView(Context context, int i) {
        super(context);
        this.mode = i;
    }

    @Override
    public void setForObject(TlSerializable object, com.mimezo.tasks.AvatarImageView avatarImageView) {
        switch (this.mode) {
            case 1:
                super.setForObject(object, avatarImageView);
                applyAvatarState(object);
                return;
            default:
                super.setForObject(object, avatarImageView);
                return;
        }
    }

    @Override
    public void setImageWithPlaceholder(ChatPayload payload, String key, ChatPayload topMessage, String profileLink, Drawable placeholder, String thumbKey, int thumbSize, Object parentObject) {
        switch (this.mode) {
            case 1:
                super.setImageWithPlaceholder(payload, key, topMessage, profileLink, placeholder, thumbKey, thumbSize, parentObject);
                // The state step receives parentObject, not the payload, so a UserItem must arrive
                // as parentObject for it to apply.
                applyAvatarState(parentObject);
                return;
            default:
                super.setImageWithPlaceholder(payload, key, topMessage, profileLink, placeholder, thumbKey, thumbSize, parentObject);
                return;
        }
    }

    @Override
    public void setImageWithSize(ChatPayload payload, String key, ChatPayload topMessage, String profileLink, String messages, int used, int reason, Object parentObject) {
        switch (this.mode) {
            case 1:
                super.setImageWithSize(payload, key, topMessage, profileLink, messages, used, reason, parentObject);
                applyAvatarState(parentObject);
                return;
            default:
                super.setImageWithSize(payload, key, topMessage, profileLink, messages, used, reason, parentObject);
                return;
        }
    }

    @Override
    public void setImageWithThumb(ChatPayload payload, String key, ChatPayload topMessage, ChatPayload messageObject, String thumbKey, int thumbSize, Object parentObject) {
        switch (this.mode) {
            case 1:
                // Mode 1 replaces payload and key with null before delegating, while the other
                // arguments pass through unchanged; other modes forward all seven as given.
                super.setImageWithThumb(null, null, topMessage, messageObject, thumbKey, thumbSize, parentObject);
                applyAvatarState(parentObject);
                return;
            default:
                super.setImageWithThumb(payload, key, topMessage, messageObject, thumbKey, thumbSize, parentObject);
                return;
        }
    }

    /**
     * Both branches draw through the superclass with no extra painting.
     */
    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        switch (this.mode) {
            case 1:
                super.onDraw(canvas);
                return;
            default:
                super.onDraw(canvas);
                return;
        }
    }

    /**
     * Acts only when obj is a UserItem; null and every other type return without effect.
     */
    public void applyAvatarState(Object obj) {
        if (obj instanceof UserItem) {
            getContext();
        }
    }

    public void showAvatar(ChatPayload payload, String key, ChatPayload messageObject, Drawable drawable, Object parentObject) {
        // Passes the fixed "50_50" string and the given drawable to ListItemUpdater.loadImage,
        // then applies the avatar state to parentObject in any mode.
        ListItemUpdater.loadImage(payload, key, messageObject, "50_50", null, null, drawable, 0, null, parentObject, 1);
        applyAvatarState(parentObject);
    }

    /**
     * Sets mode 1 for either value of bigAvatar, so views built this way always run the state
     * step.
     */
    public AvatarImageView(Context context, boolean bigAvatar) {
        super(context);
        this.mode = 1;
    }
}
