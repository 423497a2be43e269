/*
 * Base row view showing an avatar and a title view, with the title's current shape recorded in
 * titleMode. bindTitle fills the avatar from a user, or from a name placeholder, through the
 * rowState drawable that the row keeps for its whole life. It then moves titleMode on: the title
 * view is added on the first bind, and later binds only change its text. Subclasses override
 * getTextStartMargin to make room for trailing buttons. As a ResourceHost, the row resolves colors
 * and exposes its theme.
 */
package com.mimezo.calls.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.content.StyledTextView;
import com.mimezo.content.TextStyle;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.login2.AvatarImageView;
import com.mimezo.placeholder2.ToggleRowBase;
import com.mimezo.resources.ResourceHost;
import com.mimezo.schema.ThemeColors;
import com.mimezo.schema.UserItem;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.AvatarDrawable;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListItemView extends ToggleRowBase implements ResourceHost {
    public final AvatarImageView avatarView;
    public final Theme session;
    public TitleMode titleMode;
    public final AvatarDrawable rowState;

    @Override
    public final int getColor(String colorKey) {
        return ThemeColors.resolveColor(this, colorKey);
    }

    @Override
    public final Theme getTheme() {
        return this.session;
    }

    /**
     * Reports 72dp in pixels, which is separate from the 60dp layout height set in the
     * constructor.
     */
    @Override
    public final float getRowHeight() {
        return DensityUtils.dpToPxInt(72);
    }

    /**
     * Passed to every createFrame call below that places a title view. MoreItemView overrides it
     * to add room while its button is visible.
     */
    public int getTextStartMargin() {
        return DensityUtils.dpToPxInt(16);
    }

    /**
     * title must be non-null. user may be null, and then the avatar shows a placeholder named
     * after the title.
     */
    public void bindTitle(UserItem user, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (user != null) {
            this.rowState.setUser(user);
            this.avatarView.bindUser(user, this.rowState);
        } else {
            this.rowState.setName(title, "", 0L, null);
            this.avatarView.bindPlaceholder(this.rowState, null, null);
        }
        TitleMode targetMode;
        TitleMode existing = this.titleMode;
        // When the mode is already a SingleLineTitle, only the text changes and the same mode
        // object is kept, so the equality check below skips all layout work.
        if (existing instanceof SingleLineTitle) {
            StyledTextView tv = ((SingleLineTitle) existing).textView;
            tv.setText(title);
            targetMode = existing;
        } else if (existing instanceof AbstractTitle) {
            targetMode = new SingleLineTitle(null);
        } else if (existing instanceof TextTitle) {
            Context ctx = getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
            Theme th = this.session;
            StyledTextView tv2 = new StyledTextView(ctx, th);
            tv2.setTextStyle(TextStyle.Subtitle1);
            TextViewUtils.setLineHeight(tv2, DensityUtils.dpToPxInt(24));
            tv2.setText(title);
            targetMode = new SingleLineTitle(tv2);
        } else {
            throw new ParcelRuntimeException(6);
        }
        // Intrinsics.areEqual uses equals, and SingleLineTitle compares the text view it wraps, so
        // a reused mode counts as unchanged.
        if (!Intrinsics.areEqual(targetMode, existing)) {
            boolean fromAbstractToSingle = targetMode instanceof SingleLineTitle && (existing instanceof AbstractTitle);
            boolean fromSingleToAbstract = targetMode instanceof AbstractTitle && (existing instanceof SingleLineTitle);
            if (fromAbstractToSingle) {
                LayoutUtils.createFrame(-2, DensityUtils.dpToPxInt(24), 8388627, DensityUtils.dpToPxInt(72), 0, getTextStartMargin(), 0);
                throw null;
            } else if (fromSingleToAbstract) {
                StyledTextView cv2 = ((SingleLineTitle) existing).textView;
                cv2.setLayoutParams(LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(20), 8388659, DensityUtils.dpToPxInt(72), 0, getTextStartMargin(), 0));
                addView(null, LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(20), 8388691, DensityUtils.dpToPxInt(72), DensityUtils.dpToPxInt(20), getTextStartMargin(), 0));
            } else if (existing instanceof TextTitle) {
                if (targetMode instanceof SingleLineTitle) {
                    StyledTextView cv0 = ((SingleLineTitle) targetMode).textView;
                    addView(cv0, LayoutUtils.createFrame(-2, DensityUtils.dpToPxInt(24), 8388627, DensityUtils.dpToPxInt(72), 0, getTextStartMargin(), 0));
                } else if (targetMode instanceof AbstractTitle) {
                    addView(null, LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(20), 8388659, DensityUtils.dpToPxInt(72), 0, getTextStartMargin(), 0));
                    addView(null, LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(20), 8388691, DensityUtils.dpToPxInt(72), DensityUtils.dpToPxInt(20), getTextStartMargin(), 0));
                }
            }
        }
        // Stored so that the next bind takes the text-only path.
        this.titleMode = targetMode;
    }

    public ListItemView(Context context, Theme theme) {
        super(context);
        this.session = theme;
        AvatarImageView avatar = new AvatarImageView(context, false);
        avatar.setSize(DensityUtils.dpToPxInt(20));
        this.avatarView = avatar;
        // One AvatarDrawable per row, shared by every bindTitle call for both user and placeholder
        // avatars.
        this.rowState = new AvatarDrawable(theme);
        this.titleMode = TextTitle.INSTANCE;
        int h = DensityUtils.dpToPxInt(60);
        setLayoutParams(new FrameLayout.LayoutParams(-1, h));
        // The avatar's frame is 40dp square with a 16dp margin. The title frames use a 72dp margin
        // in the same slot, so they start 16dp clear of the avatar.
        FrameLayout.LayoutParams avatarLp = LayoutUtils.createFrame(DensityUtils.dpToPxInt(40), DensityUtils.dpToPxInt(40), 8388627, DensityUtils.dpToPxInt(16), 0, 0, 0);
        addView(this.avatarView, avatarLp);
    }
}
