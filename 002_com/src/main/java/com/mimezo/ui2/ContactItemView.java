/*
 * Binds a contact record into a fixed-height list row. The avatar, a title and a gray subtitle are
 * filled from the DialogDraft in contactInfo, and then the ContactCellHost is notified. Callers
 * set the view and data fields directly before calling bindContact.
 */
package com.mimezo.ui2;

import com.mimezo.messenger.LocaleController;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.clicks.ChatTextView;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.tasks.AvatarHolder;
import com.mimezo.tasks.AvatarImageView;
import com.mimezo.tasks.ContactCellHost;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.DialogDraft;
import com.mimezo.tasks2.NameFormatter;

/**
 * List row showing a contact's avatar, name and a gray subtitle.
 */
public final class ContactItemView extends FrameLayout {
    public CharSequence titleText;
    public ContactCellHost contactHost;
    public AvatarHolder avatarHolder;
    public AvatarImageView avatarImage;
    public ChatTextView titleView;
    public ChatTextView subtitleView;
    public DialogDraft contactInfo;

    @Override // android.view.View
    public final boolean hasOverlappingRendering() {
        return false;
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        // The parent's height constraint is ignored: width is the offered size and height is a
        // fixed 72dp, both passed as EXACTLY specs (1073741824 is MeasureSpec.EXACTLY).
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(i), 1073741824), View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(72.0f), 1073741824));
    }

    /**
     * This needs avatarImage, titleView, subtitleView and contactHost to be set. Only a null
     * contactInfo ends the bind early, and then the row keeps whatever it showed before.
     */
    public final void bindContact() {
        ChatTextView nameView = this.titleView;
        AvatarImageView avatarView = this.avatarImage;
        ChatTextView descriptionView = this.subtitleView;
        if (this.contactInfo == null) {
            return;
        }
        long j = this.contactInfo.sequence;
        avatarView.bind(this.contactInfo.subtitle, this.contactInfo.preview, j, null);
        // A preset titleText takes priority over the name formatted from the contact's subtitle
        // and preview fields.
        if (this.titleText != null) {
            nameView.setText(this.titleText, true);
        } else {
            nameView.setText(NameFormatter.formatName(0, this.contactInfo.subtitle, this.contactInfo.preview), false);
        }
        descriptionView.setTag("windowBackgroundWhiteGrayText");
        descriptionView.setColor(ThemeColors.colorFor("windowBackgroundWhiteGrayText", false));

        // A positive unreadCount shows the pluralized pattern filled with the count, so 3 formats
        // the plural form for 3 with the value 3. Otherwise the first entry of items is shown, so
        // items must not be empty.
        if (this.contactInfo.unreadCount > 0) {
            descriptionView.setText(String.format(LocaleController.pluralString(this.contactInfo.unreadCount, "AppContacts"), Integer.valueOf(this.contactInfo.unreadCount), LocaleController.localeTag()), false);
        } else {
            descriptionView.setText((CharSequence) this.contactInfo.items.get(0), false);
        }
        // The host is told about the avatar only after the whole row has been filled.
        this.contactHost.onAvatarBound(avatarView);
    }

    public ContactItemView(Context context) {
        super(context);
    }
}
