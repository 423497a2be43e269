/*
 * Offers the header's avatar as the image slot for a requested file location. It does so only when
 * that location matches the current user's profile photo. onDataChanged makes the avatar image
 * visible again, and onStateChanged does nothing.
 */
package com.mimezo.header;

import com.mimezo.chatui.ImageSlot;
import com.mimezo.location4.FileLocation;
import com.mimezo.schema.UpdateBase;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.UserProfilePhotoItem;
import com.mimezo.support.AbstractAdapterHooks;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.tasks2.UserConfig;

public final class SharedElementCallback extends AbstractAdapterHooks {

    @Override
    public final void onDataChanged() {
        owner.avatarView.imageReceiver.setVisible(true, true);
    }

    @Override
    public final void onStateChanged(String first, String second, boolean flag) {
    }

    // Only the shown user's profile photo is matched against the requested location.
    @Override
    public final ImageSlot createViewHolder(ChatItem item, FileLocation location, int index, boolean animate) {
        if (location == null) return null;

        Long userId = null;
        UserItem user = this.owner.currentItem;
        UpdateBase photo;
        if (user != null) {
            photo = user.photo;
        } else {
            photo = null;
        }

        FileLocation current;
        if (photo instanceof UserProfilePhotoItem) {
            current = ((UserProfilePhotoItem)photo).imageSettings.location;
        } else {
            current = null;
        }

        // All three of localId, volumeId and dcId must match. A missing user, a missing photo or a
        // photo that is not a UserProfilePhotoItem gives null.
        if (current == null || current.localId != location.localId || current.volumeId != location.volumeId || current.dcId != location.dcId) {
            return null;
        }

        int[] coords = new int[2];
        this.owner.avatarView.getLocationInWindow(coords);

        ImageSlot slot = new ImageSlot();
        // The width and height fields receive the avatar's window x and y, as filled by
        // getLocationInWindow.
        slot.width = coords[0];
        slot.height = coords[1];
        slot.view = this.owner.avatarView;
        slot.imageReceiver = this.owner.avatarView.imageReceiver;
        UserItem currentUser = this.owner.currentItem;
        if (currentUser != null) {
            userId = currentUser.id;
        }

        // Without a current user, startTime keeps the value ImageSlot starts with.
        if (userId != null) {
            slot.startTime = userId;
        }

        slot.animator = slot.imageReceiver.getAnimator();
        slot.index = -1;
        slot.sizes = this.owner.avatarView.imageReceiver.sizes;
        // alpha is filled from the avatar's horizontal scale, not from its alpha.
        slot.alpha = this.owner.avatarView.getScaleX();
        long selfId = UserConfig.getInstance(UserConfig.selectedAccount).clientUserId;
        // True only when the shown user is the selected account's own user. It is false whenever
        // no user id was found.
        slot.visible = userId != null && userId.longValue() == selfId;
        slot.cancelled = true;
        return slot;
    }

    public SharedElementCallback(CollapsingHeaderView owner) {
        this.owner = owner;
    }

    public final CollapsingHeaderView owner;
}
