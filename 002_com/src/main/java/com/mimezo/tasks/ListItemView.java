/*
 * Card-style row that shows an optional round icon, an optional single-line title, a multi-line
 * subtitle and one or two pill buttons along the bottom, with mirrored placement when
 * LocaleState.isRtl is set. The constructor builds the five children and applies colours.
 * onMeasure sizes each child from the available width and derives the card height, and onLayout
 * then places the children using those measured sizes, so layout relies on measure having run
 * first. Colours come from the optional Theme, falling back to ThemeColors for any key the theme
 * leaves unset, and applyTheme can be called again to refresh them.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.LocaleState;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.tl.helper.Serializer;

public final class ListItemView extends FrameLayout {
   /**
    * Outer padding on every side, and also the gap between icon and text and between the two
    * buttons.
    */
   public final int margin = AndroidUtilities.dp(16.0F);
   public final ImageView iconView;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView actionButton;
   public final TextView secondaryButton;
   public final int iconSize = AndroidUtilities.dp(40.0F);
   public final int chipHeight = AndroidUtilities.dp(20.0F);
   public final int innerPadding = AndroidUtilities.dp(10.0F);
   /**
    * Height of each button: chipHeight plus innerPadding above and below, so 20 + 10 + 10 = 40dp.
    * It is the exact height given to the buttons in onMeasure and their slot height in onLayout.
    */
   public final int rowHeight;
   /**
    * May be null, in which case resolveColor reads every colour from ThemeColors.
    */
   public final Theme theme;

   public ListItemView(Context context, Theme theme) {
      super(context);
      // Horizontal padding of both buttons; their vertical padding uses innerPadding, matching the
      // innerPadding terms in rowHeight.
      int buttonPadding = AndroidUtilities.dp(24.0F);
      this.rowHeight = this.chipHeight + this.innerPadding + this.innerPadding;
      this.theme = theme;
      this.iconView = new ImageView(context);
      this.iconView.setScaleType(ImageView.ScaleType.CENTER);
      // Hidden (GONE) by default, so onMeasure and onLayout size and place the text from the
      // margin alone until the icon is shown.
      this.iconView.setVisibility(8);
      this.addView(this.iconView);
      this.titleView = new TextView(context);
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 16dp and does not follow the user's
      // font scale.
      this.titleView.setTextSize(1, 16.0F);
      this.titleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
      this.titleView.setLines(1);
      this.titleView.setMaxLines(1);
      this.titleView.setSingleLine(true);
      this.titleView.setEllipsize(TextUtils.TruncateAt.END);
      TextView label = this.titleView;
      int gravity;
      // Gravity 5 is RIGHT and 3 is LEFT, so text starts on the reading side; the value read here
      // stays fixed for this view.
      if (LocaleState.isRtl) {
         gravity = 5;
      } else {
         gravity = 3;
      }

      label.setGravity(gravity);
      // Hidden until setTitle gets a non-null text.
      this.titleView.setVisibility(8);
      this.addView(this.titleView);
      this.subtitleView = new TextView(context);
      this.subtitleView.setTextSize(1, 14.0F);
      this.subtitleView.setLines(0);
      this.subtitleView.setMaxLines(0);
      this.subtitleView.setSingleLine(false);
      label = this.subtitleView;
      if (LocaleState.isRtl) {
         gravity = 5;
      } else {
         gravity = 3;
      }

      label.setGravity(gravity);
      // The subtitle stays visible and always takes part in the height computation.
      this.addView(this.subtitleView);
      this.secondaryButton = new TextView(context);
      this.secondaryButton.setTextSize(1, 14.0F);
      this.secondaryButton.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
      this.secondaryButton.setLines(1);
      this.secondaryButton.setMaxLines(1);
      this.secondaryButton.setSingleLine(true);
      this.secondaryButton.setPadding(buttonPadding, this.innerPadding, buttonPadding, this.innerPadding);
      // Hidden by default; onLayout places it only while visible, beside the action button on the
      // side away from the edge.
      this.secondaryButton.setVisibility(8);
      this.addView(this.secondaryButton);
      this.actionButton = new TextView(context);
      this.actionButton.setTextSize(1, 14.0F);
      this.actionButton.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
      this.actionButton.setLines(1);
      this.actionButton.setMaxLines(1);
      this.actionButton.setSingleLine(true);
      this.actionButton.setPadding(buttonPadding, this.innerPadding, buttonPadding, this.innerPadding);
      // Touches are handled by the listener installed in setActionButton.
      this.actionButton.setClickable(true);
      this.addView(this.actionButton);
      // Runs last because it colours every child created above.
      this.applyTheme();
   }

   /**
    * Looks the key up in the theme first; a null theme or a null result falls back to
    * ThemeColors.getColor(key, false).
    */
   public final int resolveColor(String key) {
      Theme theme = this.theme;
      Integer color;
      if (theme != null) {
         color = theme.getColor(key);
      } else {
         color = null;
      }

      if (color != null) {
         return color;
      }

      return ThemeColors.getColor(key, false);
   }

   public final void setActionButton(String text, ButtonCallback callback) {
      TextView button = this.actionButton;
      button.setText(text);
      // Each call installs a new TaggedTouchListener of kind 0, replacing the previous one.
      button.setOnTouchListener(new TaggedTouchListener(0, callback));
   }

   public final void setTitle(String text) {
      TextView title = this.titleView;
      title.setText(text);
      int visibility;
      // A null text hides the title (GONE), which moves the subtitle up and changes the measured
      // height; an empty string keeps it visible.
      if (text == null) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      title.setVisibility(visibility);
   }

   /**
    * Recolours the title and subtitle with app_onBackground, gives both buttons app_primary text
    * and a pill background built from app_primaryContainer and its blend, paints the icon circle,
    * and sets the card to a 16dp rounded app_surface2 shape.
    */
   public final void applyTheme() {
      int textColor = this.resolveColor("app_onBackground");
      this.titleView.setTextColor(textColor);
      this.subtitleView.setTextColor(this.resolveColor("app_onBackground"));
      Theme theme = this.theme;
      RippleDrawable ripple = ThemeColors.createRipple(ColorSchemeUtils.blendColorWithOnPrimaryContainer(theme, "app_background"), this.resolveColor("app_background"));
      int containerColor = this.resolveColor("app_primaryContainer");
      int blendedContainerColor = ColorSchemeUtils.blendColorWithOnPrimaryContainer(theme, "app_primaryContainer");
      TextView button = this.actionButton;
      button.setBackground(ripple);
      button.setTextColor(this.resolveColor("app_primary"));
      button.setBackground(ThemeColors.createButtonBackground(containerColor, blendedContainerColor, 20, true));
      button = this.secondaryButton;
      button.setBackground(ripple);
      button.setTextColor(this.resolveColor("app_primary"));
      button.setBackground(ThemeColors.createButtonBackground(containerColor, blendedContainerColor, 20, true));
      // A radius of half the icon size turns the 40dp square into a circle.
      ShapeDrawable iconBackground = ThemeColors.createRoundedRect(this.iconSize / 2, this.resolveColor("app_primaryContainer"));
      ImageView icon = this.iconView;
      icon.setBackground(iconBackground);
      icon.setColorFilter(this.resolveColor("app_primary"));
      this.setBackground(ThemeColors.createRoundedRect(AndroidUtilities.dp(16.0F), this.resolveColor("app_surface2")));
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      int width = right - left;
      ImageView icon = this.iconView;
      int iconSize = this.iconSize;
      int margin = this.margin;
      // Visibility 0 is VISIBLE; the icon sits margin in from the top and from the leading edge,
      // for example 16..56dp on both axes in LTR.
      if (icon.getVisibility() == 0) {
         if (LocaleState.isRtl) {
            icon.layout(width - margin - iconSize, margin, width - margin, margin + iconSize);
         } else {
            icon.layout(margin, margin, margin + iconSize, margin + iconSize);
         }
      }

      TextView title = this.titleView;
      int titleHeight = title.getMeasuredHeight();
      TextView subtitle = this.subtitleView;
      int subtitleHeight = subtitle.getMeasuredHeight();
      int subtitleTop;
      // With a title, the subtitle goes 4dp below it; with only an icon, it is centred on the icon
      // but never above margin; otherwise it starts at margin. Example with an icon, no title, a
      // 40dp icon and a 20dp subtitle: max(16, 10 + 16) = 26dp.
      if (title.getVisibility() == 0) {
         subtitleTop = AndroidUtilities.dp(4.0F) + (margin + titleHeight);
      } else if (icon.getVisibility() == 0) {
         subtitleTop = Math.max(margin, (iconSize - subtitleHeight) / 2 + margin);
      } else {
         subtitleTop = margin;
      }

      if (LocaleState.isRtl) {
         // Text runs from margin to the icon's inner edge, leaving one margin between text and
         // icon; with the icon shown it ends 72dp before the far edge.
         title.layout(margin, margin, icon.getVisibility() == 0 ? width - (margin * 2 + iconSize) : width - margin, titleHeight + margin);
      } else {
         title.layout(icon.getVisibility() == 0 ? margin * 2 + iconSize : margin, margin, width - margin, titleHeight + margin);
      }

      if (LocaleState.isRtl) {
         subtitle.layout(margin, subtitleTop, icon.getVisibility() == 0 ? width - (margin * 2 + iconSize) : width - margin, subtitleTop + subtitleHeight);
      } else {
         subtitle.layout(icon.getVisibility() == 0 ? margin * 2 + iconSize : margin, subtitleTop, width - margin, subtitleTop + subtitleHeight);
      }

      TextView action = this.actionButton;
      int actionWidth = action.getMeasuredWidth();
      TextView secondary = this.secondaryButton;
      int secondaryWidth = secondary.getMeasuredWidth();
      int buttonsTop;
      // With an icon and no title, buttons start two margins below the taller of icon and
      // subtitle; otherwise they start one margin below the subtitle.
      if (icon.getVisibility() == 0 && title.getVisibility() == 8) {
         buttonsTop = Math.max(iconSize, subtitleHeight) + margin + margin;
      } else {
         buttonsTop = subtitleTop + subtitleHeight + margin;
      }

      boolean rtl = LocaleState.isRtl;
      // In LTR the action button hugs the right edge and the secondary button sits one margin to
      // its left; RTL mirrors this. Example: width 360, action 100 and secondary 80 give action
      // 244..344 and secondary 148..228.
      int actionLeft = rtl ? margin : width - margin - actionWidth;
      int actionRight = rtl ? margin + actionWidth : width - margin;
      int secondaryLeft = rtl ? margin + actionWidth + margin : width - margin - actionWidth - secondaryWidth - margin;
      int secondaryRight = rtl ? Serializer.sum(margin, actionWidth, secondaryWidth, margin) : width - margin - actionWidth - margin;
      int rowHeight = this.rowHeight;
      action.layout(actionLeft, buttonsTop, actionRight, buttonsTop + rowHeight);
      if (secondary.getVisibility() == 0) {
         secondary.layout(secondaryLeft, buttonsTop, secondaryRight, rowHeight + buttonsTop);
      }
   }

   /**
    * Width is taken as given; the height is computed from the children and heightMeasureSpec is
    * not consulted.
    */
   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int margin = this.margin;
      int iconSize = this.iconSize;
      // The icon is measured exactly (1073741824 is MeasureSpec.EXACTLY) at margin + iconSize on
      // both axes.
      int iconWidthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(margin + iconSize), 1073741824);
      int iconHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(margin + iconSize), 1073741824);
      ImageView icon = this.iconView;
      icon.measure(iconWidthSpec, iconHeightSpec);
      // Text gets at most (Integer.MIN_VALUE is AT_MOST) the width left after two margins, and
      // after the icon and a third margin when the icon shows: 360dp gives 288dp with the icon and
      // 328dp without.
      int titleWidthSpec = icon.getVisibility() == 0
            ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(width - (margin * 3 + iconSize)), Integer.MIN_VALUE)
            : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(width - margin * 2), Integer.MIN_VALUE);
      // Spec 0 is UNSPECIFIED, so the text height follows its content.
      int titleHeightSpec = MeasureSpec.makeMeasureSpec(0, 0);
      TextView title = this.titleView;
      title.measure(titleWidthSpec, titleHeightSpec);
      int subtitleWidthSpec = icon.getVisibility() == 0
            ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(width - (margin * 3 + iconSize)), Integer.MIN_VALUE)
            : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(width - margin * 2), Integer.MIN_VALUE);
      int subtitleHeightSpec = MeasureSpec.makeMeasureSpec(0, 0);
      TextView subtitle = this.subtitleView;
      subtitle.measure(subtitleWidthSpec, subtitleHeightSpec);
      int innerPadding = this.innerPadding;
      int chipHeight = this.chipHeight;
      // Buttons wrap their text width (UNSPECIFIED) but are forced to exactly rowHeight, 40dp.
      int secondaryWidthSpec = MeasureSpec.makeMeasureSpec(0, 0);
      int secondaryHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(innerPadding * 2 + chipHeight), 1073741824);
      this.secondaryButton.measure(secondaryWidthSpec, secondaryHeightSpec);
      int actionWidthSpec = MeasureSpec.makeMeasureSpec(0, 0);
      int actionHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(innerPadding * 2 + chipHeight), 1073741824);
      this.actionButton.measure(actionWidthSpec, actionHeightSpec);
      int titleHeight = title.getMeasuredHeight();
      int textHeight = subtitle.getMeasuredHeight() + titleHeight;
      int contentHeight = icon.getVisibility() == 0 ? Math.max(subtitle.getMeasuredHeight(), iconSize) : subtitle.getMeasuredHeight();
      int rowHeight = this.rowHeight;
      // With a title: title + 4dp + subtitle + three margins + rowHeight, e.g. 22 + 4 + 40 + 48 +
      // 40 = 154dp. Without one: the taller of the subtitle and a shown icon, plus 88dp.
      this.setMeasuredDimension(width,
            title.getVisibility() == 0
                  ? MeasureSpec.getSize(AndroidUtilities.dp(4.0F) + (textHeight + margin) + margin + rowHeight + margin)
                  : MeasureSpec.getSize(contentHeight + margin + margin + rowHeight + margin));
   }
}
