/*
 * Reacts to the preload size chosen on the slider while enabled: it writes the size, formatted,
 * into the info text and turns a second row on only when the size is above 2 MiB, gathering that
 * row's animators with the held AnimatorSet.
 */
package com.mimezo.autodownload;

import android.animation.AnimatorSet;

import com.mimezo.app.Context2;
import com.mimezo.messenger.R;
import com.mimezo.support.SizeFormatter;
import com.mimezo.support.Strings2;
import com.mimezo.ui2.NoticeTextView;
import com.mimezo.ui2.SizeSliderRow;
import com.mimezo.ui2.ToggleItem;
import com.mimezo.homecountry.z7;

import java.util.ArrayList;
import java.util.Arrays;

public final class PreloadSizeCallback extends SizeSliderRow {

    public final boolean enabled;
    public final NoticeTextView infoView;
    public final com.mimezo.wn.p controllerRef;
    public final com.mimezo.wn.p animatorRef;

    public PreloadSizeCallback(Context2 context, boolean enabled, NoticeTextView infoView,
                              com.mimezo.wn.p controllerRef, com.mimezo.wn.p animatorRef) {
        super(context);
        this.enabled = enabled;
        this.infoView = infoView;
        this.controllerRef = controllerRef;
        this.animatorRef = animatorRef;
    }

    @Override
    public void onAutoDownloadSize(int sizeBytes) {
        // Built with enabled false, a size change does nothing.
        if (this.enabled) {
            String template = Strings2.getString(R.string.AutoDownloadPreloadVideoInfo);
            Object[] args = new Object[]{SizeFormatter.formatSize(sizeBytes, false)};
            String infoText = String.format(template, Arrays.copyOf(args, args.length));
            this.infoView.setNoticeText(infoText);

            // Strictly above 2,097,152 bytes: exactly 2 MiB keeps the row off, 3 MiB (3,145,728)
            // turns it on.
            boolean allowLargePreload = sizeBytes > 2 * 1024 * 1024;

            int mode = SettingsDialog.DEFAULT_MODE;
            ToggleItem controller = (ToggleItem) this.controllerRef.a;
            com.mimezo.wn.p animatorRef2 = this.animatorRef;

            boolean currentlyEnabled = controller != null && controller.isEnabled();
            // Nothing is animated when the row is missing or already in the wanted state.
            if (controller == null || currentlyEnabled == allowLargePreload) {
                return;
            }

            ArrayList ids = new ArrayList();
            // The row adds its animators to ids, which then go on with the held AnimatorSet.
            controller.animateEnabled(ids, allowLargePreload);

            AnimatorSet mSet = (AnimatorSet) animatorRef2.a;
            z7.a(ids, mSet);
        }
    }
}
