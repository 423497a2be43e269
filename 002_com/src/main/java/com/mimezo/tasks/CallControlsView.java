/*
 * Hosts several unrelated widgets in one FrameLayout subclass, each picked by the constructor that
 * builds it and recorded in viewKind. The variants are a call-controls bar, a filled button with a
 * label, a public/private channel picker, a poll row, two search fields and a fixed "500" badge.
 * Each constructor fills the untyped fields primary, secondary and payload with its own objects,
 * and the overridden measure, layout, draw, touch and colour methods switch on viewKind to cast
 * them back. For the call bar, updateState clears the children and rebuilds them through
 * addControl and iconFor, and setControlChecked later finds a button by its tag and animates its
 * icon.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.messenger.R;

import com.mimezo.audio.AudioDevice;
import com.mimezo.audio.BluetoothAudioDevice;
import com.mimezo.audio.EarpieceDevice;
import com.mimezo.audio.JackInDevice;
import com.mimezo.audio.JackOutDevice;
import com.mimezo.audio.SpeakerphoneDevice;
import com.mimezo.audio.UsbInOutDevice;
import com.mimezo.audio.UsbOutDevice;
import com.mimezo.animation3.LoadingDrawable;
import com.mimezo.animation3.SlideDirection;
import com.mimezo.animation3.SlidingPager;
import com.mimezo.avatar.AvatarPreviewFragment;
import com.mimezo.call2.CallButton;
import com.mimezo.call2.CallControlView;
import com.mimezo.call2.ActionSwitchMap;
import com.mimezo.chip.IconView;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.content.ChipView;
import com.mimezo.core.UnmatchedCaseException;
import com.mimezo.createchat.ChannelEventHandler;
import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.createchat.ChannelVisibility;
import com.mimezo.createchat.PrivateState;
import com.mimezo.createchat.VisibilityClickListener;
import com.mimezo.api2.GetExportedChatInvites;
import com.mimezo.groupcall.CallControl;
import com.mimezo.groupcall.GroupCallConfiguration;
import com.mimezo.groupcall.GroupCallState;
import com.mimezo.groupcall.VideoCallState;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.LayoutUtils;
import com.mimezo.support.ColorMath;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.Analytics;
import com.mimezo.tasks2.ChatFullEntry;
import com.mimezo.ui.widgets.Colors;
import com.mimezo.schema.ViewColors;
import com.mimezo.layout.LayoutHelper;
import com.mimezo.collections.ReasonIterator;
import com.mimezo.theme.ResourceHost;

import java.util.Iterator;

/**
 * Every method that casts primary, secondary or payload relies on the variant its constructor set
 * up, so a method meant for one variant throws ClassCastException if called on a variant holding
 * other types.
 */
public final class CallControlsView extends FrameLayout implements ResourceHost {
    /**
     * Holds the button background view, the poll avatar holder, the channel fragment, the search
     * clear button or the badge RectF, depending on the constructor used.
     */
    public Object secondary;
    /**
     * Holds the Theme, the private-mode option, the poll results, the search owner or the badge
     * TextPaint; it is final, so each constructor assigns it exactly once.
     */
    public final Object payload;
    // Selects which of the view variants sharing this class the instance is.
    public final int viewKind;
    /**
     * Holds the label, the public-mode option, the poll text, the search field or the badge Paint;
     * updateState also overwrites it with the last call state it rendered.
     */
    public Object primary;

    @Override
    public int resolveColor(String key) {
        switch (viewKind) {
            case 0: {
                Theme theme = (Theme) this.payload;
                Integer color = theme != null ? theme.getColor(key) : null;
                return color != null ? color : ThemeColors.getColor(key, false);
            }
            case 4:
                return ViewColors.getColor(this, key);
            default:
                return ViewColors.getColor(this, key);
        }
    }

    @Override
    public Theme getHost() {
        switch (this.viewKind) {
            case 4:
                return (Theme) this.payload;
            default:
                return (Theme) this.payload;
        }
    }

    /**
     * Kinds 4 and 5 become an empty call-controls bar with a rounded surface background, and any
     * other kind builds a pressed-state button background with a single-line label over it. Each
     * branch sets payload before calling resolveColor, because for kind 0 resolveColor reads the
     * Theme from payload.
     */
    public CallControlsView(int kind, Context context, Theme theme) {
        super(context);
        this.viewKind = kind;
        switch (kind) {
            case 4:
                this.payload = theme;
                // A 33dp radius is half of the 66dp height that onMeasure forces for these kinds,
                // so the bar's ends are fully round.
                int radius = DensityUtils.dpToPxInt(33);
                String colorKey = "app_surface1";
                this.setBackground(this.createBackground(radius, this.resolveColor(colorKey)));
                // Gives the bar a fixed id so that code elsewhere can look it up with
                // findViewById.
                this.setId(R.id.controlsView);
                return;
            case 5:
                this.payload = theme;
                int radiusPx = DensityUtils.dpToPxInt(33);
                String tokenKey = "app_surface1";
                ShapeDrawable background = this.createBackground(radiusPx, this.resolveColor(tokenKey));
                this.setBackground((Drawable) background);
                this.setId(R.id.controlsView);
                return;
            default: {
                this.payload = theme;
                View buttonBackground = new View(context);
                this.secondary = buttonBackground;
                int corner = AndroidUtilities.dp(4f);
                int color = this.resolveColor("featuredStickers_addButton");
                int colorPressed = this.resolveColor("featuredStickers_addButtonPressed");
                buttonBackground.setBackground(ThemeColors.createSelectorRoundRectDrawable(corner, color, colorPressed, colorPressed));
                // The background view fills the frame with a 16dp inset on each side, so the
                // pressed highlight stops short of the frame edges.
                this.addView(buttonBackground, LayoutHelper.createFrameWithMargins(-1, -1.0f, 0, 16.0f, 16.0f, 16.0f, 16.0f));
                TextView tv = new TextView(context);
                // The label is kept in primary so that later code can change its text after
                // construction.
                this.primary = tv;
                tv.setLines(1);
                tv.setSingleLine(true);
                tv.setGravity(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setGravity(17);
                tv.setTextColor(this.resolveColor("featuredStickers_buttonText"));
                tv.setTextSize(1, 14.0f);
                tv.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
                // The label is wrap-sized and centred over the background view added just above,
                // and it is added second so it draws on top.
                this.addView(tv, LayoutHelper.createFrame(-2, -2, 17));
                return;
            }
        }
    }

    /**
     * Builds two option tiles for the public and private modes side by side, and wires each tile's
     * click to the channel settings fragment. It then makes sure an invite link is available for
     * the private mode, reading the cached chat info first and asking the server only when needed.
     */
    public CallControlsView(ChannelSettingsFragment channelSettingsFragment, Context context, AvatarPreviewFragment avatarPreviewFragment) {
        super(context);
        this.viewKind = 6;
        this.secondary = avatarPreviewFragment;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(0);
        Theme channelSettingsFragmentTheme = channelSettingsFragment.theme;
        // Both tiles use the fragment's theme, so their selected and unselected colours follow the
        // same palette when refreshTheme runs.
        ModeFrameLayout modeFrameLayout = new ModeFrameLayout(3, context, channelSettingsFragmentTheme);
        String modeFrameLayoutText = channelSettingsFragment.getStringRes(R.string.TypePublic);
        ((ImageView) modeFrameLayout.secondary).setImageResource(R.drawable.ic_user_group_default_24);
        ((ChipView) modeFrameLayout.content).setText(modeFrameLayoutText);
        modeFrameLayout.refreshTheme();
        int i10 = 0;
        // Index 0 tells the shared VisibilityClickListener which tile was tapped; the private tile
        // below passes 1.
        modeFrameLayout.setOnClickListener(new VisibilityClickListener(channelSettingsFragment, this, i10));
        // primary holds the public tile and payload holds the private tile, and setMode relies on
        // this pairing.
        this.primary = modeFrameLayout;
        ModeFrameLayout modeFrameLayout2 = new ModeFrameLayout(3, context, channelSettingsFragmentTheme);
        String modeFrameLayout2Text = channelSettingsFragment.getStringRes(R.string.TypePrivate);
        ((ImageView) modeFrameLayout2.secondary).setImageResource(R.drawable.ic_shield_check_24);
        ((ChipView) modeFrameLayout2.content).setText(modeFrameLayout2Text);
        modeFrameLayout2.refreshTheme();
        int i11 = 1;
        modeFrameLayout2.setOnClickListener(new VisibilityClickListener(channelSettingsFragment, this, i11));
        this.payload = modeFrameLayout2;
        // Both tiles get the same weighted parameters, so they split the row width equally.
        row.addView((View) this.primary, LayoutUtils.createWeighted(DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8), 80));
        row.addView((View) this.payload, LayoutUtils.createWeighted(DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8), 80));
        this.addView(row, LayoutUtils.createColumn(-1, -2, 0, DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(8), 0, 64));
        long l = channelSettingsFragment.chatId;
        PrivateState privateState = channelSettingsFragment.uiState.privateState;
        // The fetch is skipped while an earlier request is in flight or once an invite is known.
        // The state object belongs to the fragment, so this guard also holds when the view is
        // built a second time.
        if (!privateState.loading && privateState.invite == null) {
            ChatFullEntry chatFullEntry = channelSettingsFragment.getMessagesController().getChatFull(l);
            if (chatFullEntry != null) {
                // The exported invite in the cached chat info, when present, saves a network round
                // trip.
                privateState.invite = chatFullEntry.chatFull.getExportedInvite();
            }
            if (privateState.invite == null) {
                // loading is set before the request is sent, so a view constructed again before
                // the reply arrives does not send a duplicate request.
                privateState.loading = true;
                GetExportedChatInvites getReq = new GetExportedChatInvites();
                // getInputPeer is given the negated chat id, not chatId itself.
                getReq.peer = channelSettingsFragment.getMessagesController().getInputPeer(-l);
                // The request is limited to invites created by the current user.
                getReq.adminId = channelSettingsFragment.getMessagesController().getInputUser(channelSettingsFragment.getUserConfig().getCurrentUser());
                // Only one invite is needed, so the server is asked for a single entry.
                getReq.limit = 1;
                int requestId = channelSettingsFragment.getConnectionsManager().sendRequest(getReq, new ChannelEventHandler(channelSettingsFragment, 2), 0);
                // The request id is bound to the fragment's classGuid, which ties the pending
                // request to that fragment's lifecycle in the connections manager.
                channelSettingsFragment.getConnectionsManager().bindRequestToGuid(requestId, channelSettingsFragment.classGuid);
            }
        }
    }

    /**
     * Lays out the poll avatar holder and a text label in a horizontal row centred in the frame,
     * keeping the holder in secondary and the label in primary.
     */
    public CallControlsView(PollResults pollResults, Context context) {
        super(context);
        viewKind = 1;
        this.payload = pollResults;
        AvatarHolder holder = new PollAvatarHolder(this, context);
        this.secondary = holder;
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(0);
        this.addView(linearLayout, LayoutHelper.createFrame(-2, -1, 1));
        TextView textView = new TextView(context);
        this.primary = textView;
        textView.setTextSize(1, 14.0f);
        textView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        linearLayout.addView(holder, LayoutHelper.createLinear(-2, -1));
        linearLayout.addView(textView, LayoutHelper.createLinearWithGravity(-2, -2, 16));
        this.setPadding(0, AndroidUtilities.dp(8f), 0, AndroidUtilities.dp(8f));
        // The holder is updated once here, after it has been attached to the row, with false
        // passed to update.
        holder.update(false);
    }

    /**
     * Builds a rounded rectangle with corner radius n pixels and fill colour n2; both branches
     * make the same call, so the result does not depend on viewKind.
     */
    public ShapeDrawable createBackground(int n, int n2) {
        switch (viewKind) {
            case 4: {
                ShapeDrawable shapeDrawable = ThemeColors.createRoundRectDrawable(n, n2);
                return shapeDrawable;
            }
            default: {
                ShapeDrawable shapeDrawable = ThemeColors.createRoundRectDrawable(n, n2);
                return shapeDrawable;
            }
        }
    }

    /**
     * Maps a control to the icon that addControl accepts: a SlidingPager for the animated toggles,
     * an Integer drawable id for static icons, or a LoadingDrawable. The lookup is keyed on
     * ordinal(), so reordering the CallControl constants changes which icon each control gets, and
     * any ordinal past 5 throws UnmatchedCaseException.
     */
    public Object iconFor(CallControl action) {
        switch (action.ordinal()) {
            case 0: {
                // Animated toggles are 24dp square SlidingPagers made from a raw animation
                // resource, and addControl and setControlChecked move them between their first and
                // last pages.
                return new SlidingPager(R.raw.ic_videocall_off_24_lottie, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), null);
            }
            case 1: {
                return new SlidingPager(R.raw.ic_microphone_off_24_lottie, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), null);
            }
            case 2: {
                // A plain resource id is returned boxed as an Integer, so addControl treats it as
                // a static icon whose enabled state follows the checked flag.
                return R.drawable.ic_call_end_24;
            }
            case 3: {
                return new SlidingPager(R.raw.ic_speaker_off_24_lottie, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), null);
            }
            case 4: {
                return R.drawable.ic_more_vertical_24;
            }
            case 5: {
                Context context = this.getContext();
                int size = DensityUtils.dpToPxInt(24);
                return new LoadingDrawable(context, size, 1);
            }
        }
        throw new UnmatchedCaseException(6);
    }

    /**
     * The same mapping for CallButton, except that ordinals 4 and 5 give the loading drawable and
     * the overflow icon, the reverse of iconFor.
     */
    public Object iconForAction(CallButton action) {
        switch (action.ordinal()) {
            case 0: {
                return new SlidingPager(R.raw.ic_videocall_off_24_lottie, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), null);
            }
            case 1: {
                return new SlidingPager(R.raw.ic_microphone_off_24_lottie, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), null);
            }
            case 2: {
                return R.drawable.ic_call_end_24;
            }
            case 3: {
                return new SlidingPager(R.raw.ic_speaker_off_24_lottie, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), null);
            }
            case 4: {
                Context context = this.getContext();
                int size = DensityUtils.dpToPxInt(24);
                return new LoadingDrawable(context, size, 1);
            }
            case 5: {
                return R.drawable.ic_more_vertical_24;
            }
        }
        throw new UnmatchedCaseException(6);
    }

    @Override
    public void onMeasure(int n, int n2) {
        switch (viewKind) {
            case 0: {
                super.onMeasure(n, View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(80.0f), 1073741824));
                return;
            }
            case 4: {
                int controlSize = DensityUtils.dpToPxInt(42);
                int totalWidth = this.getChildCount() * controlSize;
                int spacing = DensityUtils.dpToPxInt(24);
                int width = totalWidth + this.getChildCount() * spacing;
                int height = DensityUtils.dpToPxInt(66);
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
                return;
            }
            case 5: {
                int controlSize = DensityUtils.dpToPxInt(42);
                int totalWidth = this.getChildCount() * controlSize;
                int spacing = DensityUtils.dpToPxInt(24);
                int width = totalWidth + this.getChildCount() * spacing;
                int height = DensityUtils.dpToPxInt(66);
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
                return;
            }
        }
        // Every other kind measures as a plain FrameLayout with the specs it was given.
        super.onMeasure(n, n2);
    }

    @Override
    public void onLayout(boolean n, int n2, int n3, int n4, int n5) {
        switch (viewKind) {
            case 4: {
                // With no children there is nothing to place, so the iterator is never created.
                if (this.getChildCount() == 0) {
                    return;
                }
                int controlSize = DensityUtils.dpToPxInt(42);
                int padding = DensityUtils.dpToPxInt(12);
                int position = padding;
                // Children are placed in the order ReasonIterator yields them, and each one moves
                // the cursor one slot to the right.
                ReasonIterator reasonIterator = new ReasonIterator(2, this);
                Iterator iterator = reasonIterator;
                while (iterator.hasNext()) {
                    View child = (View) iterator.next();
                    child.layout(position, padding, position + controlSize, padding + controlSize);
                    position += DensityUtils.dpToPxInt(24) + controlSize;
                }
                return;
            }
            case 5: {
                if (this.getChildCount() == 0) {
                    return;
                }
                int controlSize = DensityUtils.dpToPxInt(42);
                int padding = DensityUtils.dpToPxInt(12);
                int position = padding;
                ReasonIterator reasonIterator = new ReasonIterator(2, this);
                Iterator iterator = reasonIterator;
                while (iterator.hasNext()) {
                    View child = (View) iterator.next();
                    child.layout(position, padding, position + controlSize, padding + controlSize);
                    position += DensityUtils.dpToPxInt(24) + controlSize;
                }
                return;
            }
        }
        // Every other kind lays out its children with FrameLayout's normal gravity and margin
        // rules.
        super.onLayout(n, n2, n3, n4, n5);
    }

    /**
     * Appends one round 42dp button for a call control. The button is tagged with the control so
     * findControl can locate it later. How the checked flag is applied depends on the icon's type:
     * a SlidingPager shows its first or last page, while an Integer id or another Drawable is
     * enabled or disabled. An icon of any other type is ignored, and the button is added without
     * one. The button is built with payload cast to Theme, so this is only valid on the bar
     * variants.
     */
    public void addControl(CallControl action, boolean value, Object drawable) {
        Context context = this.getContext();
        IconView iconView = new IconView(context, (Theme) this.payload);
        // The End control is the only one drawn on the error container colour; every other control
        // uses the plain surface colour.
        int n3 = action == CallControl.End ? ViewColors.getColor(this, "app_errorContainer") : ViewColors.getColor(this, "app_surface");
        int onBackgroundColor = ViewColors.getColor(this, "app_onBackground");
        // This is the app_onBackground colour at half alpha, passed to Colors alongside the
        // full-strength value.
        int n6 = ColorMath.withAlpha(ViewColors.getColor(this, "app_onBackground"), 0.5f);
        int n7 = ViewColors.getColor(this, "app_surface");
        int n8 = ViewColors.getColor(this, "app_surface");
        Colors colors = new Colors(0.0f, onBackgroundColor, n6, n3, n7, n8);
        iconView.setColors(colors);
        // findControl compares tags with ==, and enum constants are singletons, so tagging with
        // the control itself makes that identity test reliable.
        iconView.setTag(action);
        if (drawable instanceof SlidingPager) {
            // An unchecked toggle jumps straight to its last page without animating, which matches
            // the target setControlChecked uses for false; a checked toggle stays on page 0. For
            // example, with pages[0] = 3 an unchecked button starts on page 2.
            if (!value) {
                PagedDrawable pager = (SlidingPager) drawable;
                pager.setCurrentPage(pager.pages[0] - 1, false, false);
            }
            IconView.setDrawable(iconView, (Drawable) drawable);
        } else if (drawable instanceof Integer) {
            IconView.setResId(iconView, ((Number) drawable).intValue());
            // Static icons show the off state only by being disabled, since they have no page to
            // switch.
            iconView.setEnabled(value);
        } else if (drawable instanceof Drawable) {
            IconView.setDrawable(iconView, (Drawable) drawable);
            iconView.setEnabled(value);
        }
        // Each button gets its own click listener built from the button, the code 14 and this bar.
        iconView.setOnClickListener(new AvaterManager(iconView, 14, this));
        int n12 = DensityUtils.dpToPxInt(42);
        int n13 = DensityUtils.dpToPxInt(42);
        // The 42dp parameters only set the child's measured size; in kinds 4 and 5, onLayout
        // places the child itself and ignores frame gravity and margins.
        this.addView(iconView, new FrameLayout.LayoutParams(n12, n13));
    }

    /**
     * Does the same as addControl but for CallButton. The generated switch map picks a plain
     * IconView for the constant mapped to case 1 and a CallControlView for every other button. A
     * CallControlView also gets its active state set, without animation, to match the checked
     * flag.
     */
    public void addActionControl(CallButton action, boolean value, Object drawable) {
        Theme theme = (Theme) this.payload;
        IconView iconView;
        // The case numbers are indexes into the generated switch map, so case 1 refers to
        // whichever constant the map assigns to 1, not to ordinal 1.
        switch (ActionSwitchMap.$SwitchMap$com$mimezo$call2$CallButton[action.ordinal()]) {
            case 1: {
                Context context = this.getContext();
                iconView = new IconView(context, theme);
                break;
            }
            default: {
                Context context = this.getContext();
                iconView = new CallControlView(context, theme);
                break;
            }
        }
        int n3 = action == CallButton.End ? ViewColors.getColor(this, "app_errorContainer") : ViewColors.getColor(this, "app_surface");
        int onBackgroundColor = ViewColors.getColor(this, "app_onBackground");
        int n6 = ColorMath.withAlpha(ViewColors.getColor(this, "app_onBackground"), 0.5f);
        int n7 = ViewColors.getColor(this, "app_surface");
        int n8 = ViewColors.getColor(this, "app_surface");
        iconView.setColors(new Colors(0.0f, onBackgroundColor, n6, n3, n7, n8));
        iconView.setTag(action);
        if (drawable instanceof SlidingPager) {
            if (!value) {
                PagedDrawable pager = (SlidingPager) drawable;
                pager.setCurrentPage(pager.pages[0] - 1, false, false);
            }
            IconView.setDrawable(iconView, (Drawable) drawable);
            // Only CallControlView has an active state; a plain IconView keeps only the pager
            // page.
            CallControlView controlView = iconView instanceof CallControlView ? (CallControlView) iconView : null;
            if (controlView != null) {
                controlView.setActive(value, false);
            }
        } else if (drawable instanceof Integer) {
            IconView.setResId(iconView, ((Number) drawable).intValue());
            iconView.setEnabled(value);
        } else if (drawable instanceof Drawable) {
            IconView.setDrawable(iconView, (Drawable) drawable);
            iconView.setEnabled(value);
        }
        // The listener code here is 20, which keeps these clicks distinct from those of buttons
        // built by addControl, which use 14.
        iconView.setOnClickListener(new AvaterManager(iconView, 20, this));
        int n12 = DensityUtils.dpToPxInt(42);
        int n13 = DensityUtils.dpToPxInt(42);
        this.addView(iconView, new FrameLayout.LayoutParams(n12, n13));
    }

    /**
     * Scans the children in order and returns the first one tagged with this control, so if two
     * children share a tag the earlier one wins. It returns null when nothing matches, or when the
     * match is not an IconView. A null child at a valid index throws IndexOutOfBoundsException
     * instead of being skipped.
     */
    public IconView findControl(CallControl action) {
        int index = 0;
        View view;
        while (true) {
            if (index >= this.getChildCount()) {
                view = null;
                break;
            }
            int next = index + 1;
            view = this.getChildAt(index);
            if (view == null) {
                throw new IndexOutOfBoundsException();
            }
            if (view.getTag() == action) {
                break;
            }
            index = next;
        }
        if (view instanceof IconView) {
            return (IconView) view;
        }
        return null;
    }

    /**
     * Does the same lookup as findControl but matches CallButton tags, so buttons added by
     * addActionControl are found here and not through findControl.
     */
    public IconView findActionControl(CallButton action) {
        int index = 0;
        View view;
        while (true) {
            if (index >= this.getChildCount()) {
                view = null;
                break;
            }
            int next = index + 1;
            view = this.getChildAt(index);
            if (view == null) {
                throw new IndexOutOfBoundsException();
            }
            if (view.getTag() == action) {
                break;
            }
            index = next;
        }
        if (view instanceof IconView) {
            return (IconView) view;
        }
        return null;
    }

    /**
     * Moves a toggle's pager to page 0 when checked or to its last page when unchecked, animating
     * in the matching direction. Buttons with no pager are simply enabled or disabled. A missing
     * button is ignored. For example, with pages[0] = 3, a call with false on a pager at page 0
     * targets page 2 and plays StartToEnd.
     */
    public void setActionChecked(CallButton action, boolean value) {
        IconView iconView = this.findActionControl(action);
        if (iconView != null) {
            Drawable drawable2 = iconView.getIconDrawable();
            if (drawable2 instanceof SlidingPager) {
                int currentIndex;
                if (value) {
                    currentIndex = 0;
                } else {
                    currentIndex = ((SlidingPager) drawable2).pages[0] - 1;
                }
                SlidingPager slidingPager2 = (SlidingPager) drawable2;
                // Nothing happens when the pager already shows the target page, so calling this
                // again with the same value does not restart the animation.
                if (slidingPager2.currentIndex != currentIndex) {
                    // A pending jump to this same target is already under way, so it is left to
                    // finish.
                    if (slidingPager2.jumpTarget == currentIndex && slidingPager2.pending) {
                        return;
                    }
                    SlideDirection direction = value ? SlideDirection.EndToStart : null;
                    // A null direction falls back to StartToEnd, which makes checking play
                    // EndToStart and unchecking play StartToEnd.
                    SlideDirection layoutDirection = direction != null ? direction : SlideDirection.StartToEnd;
                    CallControlView controlView = iconView instanceof CallControlView ? (CallControlView) iconView : null;
                    if (controlView != null) {
                        // The active state is animated (true), unlike the unanimated setup in
                        // addActionControl.
                        controlView.setActive(value, true);
                    }
                    // When a jump to the other page is still pending, it is cancelled and the
                    // direction is changed while keeping the current position, so the animation
                    // reverses from where it is instead of snapping.
                    if (slidingPager2.pending && slidingPager2.jumpTarget != -1) {
                        slidingPager2.pending = false;
                        slidingPager2.setDirectionKeepPosition(layoutDirection);
                        slidingPager2.showPrevious();
                    } else {
                        slidingPager2.setDirectionAndJump(layoutDirection);
                        slidingPager2.showPrevious();
                    }
                }
            } else {
                // Static icons have no pages, so the checked flag becomes the button's enabled
                // state.
                iconView.setEnabled(value);
            }
        }
    }

    /**
     * Rebuilds the whole bar from a call state, removing the old buttons first so that repeated
     * calls never stack duplicates. A video-call state yields three unchecked buttons: camera,
     * microphone and rotate camera. A group-call configuration yields five: either rotate camera
     * or the audio output, then microphone, end, camera and more. Any other state throws
     * UnmatchedCaseException.
     */
    public void updateState(GroupCallState state) {
        this.removeAllViews();
        boolean isVideoCall = state instanceof VideoCallState;
        CallControl rotateCamera = CallControl.RotateCamera;
        CallControl microphone = CallControl.Microphone;
        CallControl camera = CallControl.Camera;
        if (isVideoCall) {
            // All three video-call buttons start unchecked, so their pagers open on the last page.
            this.addControl(camera, false, this.iconFor(camera));
            this.addControl(microphone, false, this.iconFor(microphone));
            this.addControl(rotateCamera, false, this.iconFor(rotateCamera));
        } else {
            if (!(state instanceof GroupCallConfiguration)) {
                throw new UnmatchedCaseException(6);
            }
            GroupCallConfiguration configuration2 = (GroupCallConfiguration) state;
            boolean isCameraActive = configuration2.isCameraActive;
            // While the camera is on, the rotate-camera button takes the first slot instead of the
            // audio output button.
            if (isCameraActive) {
                this.addControl(rotateCamera, true, this.iconFor(rotateCamera));
            } else {
                AudioDevice audio = configuration2.audio;
                EarpieceDevice earpieceDeviceInstance = EarpieceDevice.instance;
                boolean isEarpiece = audio.equals(earpieceDeviceInstance);
                CallControl outputDevicePager = CallControl.OutputDevice;
                SpeakerphoneDevice speakerphoneDeviceInstance = SpeakerphoneDevice.instance;
                // Outputs other than earpiece and speakerphone get a static icon for their device
                // type, added enabled, so no pager animation is available for them.
                if (!isEarpiece && !audio.equals(speakerphoneDeviceInstance)) {
                    int friendlyResId;
                    if (audio instanceof BluetoothAudioDevice) {
                        friendlyResId = R.drawable.ic_call_audiobt_rounded_24;
                    } else if (audio instanceof JackInDevice) {
                        friendlyResId = R.drawable.ic_wired_device_jack_24;
                    } else if (audio instanceof JackOutDevice) {
                        friendlyResId = R.drawable.ic_wired_device_sound_rounded_jack_24;
                    } else if (audio instanceof UsbInOutDevice) {
                        friendlyResId = R.drawable.ic_wired_device_usb_24;
                    } else if (audio instanceof UsbOutDevice) {
                        friendlyResId = R.drawable.ic_wired_device_sound_rounded_usb_24;
                    } else if (audio.equals(earpieceDeviceInstance)) {
                        friendlyResId = R.drawable.ic_call_takeacall_24;
                    } else {
                        if (!audio.equals(speakerphoneDeviceInstance)) {
                            throw new UnmatchedCaseException(6);
                        }
                        friendlyResId = R.drawable.ic_sound_soundmax_rounded_24;
                    }
                    this.addControl(outputDevicePager, true, friendlyResId);
                } else {
                    // Earpiece and speakerphone share the animated output pager, which is checked
                    // (page 0) only on speakerphone; on earpiece it opens on the last page.
                    this.addControl(outputDevicePager, audio.equals(speakerphoneDeviceInstance), this.iconFor(outputDevicePager));
                }
            }
            this.addControl(microphone, configuration2.isMicrophoneEnabled, this.iconFor(microphone));
            CallControl endControl = CallControl.End;
            this.addControl(endControl, true, this.iconFor(endControl));
            // The camera button's checked state mirrors isCameraActive, the same flag that chose
            // the first slot.
            this.addControl(camera, isCameraActive, this.iconFor(camera));
            CallControl moreControl = CallControl.More;
            this.addControl(moreControl, true, this.iconFor(moreControl));
        }
        // The state is kept in primary after the buttons are built, replacing anything stored
        // there before.
        this.primary = state;
    }

    /**
     * Works like setActionChecked for buttons added by addControl: it moves the pager to page 0 or
     * to its last page, or toggles enabled on static icons. Because these buttons have no active
     * state, only the pager moves.
     */
    public void setControlChecked(CallControl action, boolean value) {
        IconView iconView = this.findControl(action);
        if (iconView != null) {
            Drawable drawable2 = iconView.getIconDrawable();
            if (drawable2 instanceof SlidingPager) {
                int currentIndex;
                if (value) {
                    currentIndex = 0;
                } else {
                    currentIndex = ((SlidingPager) drawable2).pages[0] - 1;
                }
                SlidingPager slidingPager2 = (SlidingPager) drawable2;
                if (slidingPager2.currentIndex != currentIndex) {
                    // A pending jump that already targets this page is left to finish, so repeated
                    // calls do not restart it.
                    if (slidingPager2.jumpTarget == currentIndex && slidingPager2.pending) {
                        return;
                    }
                    SlideDirection direction = value ? SlideDirection.EndToStart : null;
                    SlideDirection layoutDirection = direction != null ? direction : SlideDirection.StartToEnd;
                    // A pending jump that has not finished is reversed from the current position,
                    // not restarted from the edge.
                    if (slidingPager2.pending && slidingPager2.jumpTarget != -1) {
                        slidingPager2.pending = false;
                        slidingPager2.setDirectionKeepPosition(layoutDirection);
                        slidingPager2.showPrevious();
                    } else {
                        slidingPager2.setDirectionAndJump(layoutDirection);
                        slidingPager2.showPrevious();
                    }
                }
            } else {
                iconView.setEnabled(value);
            }
        }
    }

    /**
     * Marks the public tile (primary) and the private tile (payload) as selected according to the
     * visibility. Each tile calls refreshTheme only when its flag actually changes, so repeated
     * calls with the same value redraw nothing. A visibility that is neither Public nor Private
     * deselects both tiles.
     */
    public void setMode(ChannelVisibility channelVisibility) {
        ModeFrameLayout modeFrameLayout = (ModeFrameLayout) this.primary;
        boolean isPublic = channelVisibility == ChannelVisibility.Public;
        if (modeFrameLayout.selected != isPublic) {
            modeFrameLayout.selected = isPublic;
            modeFrameLayout.refreshTheme();
        }
        ModeFrameLayout modeFrameLayout2 = (ModeFrameLayout) this.payload;
        boolean isPrivate = channelVisibility == ChannelVisibility.Private;
        if (modeFrameLayout2.selected == isPrivate) {
            return;
        }
        modeFrameLayout2.selected = isPrivate;
        modeFrameLayout2.refreshTheme();
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (viewKind) {
            case 7: {
                super.onDraw(canvas);
                Paint paint = (Paint) this.primary;
                paint.setColor(ThemeColors.getColor("windowBackgroundWhiteRedText", false));
                canvas.save();
                float width = this.getMeasuredWidth();
                TextPaint textPaint = (TextPaint) this.payload;
                canvas.translate(width - textPaint.measureText("500") - AndroidUtilities.dp(8.0f), AndroidUtilities.dpf(7.0f));
                RectF rectF = (RectF) this.secondary;
                rectF.set(0.0f, 0.0f, textPaint.measureText("500"), textPaint.getTextSize());
                rectF.inset(-AndroidUtilities.dp(6.0f), -AndroidUtilities.dp(3.0f));
                float f8 = textPaint.getTextSize() / 2.0f + AndroidUtilities.dp(3.0f);
                canvas.drawRoundRect(rectF, f8, f8, paint);
                // Drawn in the translated space, the baseline sits 2dp above the bottom of the
                // unpadded text box, which keeps the digits centred inside the rounded fill.
                canvas.drawText("500", 0.0f, textPaint.getTextSize() - AndroidUtilities.dpf(2.0f), textPaint);
                canvas.restore();
                return;
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        switch (viewKind) {
            case 3: {
                MeasurementConsumer consumer = (MeasurementConsumer) this.payload;
                UaePassAccountType searchField = (UaePassAccountType) this.primary;
                consumer.handleTouch(motionEvent, searchField);
                return super.onInterceptTouchEvent(motionEvent);
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * Builds a search bar for a MeasurementConsumer. It has a rounded 36dp strip, a search icon on
     * the left, a clear button on the right and a single-line UaePassAccountType field between
     * them, all coloured from the consumer's colour keys. The field is kept in primary and the
     * clear button in secondary, and the field's text and editor events go to listeners bound to
     * this view.
     */
    public CallControlsView(MeasurementConsumer measurementConsumer, Context context) {
        super(context);
        this.viewKind = 3;
        this.payload = measurementConsumer;
        View view = new View(context);
        // An 18dp radius is half of the strip's 36dp height, so the strip is fully round at both
        // ends.
        view.setBackgroundDrawable(ThemeColors.createRoundRectDrawable(AndroidUtilities.dp(18.0f), ThemeColors.getColor(measurementConsumer.backgroundColorKey, false)));
        this.addView(view, LayoutHelper.createFrameWithMargins(-1, 36.0f, 51, 14.0f, 11.0f, 14.0f, 0.0f));
        ImageView searchIcon = new ImageView(context);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER;
        searchIcon.setScaleType(scaleType);
        searchIcon.setImageResource(R.drawable.smiles_inputsearch);
        String hintColorKey = measurementConsumer.hintColorKey;
        searchIcon.setColorFilter(new PorterDuffColorFilter(ThemeColors.getColor(hintColorKey, false), PorterDuff.Mode.MULTIPLY));
        this.addView(searchIcon, LayoutHelper.createFrameWithMargins(36, 36.0f, 51, 16.0f, 11.0f, 0.0f, 0.0f));
        ImageView clearButton = new ImageView(context);
        this.secondary = clearButton;
        clearButton.setScaleType(scaleType);
        RoundedDrawable clearDrawable = new SearchClearDrawable(this, 3);
        clearButton.setImageDrawable(clearDrawable);
        clearDrawable.radius = AndroidUtilities.dp(7f);
        // The clear button starts shrunk to a tenth of its size and fully transparent, so it does
        // not show until it is made visible.
        clearButton.setScaleX(0.1f);
        clearButton.setScaleY(0.1f);
        clearButton.setAlpha(0f);
        this.addView(clearButton, LayoutHelper.createFrameWithMargins(36, 36.0f, 53, 14.0f, 11.0f, 14.0f, 0.0f));
        clearButton.setOnClickListener(new ClearButtonListener(18, this));
        UaePassAccountType uaePassAccountType = new UaePassAccountType(this, context, 2);
        this.primary = uaePassAccountType;
        uaePassAccountType.setTextSize(1, 16.0f);
        uaePassAccountType.setHintTextColor(ThemeColors.getColor(hintColorKey, false));
        String textColorKey = measurementConsumer.textColorKey;
        uaePassAccountType.setTextColor(ThemeColors.getColor(textColorKey, false));
        uaePassAccountType.setBackgroundDrawable(null);
        uaePassAccountType.setPadding(0, 0, 0, 0);
        uaePassAccountType.setMaxLines(1);
        uaePassAccountType.setLines(1);
        uaePassAccountType.setSingleLine(true);
        uaePassAccountType.setImeOptions(268435459);
        uaePassAccountType.setHint(Analytics.getString(R.string.VoipGroupSearchMembers, "VoipGroupSearchMembers"));
        uaePassAccountType.setCursorColor(ThemeColors.getColor(textColorKey, false));
        uaePassAccountType.cornerRadius = AndroidUtilities.dp(20f);
        uaePassAccountType.lineSpacingMultiplier = 1.5f;
        // The 54dp left margin places the field just past the search icon, which spans 16 + 36 =
        // 52dp from the left edge.
        this.addView(uaePassAccountType, LayoutHelper.createFrameWithMargins(-1, 40.0f, 51, 54.0f, 9.0f, 46.0f, 0.0f));
        uaePassAccountType.addTextChangedListener(new SearchTextWatcher(5, this));
        uaePassAccountType.setOnEditorActionListener(new EditorActionListener(4, this));
    }

    /**
     * Builds the same search bar layout as the MeasurementConsumer variant, but takes its colours
     * from the SelectionController's resources provider and uses a CommentEditText as the field.
     * The hint is the secondary colour at 40% alpha, and the field's listeners are created with
     * codes 3 in place of 5 and 4.
     */
    public CallControlsView(SelectionController selectionController, Context context) {
        super(context);
        this.viewKind = 2;
        this.payload = selectionController;
        View view = new View(context);
        view.setBackgroundDrawable(ThemeColors.createRoundRectDrawable(AndroidUtilities.dp(18.0f),
                ThemeColors.getColorFrom(selectionController.resourcesProvider, "app_surface1")));
        this.addView(view, LayoutHelper.createFrameWithMargins(-1, 36.0f, 51, 14.0f, 11.0f, 14.0f, 0.0f));
        ImageView searchIcon = new ImageView(context);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER;
        searchIcon.setScaleType(scaleType);
        searchIcon.setImageResource(R.drawable.smiles_inputsearch);
        searchIcon.setColorFilter(new PorterDuffColorFilter(ThemeColors.getColorFrom(selectionController.resourcesProvider, "app_secondary"),
                PorterDuff.Mode.MULTIPLY));
        this.addView(searchIcon, LayoutHelper.createFrameWithMargins(36, 36.0f, 51, 16.0f, 11.0f, 0.0f, 0.0f));
        ImageView clearButton = new ImageView(context);
        this.secondary = clearButton;
        clearButton.setScaleType(scaleType);
        RoundedDrawable clearDrawable = new SearchClearDrawable(this, 2);
        clearButton.setImageDrawable(clearDrawable);
        clearDrawable.radius = AndroidUtilities.dp(7f);
        clearButton.setScaleX(0.1f);
        clearButton.setScaleY(0.1f);
        clearButton.setAlpha(0f);
        this.addView(clearButton, LayoutHelper.createFrameWithMargins(36, 36.0f, 53, 14.0f, 11.0f, 14.0f, 0.0f));
        clearButton.setOnClickListener(new ClearButtonListener(13, this));
        CommentEditText commentEditText = new CommentEditText(context);
        this.primary = commentEditText;
        commentEditText.setTextSize(1, 16.0f);
        commentEditText.setHintTextColor(AndroidUtilities.multiplyAlpha(ThemeColors.getColorFrom(selectionController.resourcesProvider, "app_secondary"), 0.4f));
        commentEditText.setTextColor(ThemeColors.getColorFrom(selectionController.resourcesProvider, "app_onSurface"));
        commentEditText.setBackgroundDrawable(null);
        commentEditText.setPadding(0, 0, 0, 0);
        commentEditText.setMaxLines(1);
        commentEditText.setLines(1);
        commentEditText.setSingleLine(true);
        commentEditText.setImeOptions(268435459);
        commentEditText.setHint(Analytics.getString(R.string.ShareSendTo, "ShareSendTo"));
        commentEditText.setCursorColor(ThemeColors.getColorFrom(selectionController.resourcesProvider, "featuredStickers_addedIcon"));
        commentEditText.cornerRadius = AndroidUtilities.dp(20f);
        commentEditText.lineSpacingMultiplier = 1.5f;
        this.addView(commentEditText, LayoutHelper.createFrameWithMargins(-1, 40.0f, 51, 54.0f, 9.0f, 46.0f, 0.0f));
        commentEditText.addTextChangedListener(new SearchTextWatcher(3, this));
        commentEditText.setOnEditorActionListener(new EditorActionListener(3, this));
    }

    /**
     * Sets up the badge drawn by onDraw: the fill Paint goes in primary and the TextPaint in
     * payload.
     */
    public CallControlsView(Context context, Paint paint, TextPaint textPaint) {
        super(context);
        this.viewKind = 7;
        this.primary = paint;
        this.payload = textPaint;
        // The badge has no background, so the layout's will-not-draw flag is cleared for onDraw to run.
        this.setWillNotDraw(false);
        // The RectF is made once here and reset in every onDraw, so drawing the badge allocates no
        // new rectangle per frame.
        RectF rectF = new RectF();
        this.secondary = rectF;
    }

}
