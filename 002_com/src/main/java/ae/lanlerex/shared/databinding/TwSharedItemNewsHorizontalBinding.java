/*
 * Binds the horizontal news item. Its ConstraintLayout root contains an included view with id
 * body. bind wraps that view in a TwSharedItemNewsBinding, so all twelve news item views are
 * reached through the body field. Only one lookup happens in this class, and the child lookups are
 * done by TwSharedItemNewsBinding.bind.
 */
package ae.lanlerex.shared.databinding;

import ae.lanlerex.shared.R;
import ae.lanlerex.shared.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwSharedItemNewsHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TwSharedItemNewsBinding body;

  private TwSharedItemNewsHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TwSharedItemNewsBinding body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSharedItemNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwSharedItemNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.tw_shared_item_news_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSharedItemNewsHorizontalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.body;
      // findViewById can return the included root itself, because the search covers all
      // descendants of rootView.
      View body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }
      // If a view inside body is missing, TwSharedItemNewsBinding.bind throws naming that child,
      // for example viewCount, rather than body.
      TwSharedItemNewsBinding bodyBinding = TwSharedItemNewsBinding.bind(body);

      return new TwSharedItemNewsHorizontalBinding((ConstraintLayout) rootView, bodyBinding);
    }
    // Reached only when body itself is absent, so the message names body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
