/*
 * Wraps the tw_sport_item_matches_header layout, whose one required child is the group text view.
 * inflate creates the tree unattached, adds it to the parent when asked, and calls bind, which
 * looks up group and throws a NullPointerException naming the id if it is absent.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TwSportItemMatchesHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView group;

  private TwSportItemMatchesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView group) {
    this.rootView = rootView;
    this.group = group;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemMatchesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView fail, so a caller without a parent
    // should pass false.
    View root = inflater.inflate(R.layout.tw_sport_item_matches_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemMatchesHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.group;
      MaterialTextView group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new TwSportItemMatchesHeaderBinding((ConstraintLayout) rootView, group);
    }
    // Only reached when group is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
