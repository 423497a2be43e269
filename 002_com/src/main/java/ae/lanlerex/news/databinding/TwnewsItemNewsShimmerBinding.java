/*
 * Binds a news item shimmer layout: a ConstraintLayout root holding date, description and media
 * title text views, an inner ConstraintLayout and a CardView. Both inflate methods lead to bind,
 * which looks up all five children by id in a fixed order and stores them in final fields. If any
 * lookup returns null, bind throws with the resource name of the first missing id, so a binding
 * never holds a null view.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwnewsItemNewsShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  /**
   * A ConstraintLayout nested inside the root. It is a separate view from rootView, which only
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final TextView mediaTitle;

  private TwnewsItemNewsShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView description, @NonNull ConstraintLayout descriptionContainer,
      @NonNull CardView imageContainer, @NonNull TextView mediaTitle) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.imageContainer = imageContainer;
    this.mediaTitle = mediaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsItemNewsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsItemNewsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root proper layout params.
    // The attach below runs only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.twnews_item_news_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsItemNewsShimmerBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    // Order is date, description, descriptionContainer, imageContainer, mediaTitle. If date and
    // description resolve but descriptionContainer does not, id is R.id.descriptionContainer at
    // the break, and the last two ids are never checked.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      ConstraintLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      CardView imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      TextView mediaTitle = rootView.findViewById(id);
      if (mediaTitle == null) {
        break missingId;
      }

      // All five children were found. The root cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new TwnewsItemNewsShimmerBinding((ConstraintLayout) rootView, date, description,
          descriptionContainer, imageContainer, mediaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
