/*
 * Binds the tw_sport_item_league layout, collecting an anchor view, two image views, two text
 * views and the root into final fields. Callers either call inflate, which creates the tree,
 * optionally adds it to the parent and then binds it, or call bind directly on an already inflated
 * view. bind looks up five children in a fixed order and throws a NullPointerException naming the
 * first one missing. The root field and getRoot return the same ConstraintLayout.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TwSportItemLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final MaterialTextView name;

  /**
   * Refers to the same view as rootView, since bind casts the passed root instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView secondName;

  @NonNull
  public final AppCompatImageView twImageview;

  private TwSportItemLeagueBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull AppCompatImageView icMore, @NonNull MaterialTextView name,
      @NonNull ConstraintLayout root, @NonNull MaterialTextView secondName,
      @NonNull AppCompatImageView twImageview) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.icMore = icMore;
    this.name = name;
    this.root = root;
    this.secondName = secondName;
    this.twImageview = twImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; with attachToParent true a null parent makes
    // addView fail.
    View root = inflater.inflate(R.layout.tw_sport_item_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemLeagueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before looking it up, so a break leaves id pointing at the absent
    // view; for example a missing ic_more stops after anchor, and name, second_name and
    // tw_imageview are never searched.
    missingId: {
      id = R.id.anchor;
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.ic_more;
      AppCompatImageView icMore = rootView.findViewById(id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // This cast happens before the later lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException even when second_name or tw_imageview is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.second_name;
      MaterialTextView secondName = rootView.findViewById(id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.tw_imageview;
      AppCompatImageView twImageview = rootView.findViewById(id);
      if (twImageview == null) {
        break missingId;
      }

      return new TwSportItemLeagueBinding((ConstraintLayout) rootView, anchor, icMore, name, root,
          secondName, twImageview);
    }
    // getResourceName gives the readable package:type/name form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
