/*
 * Binds a start screen rooted in a ConstraintLayout that holds a ViewPager2 of pages, a line page
 * indicator, a next button and a toolbar inside an app bar. bind checks six children in a fixed
 * order and throws on the first missing one. The app bar and the texts view must exist, but only
 * the button, indicator, pages and toolbar are kept for callers.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.shared.ui.widget.pageindicator.LinePageIndicator;
import ae.lanlerex.sport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class TwSportFragmentStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final LinePageIndicator indicator;

  @NonNull
  public final ViewPager2 pages;

  @NonNull
  public final MaterialToolbar toolbar;

  private TwSportFragmentStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonNext,
      @NonNull LinePageIndicator indicator, @NonNull ViewPager2 pages, @NonNull View texts,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.indicator = indicator;
    this.pages = pages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFragmentStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The next button, the indicator and the pages are all required, so a caller can connect the
      // pager to the indicator and the button without null checks.
      id = R.id.buttonNext;
      MaterialButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pages;
      ViewPager2 pages = rootView.findViewById(id);
      if (pages == null) {
        break missingId;
      }

      // texts is looked up as a plain View; any view class with this id satisfies the check.
      id = R.id.texts;
      View texts = rootView.findViewById(id);
      if (texts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a lookup, so it must be a ConstraintLayout or this throws
      // ClassCastException after all six child checks have passed.
      return new TwSportFragmentStartBinding((ConstraintLayout) rootView, appBarLayout, buttonNext,
          indicator, pages, texts, toolbar);
    }
    // id still holds the id that came back null, e.g. R.id.indicator if the indicator is absent;
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
