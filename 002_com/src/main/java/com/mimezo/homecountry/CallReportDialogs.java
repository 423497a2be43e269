/*
 * Builds and shows the call-quality report dialog: a title, a subtitle, a rating bar and a hidden
 * details panel. The panel holds one checkbox per feedback reason plus a comment field, and
 * everything sits inside an AlertDialog with Send and Cancel buttons. After show(), the Send
 * button is looked up in the dialog's button row, disabled, and given a SendClickListener that
 * receives the rating view, reasons, comment, call id and account. measureLayoutHeight reports a
 * layout's height at a fixed width even while the layout is gone.
 */
package com.mimezo.homecountry;

import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.app.Context2;
import com.mimezo.calls.ui.SwitchTask;
import com.mimezo.call2.FeedbackReason;
import com.mimezo.call2.RatingView;
import com.mimezo.call2.SendClickListener;
import com.mimezo.checks.ParameterChecks;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.collections.ReasonCollection;
import com.mimezo.content.CheckView;
import com.mimezo.content.ChipView;
import com.mimezo.content.TextStyle;
import com.mimezo.iterators.ReasonIterator;
import com.mimezo.messenger.R;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.CommentEditText;
import com.mimezo.tasks.DelayedAction;
import com.mimezo.tasks2.CallTask;
import com.mimezo.messenger.BuildVars;

import java.util.ArrayList;

public abstract class CallReportDialogs {
   public static int measureLayoutHeight(final LinearLayout layout, final int width) {
      // Width uses MeasureSpec.EXACTLY and height uses UNSPECIFIED, so the result is the full
      // content height the layout wants at exactly that width.
      int widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
      boolean wasGone;
      if (layout.getVisibility() == 8) {
         wasGone = true;
      } else {
         wasGone = false;
      }

      // a gone view is not measured, so make it invisible for the measurement
      if (wasGone) {
         layout.setVisibility(4);
      }

      layout.measure(widthSpec, heightSpec);
      // Restoring GONE straight after measuring means the call leaves no visible change behind.
      if (wasGone) {
         layout.setVisibility(8);
      }

      return layout.getMeasuredHeight();
   }

   public static final void showReportDialog(final Context2 context, SwitchTask onDismiss, final boolean showOptional, long callId, int account, boolean extendedReport, Theme theme) {
      ParameterChecks.checkParameter(context, "context");
      boolean debug = BuildVars.LOGS_ENABLED;
      LinearLayout layout = new LinearLayout(context);
      layout.setClipChildren(false);
      // Orientation 1 is LinearLayout.VERTICAL, which stacks the title, subtitle, rating bar and
      // details panel top to bottom.
      layout.setOrientation(1);
      layout.setPadding(DensityUtils.dpToPxInt(8), 0, DensityUtils.dpToPxInt(8), 0);
      ChipView titleView = new ChipView(context, theme);
      TextStyle style = TextStyle.Subtitle3;
      titleView.setTextStyle(style);
      titleView.setMaxLines(1);
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title is 24 dp with a 32 dp line height.
      titleView.setTextSize(1, 24.0F);
      TextViewUtils.setLineHeight(titleView, DensityUtils.dpToPxInt(32));
      titleView.setTextColor(ThemeColors.getColor(theme, "app_onSurface"));
      titleView.setText(Strings2.getString(R.string.CallMessageReportProblem));
      layout.addView(titleView);
      ChipView subtitleView = new ChipView(context, theme);
      subtitleView.setTextStyle(style);
      subtitleView.setMaxLines(2);
      subtitleView.setTextSize(1, 14.0F);
      TextViewUtils.setLineHeight(subtitleView, DensityUtils.dpToPxInt(20));
      subtitleView.setTextColor(ThemeColors.getColor(theme, "app_onSurfaceVariant"));
      subtitleView.setText(Strings2.formatString(R.string.VoipRateCallAlert, Strings2.getAppName()));
      layout.addView(subtitleView, LayoutUtils.createLinear(-2, -2, 0, DensityUtils.dpToPxInt(6), 0, 0));
      RatingView ratingView = new RatingView(context, theme);
      layout.addView(ratingView, LayoutUtils.createLinear(-1, -2, 0, DensityUtils.dpToPxInt(10), 0, DensityUtils.dpToPxInt(10)));
      LinearLayout reasonsLayout = new LinearLayout(context);
      reasonsLayout.setOrientation(1);
      ArrayList<FeedbackReason> reasons = new ArrayList<>();
      ReasonCollection entries = FeedbackReason.entries;
      ReasonIterator iterator = new ReasonIterator(1, entries);

      while (iterator.hasNext()) {
         Object next = iterator.next();
         // Optional reasons are kept only when showOptional is true; a reason that is not optional
         // is always listed.
         if (!((FeedbackReason)next).optional || showOptional) {
            reasons.add((FeedbackReason)next);
         }
      }

      for (FeedbackReason reason : reasons) {
         CheckView checkView = new CheckView(context, theme);
         String title = Strings2.getString(reason.titleRes);
         TextView titleText = checkView.titleView;
         titleText.setText(title);
         checkView.requestLayout();
         checkView.setEnabled(true);
         titleText.setTextSize(14.0F);
         // The enum constant name becomes each checkbox's tag; reasonsLayout itself is passed to
         // SendClickListener below.
         checkView.setTag(reason.name());
         reasonsLayout.addView(checkView);
      }

      CommentEditText commentView = new CommentEditText(context);
      commentView.setHint(Strings2.getString(R.string.VoipFeedbackCommentHint));
      // 147457 is TYPE_CLASS_TEXT combined with the multi-line and sentence-capitalization flags.
      commentView.setInputType(147457);
      commentView.setTextColor(ThemeColors.getColor(theme, "app_onSurface"));
      commentView.setHintTextColor(ThemeColors.getColor(theme, "app_onSurface"));
      float radius = (float)DensityUtils.dpToPxInt(4);
      float[] radii = new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F};
      // The InsetDrawable leaves a 3 dp gap below the background; the last four radius values are
      // zero.
      commentView.setBackground(new InsetDrawable(ThemeColors.createRoundRectDrawable(ThemeColors.getColor(theme, "app_surfaceVariant"), radii), 0, 0, 0, DensityUtils.dpToPxInt(3)));
      commentView.setLineColors(ThemeColors.getColor(theme, "app_onSurfaceVariant"), ThemeColors.getColor(theme, "app_onSurfaceVariant"), ThemeColors.getColor(theme, "app_onSurfaceVariant"));
      commentView.setCursorColor(ThemeColors.getColor(theme, "app_onSurfaceVariant"));
      commentView.setIncludeFontPadding(false);
      commentView.setPadding(DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16));
      commentView.setTextSize(14.0F);
      LinearLayout detailsLayout = new LinearLayout(context);
      detailsLayout.setOrientation(1);
      // The panel starts GONE and fully transparent, so the reasons and comment stay hidden until
      // something changes both settings.
      detailsLayout.setVisibility(8);
      detailsLayout.setAlpha(0.0F);
      detailsLayout.addView(reasonsLayout, LayoutUtils.createLinear(-1, -2, 0, 0, 0, 0));
      detailsLayout.addView(commentView, LayoutUtils.createLinear(-1, -2, 0, DensityUtils.dpToPxInt(8), 0, 0));
      layout.addView(detailsLayout);
      AlertDialog dialog = new AlertDialog(0, context, theme);
      dialog.customView = layout;
      dialog.customViewHeight = -2;
      // Gravity 80 is Gravity.BOTTOM.
      dialog.customViewGravity = 80;
      View sendButton = null;
      dialog.message = null;
      dialog.positiveButtonText = Strings2.getString(R.string.Send);
      // The button listeners are left null; the Send click handler is set on the button view
      // itself after show().
      dialog.positiveButtonListener = null;
      dialog.negativeButtonText = Strings2.getString(R.string.Cancel);
      dialog.negativeButtonListener = null;
      dialog.setOnDismissListener(new DelayedAction(7, onDismiss));
      dialog.show();
      Window window = dialog.getWindow();
      if (window != null) {
         // Mode 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, so the keyboard does not open together with
         // the dialog.
         window.setSoftInputMode(3);
      }

      View buttonsView = dialog.buttonsView;
      if (buttonsView != null) {
         sendButton = buttonsView.findViewWithTag(-1);
      }

      // Send starts disabled; the rating listener is handed both this button and the hidden
      // details panel.
      sendButton.setEnabled(false);
      ratingView.ratingListener = new CallTask(ratingView, sendButton, detailsLayout, 5);
      sendButton.setOnClickListener(new SendClickListener(ratingView, reasonsLayout, commentView, extendedReport, callId, account, dialog));
   }
}
