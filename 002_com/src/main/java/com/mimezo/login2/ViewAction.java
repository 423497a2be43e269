/*
 * Action over an AvatarView and a VolumePercentView: mode 0 removes the child from the owner, and
 * any other mode stores it in the owner's overlay field.
 */
package com.mimezo.login2;

import com.mimezo.callbacks2.Action;
import com.mimezo.groupcall.VolumePercentView;
import com.mimezo.tasks.AvatarView;

public final class ViewAction implements Action {
    public final VolumePercentView child;
    public final int mode;
    public final AvatarView owner;

    /**
     * This AvatarView is the imported com.mimezo.tasks class, not the one in this package.
     */
    public ViewAction(AvatarView avatarView, VolumePercentView volumePercentView, int i) {
        this.mode = i;
        this.owner = avatarView;
        this.child = volumePercentView;
    }

    @Override
    public final Object run() {
        switch (this.mode) {
            case 0:
                this.owner.removeView(this.child);
                break;
            default:
                this.owner.overlay = this.child;
                break;
        }
        return com.mimezo.hn.n.a;
    }
}
