/*
 * Binds a header layout whose only exposed view is its root ConstraintLayout. bind still requires
 * a centerHorizontal guideline and a group text view to exist under that root. If either is
 * absent, it throws a NullPointerException naming the first one missing. inflate creates the
 * layout and hands it to bind.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TwSportItemTeamStatisticsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Takes the two required children because bind passes them, but the instance keeps only the
   * root.
   */
  private TwSportItemTeamStatisticsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerHorizontal, @NonNull MaterialTextView group) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemTeamStatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the view handed to bind is the header root and not the parent.
    // addView attaches it when asked.
    View root = inflater.inflate(R.layout.tw_sport_item_team_statistics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemTeamStatisticsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guideline is checked before group, so if both are missing the error names
      // centerHorizontal.
      id = R.id.centerHorizontal;
      Guideline centerHorizontal = rootView.findViewById(id);
      if (centerHorizontal == null) {
        break missingId;
      }

      id = R.id.group;
      MaterialTextView group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      return new TwSportItemTeamStatisticsHeaderBinding((ConstraintLayout) rootView,
          centerHorizontal, group);
    }
    // Converts the ID that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
