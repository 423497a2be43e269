/*
 * Binds the twnews_item_channel_shimmer layout, exposing three children named image, subtitle and
 * title. inflate creates the tree and delegates to bind, which resolves each child by ID and only
 * then builds the binding, so none of the fields is ever null.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;
import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwnewsItemChannelShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These three fields are typed as plain View, so callers get no widget-specific methods through
   * them without a cast.
   */
  @NonNull
  public final View image;

  @NonNull
  public final View subtitle;

  @NonNull
  public final View title;

  private TwnewsItemChannelShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull View image,
      @NonNull View subtitle, @NonNull View title) {
    this.rootView = rootView;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsItemChannelShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsItemChannelShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attachment is the
    // separate addView step and needs a non-null parent.
    View root = inflater.inflate(R.layout.twnews_item_channel_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsItemChannelShimmerBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups go image, subtitle, title; the first null breaks out and leaves id on that view.
    missingId: {
      id = R.id.image;
      View image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      View subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root is cast to ConstraintLayout, which
      // getRoot then returns unchanged.
      return new TwnewsItemChannelShimmerBinding((ConstraintLayout) rootView, image, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
