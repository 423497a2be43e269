/*
 * Binds the views of the twnews_fragment_start layout to typed fields, so callers reach the
 * button, page indicator, pager, texts view and toolbar without their own lookups. Either inflate
 * overload builds the view tree and passes its root to bind. bind resolves each child by ID and
 * hands them to the private constructor. A binding is returned only when all five children are
 * found, so every public field is non-null.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;
import ae.lanlerex.news.R;
import ae.lanlerex.shared.ui.widget.pageindicator.LinePageIndicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class TwnewsFragmentStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final LinePageIndicator indicator;

  @NonNull
  public final ViewPager2 pages;

  @NonNull
  public final View texts;

  @NonNull
  public final MaterialToolbar toolbar;

  private TwnewsFragmentStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull LinePageIndicator indicator,
      @NonNull ViewPager2 pages, @NonNull View texts, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.indicator = indicator;
    this.pages = pages;
    this.texts = texts;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsFragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached, so the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsFragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only shapes the root's layout params, and
    // attaching happens in the addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.twnews_fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsFragmentStartBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, so if indicator and toolbar are both
    // absent the exception names indicator.
    missingId: {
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

      return new TwnewsFragmentStartBinding((ConstraintLayout) rootView, buttonNext, indicator,
          pages, texts, toolbar);
    }
    // Reached only by a break, when id still holds the ID that failed; its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
