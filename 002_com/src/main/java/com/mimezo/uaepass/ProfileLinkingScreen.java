/*
 * Screen that asks the user a yes/no question about profile linking, with three styled
 * clarification lines underneath. The constructor builds the two text spans once, and
 * createViewProvider builds the views and wires the buttons to ClickHandler instances.
 * createScreen and createDialog give the action bar a menu callback. Pressing back goes through
 * confirmExit, which shows a warning dialog whose Stop button runs a ShowScreenRunnable bound to
 * this screen.
 */
package com.mimezo.uaepass;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.app.Context2;
import com.mimezo.ui.widgets.ButtonVariant;
import com.mimezo.callbacks.ConfirmationCallback;
import com.mimezo.chip.ChipButton;
import com.mimezo.clicks.ActionSheet;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.content.TextStyle;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.login.CharacterStyleHolder;
import com.mimezo.messenger.R;
import com.mimezo.schema.ThemeColors;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.MessageFormatter;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.ShowScreenRunnable;
import com.mimezo.ui2.TypedFrameLayout;

public final class ProfileLinkingScreen extends ViewFragment {
   public final String successUrl;
   public final String failureUrl;
   public final long txHash;
   /**
    * Colors the highlighted part of the first clarification with the theme's app_error color.
    */
   public final ForegroundColorSpan errorSpan;
   /**
    * Span carrying the helper's typeface, applied to the highlighted parts of the second and third
    * clarifications.
    */
   public final BoldLinkSpan fontHolder;
   public ActionSheet pendingDialog;

   public ProfileLinkingScreen(String successUrl, String failureUrl, long txHash, Bundle args) {
      super(args);
      this.successUrl = successUrl;
      this.failureUrl = failureUrl;
      this.txHash = txHash;
      // The color is read once at construction, and every later createViewProvider call reuses
      // this span.
      int errorColor = this.getThemedColor("app_error");
      this.errorSpan = new ForegroundColorSpan(errorColor);
      Typeface nameTypeface = TypefaceHelper.getTypeface();
      BoldLinkSpan boldSpan = new BoldLinkSpan();
      boldSpan.typeface = nameTypeface;
      this.fontHolder = boldSpan;
   }

   @Override
   public final ActionBar createDialog(Context context) {
      ActionBar sheet = super.createDialog(context);
      sheet.prepare();
      // The menu click handler wraps a ConfirmationCallback bound to this screen in a
      // SwitchableAction.
      sheet.setActionBarMenuOnItemClick(new SwitchableAction(new ConfirmationCallback(15, this)));
      return sheet;
   }

   @Override
   public final ViewProvider createViewProvider(Context context) {
      FrameLayout root = new FrameLayout(context);
      ViewGroup content = new TypedFrameLayout(context, this, 13);
      // Content fills the root with top gravity (48) and a 24dp top margin; the next line adds
      // 48dp left and right margins.
      FrameLayout.LayoutParams params = LayoutUtils.createFrame(-1, -1, 48, 0, DensityUtils.dpToPxInt(24), 0, 0);
      params.rightMargin = params.leftMargin = DensityUtils.dpToPxInt(48);
      root.addView(content, params);
      Theme theme = this.theme;
      ChipView title = new ChipView(context, theme);
      title.setTextColor(ThemeColors.getColor(title, "app_onBackground"));
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title is 20dp text, and gravity 1 centers it
      // horizontally.
      title.setTextSize(1, 20.0F);
      TextViewUtils.setLineHeight(title, DensityUtils.dpToPxInt(24));
      title.setTypeface(TypefaceHelper.getTypeface());
      title.setGravity(1);
      title.setText(this.getStringRes(R.string.UaepassProfileLinkingTitle));
      ChipView subtitle = new ChipView(context, theme);
      subtitle.setTextStyle(TextStyle.Subtitle3);
      TextViewUtils.setLineHeight(subtitle, DensityUtils.dpToPxInt(20));
      subtitle.setGravity(1);
      subtitle.setText(this.getStringRes(R.string.UaepassProfileLinkingSubtitle));
      ChipButton yesButton = new ChipButton(context, theme);
      yesButton.setClickable(true);
      // Both buttons share the Tonal variant and differ only in text and in the ClickHandler
      // index, 0 for yes and 1 for no.
      ButtonVariant variant = ButtonVariant.Tonal;
      yesButton.setVariant(variant);
      yesButton.setText(this.getStringRes(R.string.UaepassProfileLinkingYes));
      yesButton.setOnClickListener(new ClickHandler(this, 0));
      ChipButton noButton = new ChipButton(context, theme);
      noButton.setClickable(true);
      noButton.setVariant(variant);
      noButton.setText(this.getStringRes(R.string.UaepassProfileLinkingNo));
      noButton.setOnClickListener(new ClickHandler(this, 1));
      // Each clarification string is formatted with one span: the first uses the error color, and
      // the second and third use the typeface span.
      ChipView clarification1 = this.createSubtitleText(MessageFormatter.format(this.getStringRes(R.string.UaepassClarification1), new CharacterStyleHolder(this.errorSpan, 1)));
      ChipView clarification2 = this.createSubtitleText(MessageFormatter.format(this.getStringRes(R.string.UaepassClarification2), new CharacterStyleHolder(this.fontHolder, 1)));
      ChipView clarification3 = this.createSubtitleText(MessageFormatter.format(this.getStringRes(R.string.UaepassClarification3), new CharacterStyleHolder(this.fontHolder, 1)));
      LinearLayout clarificationsWrapper = new LinearLayout(context);
      // Orientation 1 is vertical, so the lines stack top to bottom in the order they are added.
      clarificationsWrapper.setOrientation(1);
      // Lines go in reverse order, with clarification3 on top and clarification1 at the bottom,
      // and 8dp gaps before the second and third rows.
      clarificationsWrapper.addView(clarification3, LayoutUtils.createLinear(-1, -2, 0, 0, 0, 0));
      LinearLayout.LayoutParams secondParams = LayoutUtils.createLinear(-1, -2, 0, 0, 0, 0);
      secondParams.topMargin = DensityUtils.dpToPxInt(8);
      clarificationsWrapper.addView(clarification2, secondParams);
      LinearLayout.LayoutParams thirdParams = LayoutUtils.createLinear(-1, -2, 0, 0, 0, 0);
      thirdParams.topMargin = DensityUtils.dpToPxInt(8);
      clarificationsWrapper.addView(clarification1, thirdParams);
      content.addView(title, LayoutUtils.createFrame(-1, -2, 48));
      content.addView(subtitle, LayoutUtils.createFrame(-1, -2, 48));
      // Gravity 49 is top plus horizontal center, so the wrap-content, 40dp-tall buttons are
      // centered across the width.
      content.addView(yesButton, LayoutUtils.createFrame(-2, DensityUtils.dpToPxInt(40), 49));
      content.addView(noButton, LayoutUtils.createFrame(-2, DensityUtils.dpToPxInt(40), 49));
      content.addView(clarificationsWrapper, LayoutUtils.createFrame(-1, -2, 48));
      // The clarifications array keeps the order 1, 2, 3 even though they are displayed as 3, 2,
      // 1.
      return new UaepassViews(root, title, subtitle, yesButton, noButton, new ChipView[]{clarification1, clarification2, clarification3}, clarificationsWrapper);
   }

   /**
    * Applies the subtitle's styling (Subtitle3, 20dp line height, centered) to spanned text,
    * taking the context from getContext() rather than from a parameter.
    */
   public final ChipView createSubtitleText(SpannableStringBuilder text) {
      Context2 context = this.getContext();
      Theme theme = this.theme;
      ChipView view = new ChipView(context, theme);
      view.setTextStyle(TextStyle.Subtitle3);
      TextViewUtils.setLineHeight(view, DensityUtils.dpToPxInt(20));
      view.setGravity(1);
      view.setText(text);
      return view;
   }

   /**
    * Shows the warning dialog and returns false, unless the screen is already finishing, in which
    * case it returns true without a dialog.
    */
   public final boolean confirmExit() {
      if (!this.isFinishing()) {
         Context2 activity = this.getContext();
         AlertDialog builder = new AlertDialog(0, activity, null);
         builder.title = this.getStringRes(R.string.Warning);
         builder.message = this.getStringRes(R.string.AreYouSureRegistration);
         String stopText = this.getStringRes(R.string.Stop);
         // Stop is the negative button and runs this runnable; Continue has a null listener, so it
         // adds no action of its own.
         ShowScreenRunnable stopAction = new ShowScreenRunnable(23, this);
         builder.negativeButtonText = stopText;
         builder.negativeButtonListener = stopAction;
         builder.positiveButtonText = this.getStringRes(R.string.Continue);
         builder.positiveButtonListener = null;
         this.showAlert(builder);
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final ActionBar createScreen(Context context) {
      // Delegates so the screen's action bar gets the same preparation and menu callback as
      // createDialog.
      return this.createDialog(context);
   }

   @Override
   public final boolean onBackPressed() {
      // Passes the result of confirmExit straight back: false while the warning is up, true once
      // the screen is finishing.
      return this.confirmExit();
   }
}
