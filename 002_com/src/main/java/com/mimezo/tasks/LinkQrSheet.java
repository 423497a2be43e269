package com.mimezo.tasks;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.ui.ActionBar.BottomSheet;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.framework.views.QrView;

/**
 * The QR code of a link in a sheet: the code, and under it a line telling what scanning it does.
 * Its caller is the invite link's QR button (invite.InviteLinkClickListener).
 */
public final class LinkQrSheet extends BottomSheet {
    public final String link;
    public final QrView qrView;
    public final TextView helpView;

    public LinkQrSheet(Activity activity, String link, String help) {
        super(activity, false);
        this.link = link;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        qrView = new QrView(activity, null);
        qrView.setData(link);
        layout.addView(qrView, LayoutHelper.createLinear(260, 260, Gravity.CENTER_HORIZONTAL, 0, 24, 0, 0));
        helpView = new TextView(activity);
        helpView.setText(help);
        helpView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        helpView.setTextColor(Theme.getColor("app_onBackground", null));
        helpView.setGravity(Gravity.CENTER);
        layout.addView(helpView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 24, 16, 24, 24));
        setCustomView(layout);
    }
}
