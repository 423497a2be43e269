/*
 * Builds the rows of one session's detail screen. createItems picks which item types appear from
 * the Authorization held by the fragment, and createItemHolder later turns each type into a view,
 * reading the same session and theme each time. Country and IP rows copy their value on tap or
 * long press, and the terminate button opens a confirmation dialog, all through listeners that
 * call back into the fragment. The animation row restarts its icon whenever it is attached to the
 * window.
 */
package com.mimezo.sessions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mimezo.animation.AnimationView;
import com.mimezo.chip.ActionButton;
import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.content.TextStyle;
import com.mimezo.formatting.ByteArrayFormatter;
import com.mimezo.homecountry.SessionFormatter;
import com.mimezo.in.CollectionUtils;
import com.mimezo.in.GestureExclusionRects;
import com.mimezo.in.MapUtils;
import com.mimezo.iterators.ReasonIterator;
import com.mimezo.adapters2.EnumListAdapter;
import com.mimezo.adapters2.ItemHolder;
import com.mimezo.messenger.R;
import com.mimezo.on.ReasonCollection;
import com.mimezo.placeholder2.IconRowView;
import com.mimezo.recycler.EmojiEntry;
import com.mimezo.schema.Authorization;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.tasks.Refreshable;
import com.mimezo.tasks2.DateFormatter;
import com.mimezo.widgets.ButtonColors;
import com.mimezo.ui.widgets.ButtonVariant;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SessionDetailsAdapter extends EnumListAdapter {
    /**
     * The fragment supplies the session, the theme and the target of every listener created below.
     * It is assigned only after super runs, so the static helpers passed to super take the
     * fragment as an argument instead.
     */
    public final SessionDetailsFragment screen;

    public SessionDetailsAdapter(SessionDetailsFragment sessionDetailsFragment) {
        super(SessionDetailsAdapter.createItems(sessionDetailsFragment), SessionDetailsAdapter.createLabels());
        this.screen = sessionDetailsFragment;
    }

    /**
     * The first four rows always appear. Country and Ip are added only when their string is
     * non-empty, and Action only when the session is not the current one, so the current session
     * cannot be terminated from this screen. For example, a current session with a country but an
     * empty ip yields Animation, Title, LastOnline, AppInfo, Country.
     */
    private static ArrayList createItems(SessionDetailsFragment sessionDetailsFragment) {
        int mode = SessionDetailsFragment.MODE;
        Authorization session = (Authorization) sessionDetailsFragment.session;
        ArrayList it = GestureExclusionRects.arrayListOf(new SessionItemType[]{SessionItemType.Animation, SessionItemType.Title, SessionItemType.LastOnline, SessionItemType.AppInfo});
        if (session.country.length() > 0) {
            it.add(SessionItemType.Country);
        }
        if (session.ip.length() > 0) {
            it.add(SessionItemType.Ip);
        }
        if (!session.current) {
            it.add(SessionItemType.Action);
        }
        return it;
    }

    // maps every item type to itself
    private static LinkedHashMap createLabels() {
        ReasonCollection j2 = SessionItemType.ENTRIES;
        // The capacity is clamped to at least 16, so a small enum still gets a map of that size.
        int size = MapUtils.capacityFor(CollectionUtils.sizeOrDefault(j2));
        if (size < 16) {
            size = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(size);
        ReasonIterator it = new ReasonIterator(1, j2);
        while (it.hasNext()) {
            Object run = it.next();
            ByteArrayFormatter.putEntry((Enum) run, linkedHashMap, run);
        }
        return linkedHashMap;
    }

    @Override
    public final void onBindViewHolder(EmojiEntry emojiEntry, int position) {
        ItemHolder itemHolder = (ItemHolder) emojiEntry;
    }

    @Override
    public final void onViewAttachedToWindow(EmojiEntry emojiEntry) {
        ItemHolder holder = (ItemHolder) emojiEntry;
        // Only the animation row reacts here. Its avatar is rewound to frame 0 and started, so the
        // icon replays each time the row is attached, including when it scrolls back into view.
        if (holder.type == SessionItemType.Animation) {
            View view = holder.itemView;
            if (view instanceof SessionIconView) {
                Refreshable controller = ((SessionIconView) view).avatarView;
                controller.drawable.setCurrentFrame(0);
                controller.start();
            }
        }
    }

    @Override
    public final boolean isEnabled(EmojiEntry emojiEntry) {
        // The enabled state is decided by isItemAccepted, so the two always agree.
        return isItemAccepted((ItemHolder) emojiEntry);
    }

    @Override
    public final boolean isItemAccepted(ItemHolder holder) {
        // Acceptance depends on enum position: only types with ordinal 4 or 5 are enabled, so
        // reordering SessionItemType changes which rows are enabled.
        int ordinal = ((SessionItemType) holder.type).ordinal();
        return ordinal == 4 || ordinal == 5;
    }

    @Override
    public final ItemHolder createItemHolder(ViewGroup parent, Enum itemType) {
        SessionItemType type = (SessionItemType) itemType;
        SessionDetailsFragment sessionDetailsFragment = this.screen;
        Authorization session = (Authorization) sessionDetailsFragment.session;
        Theme theme = (Theme) sessionDetailsFragment.theme;
        Context context;
        View view;
        // A null type is treated as Unknown, both here and in the holder returned at the end, so
        // the switch never receives null.
        switch (type == null ? SessionItemType.Unknown : type) {
            case Animation:
                context = parent.getContext();
                view = new SessionIconView(this, context, theme);
                view.setLayoutParams(LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(64), 17, 0, DensityUtils.dpToPxInt(16), 0, 0));
                break;
            case Title:
                Context context2 = parent.getContext();
                final ChipView chipView = new ChipView(context2, theme);
                chipView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 1, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), 0));
                // The title text comes from SessionFormatter.formatSession applied to the whole
                // session.
                chipView.setText(SessionFormatter.formatSession(session));
                chipView.setTextStyle(TextStyle.Subtitle1);
                chipView.setTextSize(2, 24.0f);
                chipView.setTypeface(TypefaceHelper.getTitleTypeface());
                chipView.setGravity(17);
                view = chipView;
                break;
            case LastOnline:
                Context context3 = parent.getContext();
                final ChipView chipView2 = new ChipView(context3, theme);
                chipView2.setLayoutParams(LayoutUtils.createFrame(-1, -2, 1, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), 0));
                // The current session shows the Online string; any other session shows dateActive
                // formatted as a message-list date.
                chipView2.setText(session.current ? Strings2.getString(R.string.Online) : DateFormatter.stringForMessageListDate(session.dateActive));
                chipView2.setTextStyle(TextStyle.Subtitle3);
                chipView2.setGravity(17);
                view = chipView2;
                break;
            case AppInfo:
                Context context4 = parent.getContext();
                IconRowView iconRowView = new IconRowView(context4, theme);
                iconRowView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 8388611, 0, DensityUtils.dpToPxInt(16) * 2, 0, 0));
                String appVersion = session.appVersion;
                String appName = session.appName;
                // With an empty appName only the version is shown. Otherwise the name and version
                // are joined by a space, so appName "X" and version "1.2" give "X 1.2".
                iconRowView.bind(R.drawable.ic_devices_common_2_rounded_24, appName.length() != 0 ? Strings2.format("%s %s", appName, appVersion) : appVersion, Strings2.getString(R.string.Application));
                view = iconRowView;
                break;
            case Country:
                Context context5 = parent.getContext();
                final IconRowView iconRowView2 = new IconRowView(context5, theme);
                iconRowView2.bind(R.drawable.ic_location_fix_1_24, session.country, Strings2.getString(R.string.Location));
                // Code 1 on both listeners makes a tap or a long press copy the country; the Ip
                // row below uses code 0 for the address.
                iconRowView2.setOnClickListener(new SessionActionClickListener(sessionDetailsFragment, 1));
                iconRowView2.setOnLongClickListener(new SessionActionLongClickListener(sessionDetailsFragment, 1));
                view = iconRowView2;
                break;
            case Ip:
                Context context6 = parent.getContext();
                final IconRowView iconRowView3 = new IconRowView(context6, theme);
                iconRowView3.bind(R.drawable.ic_ip_address_24, session.ip, Strings2.getString(R.string.IpAddress));
                iconRowView3.setOnClickListener(new SessionActionClickListener(sessionDetailsFragment, 0));
                iconRowView3.setOnLongClickListener(new SessionActionLongClickListener(sessionDetailsFragment, 0));
                view = iconRowView3;
                break;
            case Action:
                Context context7 = parent.getContext();
                // The holder's view is this FrameLayout, and the button sits inside it with its
                // own size and margins rather than filling the row.
                FrameLayout frameLayout = new FrameLayout(context7);
                frameLayout.setLayoutParams(LayoutUtils.createFrame(-1, -2, 8388613));
                final ActionButton actionButton = new ActionButton(context7, theme);
                actionButton.setLayoutParams(LayoutUtils.createFrame(-2, -2, 8388613, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16)));
                actionButton.setVariant(ButtonVariant.Tonal);
                actionButton.setLabel(Strings2.getString(R.string.TerminateSession));
                // The colors come from the error-container and surface theme keys, one of them at
                // half alpha, looked up through the button itself.
                actionButton.setColors(new ButtonColors(0.0f, ThemeColors.getColor(actionButton, "app_onErrorContainer"), ColorMath.withAlpha(ThemeColors.getColor(actionButton, "app_onErrorContainer"), 0.5f), ThemeColors.getColor(actionButton, "app_errorContainer"), ThemeColors.getColor(actionButton, "app_surface"), ThemeColors.getColor(actionButton, "app_surface")));
                // Code 2 reaches the confirmation-dialog branch of SessionActionClickListener.
                actionButton.setOnClickListener(new SessionActionClickListener(sessionDetailsFragment, 2));
                frameLayout.addView(actionButton);
                view = frameLayout;
                break;
            default:
                context = parent.getContext();
                // Unknown and any unlisted type get a plain AnimationView, so a holder is still
                // returned.
                view = new AnimationView(context, 8);
                break;
        }
        return new ItemHolder(view, type == null ? SessionItemType.Unknown : type);
    }
}
