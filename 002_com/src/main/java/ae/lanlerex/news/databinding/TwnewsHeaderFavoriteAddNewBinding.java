/*
 * Binds the twnews_header_favorite_add_new layout, whose ConstraintLayout root holds two
 * ImageViews that this class exposes as fields. inflate inflates the layout and passes the root to
 * bind, which finds both images by ID and throws if either is absent.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;
import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwnewsHeaderFavoriteAddNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView twnewsChannelLogoIv;

  @NonNull
  public final ImageView twnewsChannelLogoIv2;

  private TwnewsHeaderFavoriteAddNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView twnewsChannelLogoIv, @NonNull ImageView twnewsChannelLogoIv2) {
    this.rootView = rootView;
    this.twnewsChannelLogoIv = twnewsChannelLogoIv;
    this.twnewsChannelLogoIv2 = twnewsChannelLogoIv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsHeaderFavoriteAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the returned root has no parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsHeaderFavoriteAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by the addView below, not by the inflater, so a null parent is
    // allowed only when it is false.
    View root = inflater.inflate(R.layout.twnews_header_favorite_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsHeaderFavoriteAddNewBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The first image is checked before the second, so when both are missing the message names
    // twnews_channel_logo_iv.
    missingId: {
      id = R.id.twnews_channel_logo_iv;
      ImageView twnewsChannelLogoIv = rootView.findViewById(id);
      if (twnewsChannelLogoIv == null) {
        break missingId;
      }

      id = R.id.twnews_channel_logo_iv2;
      ImageView twnewsChannelLogoIv2 = rootView.findViewById(id);
      if (twnewsChannelLogoIv2 == null) {
        break missingId;
      }

      // Both views are known non-null here; the root must be a ConstraintLayout or the cast
      // throws.
      return new TwnewsHeaderFavoriteAddNewBinding((ConstraintLayout) rootView,
          twnewsChannelLogoIv, twnewsChannelLogoIv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
