/*
 * Wraps an inflated onboarding page layout: a ConstraintLayout root holding two guidelines, an
 * image and a nested text block, each exposed as a final field. Callers either inflate the layout
 * with inflate, which always finishes in bind, or pass an existing root straight to bind. bind
 * looks up every child by ID and wraps the nested block with
 * TwSharedOnboardingPageTextBinding.bind. If a child is absent, it throws a NullPointerException
 * naming the first ID it cannot find.
 */
package ae.lanlerex.shared.databinding;

import ae.lanlerex.shared.R;
import ae.lanlerex.shared.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class TwSharedOnboardingPageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TwSharedOnboardingPageTextBinding texts;

  private TwSharedOnboardingPageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart, @NonNull ImageView image,
      @NonNull TwSharedOnboardingPageTextBinding texts) {
    this.rootView = rootView;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.image = image;
    this.texts = texts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSharedOnboardingPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwSharedOnboardingPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately, so when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.tw_shared_onboarding_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSharedOnboardingPageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the missing one; if
    // image is absent, id equals R.id.image and the message names that resource.
    missingId: {
      id = R.id.guideEnd;
      Guideline guideEnd = rootView.findViewById(id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = rootView.findViewById(id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.texts;
      View texts = rootView.findViewById(id);
      if (texts == null) {
        break missingId;
      }
      TwSharedOnboardingPageTextBinding binding_texts = TwSharedOnboardingPageTextBinding.bind(texts);

      return new TwSharedOnboardingPageFragmentBinding((ConstraintLayout) rootView, guideEnd,
          guideStart, image, binding_texts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
