/*
 * Binds one row of the layout R.layout.tw_sport_item_team_statistic_item. It exposes rank, name
 * and image along with seven text views named A, G, GP, GS, MIN, RC and YC. inflate creates the
 * layout and passes the root to bind. bind checks twelve children by ID, including a guideline and
 * a values layout, and throws on the first one absent. All fields are final and fixed at
 * construction, so one binding serves exactly one row view.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TwSportItemTeamStatisticItemBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of the row, returned by getRoot. It is obtained by casting the view
   * given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView A;

  @NonNull
  public final MaterialTextView G;

  @NonNull
  public final MaterialTextView GP;

  @NonNull
  public final MaterialTextView GS;

  @NonNull
  public final MaterialTextView MIN;

  @NonNull
  public final MaterialTextView RC;

  @NonNull
  public final MaterialTextView YC;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView rank;

  /**
   * Receives the guideline and the values layout along with the text views. bind insists on all of
   * them, while only the text views, image and root are kept in fields.
   */
  private TwSportItemTeamStatisticItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView A, @NonNull MaterialTextView G, @NonNull MaterialTextView GP,
      @NonNull MaterialTextView GS, @NonNull MaterialTextView MIN, @NonNull MaterialTextView RC,
      @NonNull MaterialTextView YC, @NonNull Guideline centerHorizontal,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView name,
      @NonNull MaterialTextView rank, @NonNull LinearLayout values) {
    this.rootView = rootView;
    this.A = A;
    this.G = G;
    this.GP = GP;
    this.GS = GS;
    this.MIN = MIN;
    this.RC = RC;
    this.YC = YC;
    this.image = image;
    this.name = name;
    this.rank = rank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemTeamStatisticItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the row root. addView
    // performs the attach separately when requested.
    View root = inflater.inflate(R.layout.tw_sport_item_team_statistic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemTeamStatisticItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out here. id then still names that view, and that name
    // ends up in the thrown message.
    missingId: {
      id = R.id.A;
      MaterialTextView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.G;
      MaterialTextView G = rootView.findViewById(id);
      if (G == null) {
        break missingId;
      }

      id = R.id.GP;
      MaterialTextView GP = rootView.findViewById(id);
      if (GP == null) {
        break missingId;
      }

      id = R.id.GS;
      MaterialTextView GS = rootView.findViewById(id);
      if (GS == null) {
        break missingId;
      }

      id = R.id.MIN;
      MaterialTextView MIN = rootView.findViewById(id);
      if (MIN == null) {
        break missingId;
      }

      id = R.id.RC;
      MaterialTextView RC = rootView.findViewById(id);
      if (RC == null) {
        break missingId;
      }

      id = R.id.YC;
      MaterialTextView YC = rootView.findViewById(id);
      if (YC == null) {
        break missingId;
      }

      // The guideline lookup sits between the seven text views and image. If the guideline is
      // absent, the lookups for image, name, rank and values never run, and the error names
      // centerHorizontal.
      id = R.id.centerHorizontal;
      Guideline centerHorizontal = rootView.findViewById(id);
      if (centerHorizontal == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rank;
      MaterialTextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.values;
      LinearLayout values = rootView.findViewById(id);
      if (values == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have succeeded.
      return new TwSportItemTeamStatisticItemBinding((ConstraintLayout) rootView, A, G, GP, GS, MIN,
          RC, YC, centerHorizontal, image, name, rank, values);
    }
    // getResourceName converts the failing numeric ID into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
