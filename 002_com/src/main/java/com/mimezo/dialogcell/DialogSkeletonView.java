/*
 * Shows one session row 78dp tall, with a 40dp avatar and title, subtitle and date text, filled
 * from an Authorization by bind, or a shimmer placeholder when bind gets null. While emptyState is
 * set, draw skips the children and paints four shimmer shapes through the shared FlickerDrawer.
 * When a row goes from empty to filled, a HolderView animator fades the shapes out as its progress
 * rises. The view joins or leaves flickerDrawer.hosts on attach, on detach and in bind, and calls
 * refresh after each change. A divider is drawn on top in every state.
 */
package com.mimezo.dialogcell;

import com.mimezo.messenger.LocaleController;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mimezo.callsupport.CallUtils;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeDrawables;
import com.mimezo.content.ChipView;
import com.mimezo.content.TextStyle;
import com.mimezo.countrysearch.SentryBridge;
import com.mimezo.flicker.FlickerDrawer;
import com.mimezo.flicker.FlickerHost;
import com.mimezo.flicker.HolderView;
import com.mimezo.homecountry.BrowserOsResolver;
import com.mimezo.homecountry.SessionFormatter;
import com.mimezo.messenger.R;
import com.mimezo.placeholder2.DialogCellContract;
import com.mimezo.schema.Authorization;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.session.Brand;
import com.mimezo.session.SessionType;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.CombinedDrawable;
import com.mimezo.resources.ResourceHost;

import java.util.Set;

@SuppressLint("ViewConstructor")
public final class DialogSkeletonView extends FrameLayout implements ResourceHost, DialogCellContract, FlickerHost {
    /**
     * Supplied by the caller and returned from getTheme.
     */
    public final Theme account;
    public final FlickerDrawer flickerDrawer;
    /**
     * Set only by bind, when an empty row first gets data. Once set, draw paints both the children
     * and the fading shimmer, and bind stops changing hosts for a filled row.
     */
    public HolderView animator;
    /**
     * True while the last bind had no Authorization.
     */
    public boolean emptyState;
    public final ImageView avatarView;
    public final ChipView titleView;
    public final ChipView subtitleView;
    public final ChipView dateView;

    /**
     * Cleared by deactivate and overwritten by every bind with its isLast argument.
     */
    public boolean active = true;
    /**
     * Set to 0 when the fade-in starts. Exposed through getAlphaFactor.
     */
    public float alphaFactor = 1.0f;

    public DialogSkeletonView(@NonNull Context context, Theme aleph, @NonNull FlickerDrawer flickerDrawer) {
        super(context);
        this.account = aleph;
        this.flickerDrawer = flickerDrawer;
        this.avatarView = new ImageView(context);
        ChipView title = new ChipView(context, aleph);
        title.setTextStyle(TextStyle.Subtitle1);
        this.titleView = title;
        ChipView subtitle = new ChipView(context, aleph);
        subtitle.setTextStyle(TextStyle.Subtitle3);
        this.subtitleView = subtitle;
        ChipView date = new ChipView(context, aleph);
        date.setTextStyle(TextStyle.Subtitle3);
        this.dateView = date;
        // Fixes the row height that the placeholder geometry in draw is computed against.
        this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPxInt(78)));
        this.addView(this.avatarView, LayoutUtils.createFrame(
            DensityUtils.dpToPxInt(40),
            DensityUtils.dpToPxInt(40),
            Gravity.START | Gravity.CENTER_VERTICAL,
            DensityUtils.dpToPxInt(16), 0, 0, 0));
        // A start margin of 16*2+40 = 72dp puts the text after the 40dp avatar, with 16dp on each
        // side of it. A top margin of 8dp puts the 20dp title at 8 to 28dp.
        this.addView(this.titleView, LayoutUtils.createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPxInt(20),
            Gravity.START | Gravity.TOP,
            DensityUtils.dpToPxInt(16) * 2 + DensityUtils.dpToPxInt(40),
            DensityUtils.dpToPxInt(16) / 2,
            DensityUtils.dpToPxInt(16),
            0));
        // The bottom margin of 18+8 = 26dp stacks the subtitle directly above the date line.
        this.addView(this.subtitleView, LayoutUtils.createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPxInt(18),
            Gravity.START | Gravity.BOTTOM,
            DensityUtils.dpToPxInt(16) * 2 + DensityUtils.dpToPxInt(40),
            0,
            DensityUtils.dpToPxInt(16),
            DensityUtils.dpToPxInt(18) + DensityUtils.dpToPxInt(16) / 2));
        this.addView(this.dateView, LayoutUtils.createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPxInt(18),
            Gravity.START | Gravity.BOTTOM,
            DensityUtils.dpToPxInt(16) * 2 + DensityUtils.dpToPxInt(40),
            0,
            DensityUtils.dpToPxInt(16),
            DensityUtils.dpToPxInt(16) / 2));
        // ViewGroups are marked not to draw by default, and in that case the framework skips
        // draw(). Without this call the shimmer and divider below would never be painted.
        this.setWillNotDraw(false);
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final float getAlphaFactor() {
        return this.alphaFactor;
    }

    @Override
    public final void deactivate() {
        this.active = false;
    }

    @Override
    public final Paint getDividerPaint() {
        Paint dp = ThemeDrawables.dividerPaint;
        return dp;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        // Children are drawn once data is bound, or while the fade animator exists, so the real
        // content shows through the fading placeholder.
        if(!this.emptyState || this.animator != null) {
            super.draw(canvas);
        }
        if(this.emptyState || this.animator != null) {
            // Fades the shimmer as the animator advances. Progress 0.25 gives alpha 0.75. With no
            // animator the alpha stays at 1.
            float alpha = 1F - (this.animator != null ? this.animator.progress : 0F);
            int fWidth = this.getMeasuredWidth();
            int fHeight = this.getMeasuredHeight();
            // The same 72dp text start used for the child views in the constructor.
            int left = DensityUtils.dpToPxInt(16) * 2 + DensityUtils.dpToPxInt(40);
            FlickerDrawer flickerDrawer = this.flickerDrawer;
            // Avatar shape: spans 16 to 56dp horizontally and sits centered in the row height. The
            // fifth argument is half of its 40dp size.
            flickerDrawer.drawFlicker(
                canvas,
                (float)DensityUtils.dpToPxInt(16),
                (float)(fHeight - DensityUtils.dpToPxInt(40)) / 2F,
                (float)DensityUtils.dpToPxInt(16) + DensityUtils.dpToPxInt(40),
                (float)(fHeight - DensityUtils.dpToPxInt(40)) / 2F + DensityUtils.dpToPxInt(40),
                (float)DensityUtils.dpToPxInt(40) / 2F,
                alpha,
                fWidth
            );
            // Title bar: from 8dp to 28dp, matching the title frame, and half the row width long.
            flickerDrawer.drawFlicker(
                canvas,
                (float)left,
                (float)DensityUtils.dpToPxInt(16) / 2F,
                (float)left + (float)fWidth / 2F,
                (float)DensityUtils.dpToPxInt(16) / 2F + DensityUtils.dpToPxInt(20),
                (float)DensityUtils.dpToPxInt(20) / 4F,
                alpha,
                fWidth
            );
            // Subtitle bar: starts 4dp below the title bar, is 18dp tall and a quarter of the
            // width long.
            flickerDrawer.drawFlicker(
                canvas,
                (float)left,
                (float)DensityUtils.dpToPxInt(16) / 2F + DensityUtils.dpToPxInt(20) + DensityUtils.dpToPxInt(4),
                (float)left + (float)fWidth / 4F,
                (float)DensityUtils.dpToPxInt(16) / 2F + DensityUtils.dpToPxInt(20) + DensityUtils.dpToPxInt(4) + DensityUtils.dpToPxInt(18),
                (float)DensityUtils.dpToPxInt(18) / 4F,
                alpha,
                fWidth
            );
            // Date bar: ends 8dp above the bottom and is a sixth of the width long. In a 78dp row
            // it covers 52 to 70dp.
            flickerDrawer.drawFlicker(
                canvas,
                (float)left,
                (float)fHeight - DensityUtils.dpToPxInt(16) / 2F - DensityUtils.dpToPxInt(18),
                (float)left + (float)fWidth / 6F,
                (float)fHeight - (float)DensityUtils.dpToPxInt(16) / 2F,
                (float)DensityUtils.dpToPxInt(18) / 4F,
                alpha,
                fWidth
            );
        }
        // Runs in every state, after the children and shimmer, so the divider stays on top.
        CallUtils.drawDivider(this, this, canvas);
    }

    @Override
    public final Theme getTheme() {
        return this.account;
    }

    @Override
    public final float getStartFraction() {
        return 0.0F;
    }

    @Override
    public final float getOffset() {
        return 0.0F;
    }

    /**
     * Stores the new empty flag before anything else, so the draw call queued by invalidate sees
     * it. Passing null switches the row to the placeholder.
     */
    public final void bind(@Nullable Authorization auth, boolean isLast) {
        boolean empty = auth == null;
        boolean oldEmpty = this.emptyState;
        this.emptyState = empty;

        ImageView avatar = this.avatarView;
        ChipView title = this.titleView;
        ChipView subtitle = this.subtitleView;
        ChipView date = this.dateView;

        // Empty to filled with no fade running: children and alphaFactor start at 0 and a new
        // HolderView animator is started once. This branch leaves hosts unchanged.
        if(oldEmpty && !empty && this.animator == null) {
            avatar.setAlpha(0F);
            title.setAlpha(0F);
            subtitle.setAlpha(0F);
            date.setAlpha(0F);
            this.alphaFactor = 0F;
            this.invalidate();

            HolderView av = new HolderView();
            this.animator = av;
            av.listener = new SentryBridge(3, this);
            if(!av.started) {
                av.started = true;
                av.valueAnimator.start();
            }
        } else if(this.animator == null || empty) {
            FlickerDrawer fd = this.flickerDrawer;
            Set flickers = fd.hosts;
            if(empty) {
                flickers.add(this);
                fd.refresh();
            } else {
                flickers.remove(this);
                fd.refresh();
            }
        }

        // Overwrites any earlier deactivate() on every bind.
        this.active = isLast;
        if(!empty) {
            String pfx = auth.country;
            Context ctx = this.getContext();
            SessionType t = BrowserOsResolver.resolve(auth);
            Brand cb = (Brand)t.brand;
            Drawable d = ctx.getDrawable(t.iconRes);
            // mutate() keeps the color filter below from affecting other uses of the same drawable
            // resource.
            Drawable draw = d != null ? d.mutate() : null;
            // The background is a 40dp circle in the brand's secondary color. If the icon resource
            // loads, it is tinted with the primary color and layered on top.
            Drawable devDrawable = ThemeDrawables.createCircleDrawable(DensityUtils.dpToPxInt(40), cb.getSecondaryColor());
            if(draw != null) {
                draw.setColorFilter(new PorterDuffColorFilter(cb.getPrimaryColor(), PorterDuff.Mode.SRC_IN));
                devDrawable = new CombinedDrawable(devDrawable, draw);
            }
            avatar.setImageDrawable(devDrawable);
            title.setText(SessionFormatter.formatSession(auth));
            String _otherSuf = auth.appVersion;
            // An app name "Web" with version "2.1" gives "Web 2.1". An empty app name leaves just
            // "2.1".
            String versionSuf = auth.appName.length() != 0 ? Strings2.format("%s %s", new Object[]{ auth.appName, _otherSuf }) : _otherSuf;
            subtitle.setText(versionSuf);
            StringBuilder sb = new StringBuilder();
            // A country of "Spain" on a session that is not current gives "Spain " followed by the
            // formatted last-active date. An empty country drops the prefix and the space.
            if(pfx.length() > 0) {
                sb.append(pfx).append(" ");
            }
            String ms = auth.current ? Strings2.getString(R.string.Online) : LocaleController.stringForMessageListDate(auth.dateActive);
            sb.append(ms);
            date.setText(sb.toString());
            this.invalidate();
            return;
        }
        this.invalidate();
    }

    /**
     * Adds the row to hosts even if it is already filled. A later bind with data and no animator
     * removes it again.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        FlickerDrawer fd = this.flickerDrawer;
        Set flickers = fd.hosts;
        flickers.add(this);
        fd.refresh();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removes the row from hosts so a detached view is no longer in the set.
        super.onDetachedFromWindow();
        FlickerDrawer fd = this.flickerDrawer;
        Set flickers = fd.hosts;
        flickers.remove(this);
        fd.refresh();
    }

    @Override
    public final int getThemeColor(@NonNull String key) {
        return ThemeColors.getColor(this, key);
    }
}
