/*
 * AvatarImageView subclass with no added behaviour; each constructor passes its argument unchanged
 * to the matching superclass constructor.
 */
package com.mimezo.animation3;

import com.mimezo.clicks.Theme;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.UserItem;
import com.mimezo.tasks.AvatarImageView;

public final class Wrapper extends AvatarImageView {
    public Wrapper(Identifiable identifiable) {
        super(identifiable);
    }

    public Wrapper(UserItem userItem) {
        super(userItem);
    }

    public Wrapper(Theme theme) {
        super(theme);
    }
}
