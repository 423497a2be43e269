/*
 * Wraps a layout made of a single MaterialTextView with no children to look up, so bind only
 * checks the view and casts it. inflate hands the view to bind after optionally adding it to
 * parent, which must then be non-null.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TwSportHeaderPlayerInfoActiveTeamBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private TwSportHeaderPlayerInfoActiveTeamBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportHeaderPlayerInfoActiveTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tw_sport_header_player_info_active_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportHeaderPlayerInfoActiveTeamBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView". A view of any other type fails at
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TwSportHeaderPlayerInfoActiveTeamBinding((MaterialTextView) rootView);
  }
}
