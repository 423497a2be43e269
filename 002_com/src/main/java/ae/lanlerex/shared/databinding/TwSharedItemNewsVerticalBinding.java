/*
 * Binds the vertical news item. Its FrameLayout root contains an included view with id body. bind
 * delegates that view to TwSharedItemNewsBinding.bind, so all news item views are reached through
 * the body field. The class matches the horizontal variant except for the root type and the layout
 * resource it inflates.
 */
package ae.lanlerex.shared.databinding;

import ae.lanlerex.shared.R;
import ae.lanlerex.shared.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TwSharedItemNewsVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TwSharedItemNewsBinding body;

  private TwSharedItemNewsVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull TwSharedItemNewsBinding body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSharedItemNewsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwSharedItemNewsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tw_shared_item_news_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSharedItemNewsVerticalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.body;
      // Only the included body is looked up here. Its child views are checked by the nested bind.
      View body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }
      // Errors for missing children inside body come from TwSharedItemNewsBinding.bind and name
      // that child's id.
      TwSharedItemNewsBinding bodyBinding = TwSharedItemNewsBinding.bind(body);

      // A root that is not a FrameLayout fails this cast with ClassCastException after body was
      // bound.
      return new TwSharedItemNewsVerticalBinding((FrameLayout) rootView, bodyBinding);
    }
    // Only a missing body reaches this point, so the message always names body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
