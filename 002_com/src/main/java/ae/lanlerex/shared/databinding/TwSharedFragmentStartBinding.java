/*
 * Binds the onboarding start screen. inflate builds the layout. bind finds the start button, the
 * page indicator and the ViewPager2 under the ConstraintLayout root. It then wraps the included
 * texts view in its own TwSharedOnboardingPageTextBinding. The result holds the root plus those
 * four references, so callers reach views inside the included layout through texts without looking
 * them up again.
 */
package ae.lanlerex.shared.databinding;

import ae.lanlerex.shared.R;
import ae.lanlerex.shared.R;
import ae.lanlerex.shared.ui.widget.pageindicator.LinePageIndicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

public final class TwSharedFragmentStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonStart;

  @NonNull
  public final LinePageIndicator indicator;

  @NonNull
  public final ViewPager2 pages;

  /**
   * Holds a binding, not a view. Its root is the view found under R.id.texts.
   */
  @NonNull
  public final TwSharedOnboardingPageTextBinding texts;

  private TwSharedFragmentStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonStart, @NonNull LinePageIndicator indicator,
      @NonNull ViewPager2 pages, @NonNull TwSharedOnboardingPageTextBinding texts) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.indicator = indicator;
    this.pages = pages;
    this.texts = texts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSharedFragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwSharedFragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled by hand below, so attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.tw_shared_fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSharedFragmentStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.buttonStart;
      MaterialButton buttonStart = rootView.findViewById(id);
      if (buttonStart == null) {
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
      // Looked up as a plain View because only the included root's id is known here. Its typed
      // children are resolved by the nested bind call.
      View texts = rootView.findViewById(id);
      if (texts == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any failure inside
      // it comes from that binding's own lookups, not from this method's error path.
      TwSharedOnboardingPageTextBinding textsBinding = TwSharedOnboardingPageTextBinding.bind(texts);

      return new TwSharedFragmentStartBinding((ConstraintLayout) rootView, buttonStart, indicator,
          pages, textsBinding);
    }
    // Reached only by a break, so id holds the missing view's id, for example pages when the pager
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
