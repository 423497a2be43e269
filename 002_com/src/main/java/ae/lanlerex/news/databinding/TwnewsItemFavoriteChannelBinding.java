/*
 * Binds the twnews_item_favorite_channel layout, exposing as fields a card, a logo image, two text
 * views and an image bound under twnews_remove_channel_btn. Either inflate overload inflates the
 * layout and gives its root to bind, which resolves the five children in order and throws on the
 * first one it cannot find. Only a complete binding is ever built, so callers may use every field
 * without null checks.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;
import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwnewsItemFavoriteChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView shapeForm;

  @NonNull
  public final ImageView twnewsChannelLogoIv;

  @NonNull
  public final TextView twnewsFaviriteSubtitleTv;

  @NonNull
  public final TextView twnewsFavoriteTitleTv;

  /**
   * Typed as an ImageView here, while TwnewsItemFavoriteFavoriteBinding binds the same ID as a
   * MaterialButton, so code shared between the two must not assume one type.
   */
  @NonNull
  public final ImageView twnewsRemoveChannelBtn;

  private TwnewsItemFavoriteChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView shapeForm, @NonNull ImageView twnewsChannelLogoIv,
      @NonNull TextView twnewsFaviriteSubtitleTv, @NonNull TextView twnewsFavoriteTitleTv,
      @NonNull ImageView twnewsRemoveChannelBtn) {
    this.rootView = rootView;
    this.shapeForm = shapeForm;
    this.twnewsChannelLogoIv = twnewsChannelLogoIv;
    this.twnewsFaviriteSubtitleTv = twnewsFaviriteSubtitleTv;
    this.twnewsFavoriteTitleTv = twnewsFavoriteTitleTv;
    this.twnewsRemoveChannelBtn = twnewsRemoveChannelBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsItemFavoriteChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsItemFavoriteChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added to parent only when attachToParent is true,
    // which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.twnews_item_favorite_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsItemFavoriteChannelBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run in the order shape_form, twnews_channel_logo_iv, twnews_favirite_subtitle_tv,
    // twnews_favorite_title_tv, twnews_remove_channel_btn. A layout missing both text views is
    // therefore reported with twnews_favirite_subtitle_tv.
    missingId: {
      id = R.id.shape_form;
      CardView shapeForm = rootView.findViewById(id);
      if (shapeForm == null) {
        break missingId;
      }

      id = R.id.twnews_channel_logo_iv;
      ImageView twnewsChannelLogoIv = rootView.findViewById(id);
      if (twnewsChannelLogoIv == null) {
        break missingId;
      }

      id = R.id.twnews_favirite_subtitle_tv;
      TextView twnewsFaviriteSubtitleTv = rootView.findViewById(id);
      if (twnewsFaviriteSubtitleTv == null) {
        break missingId;
      }

      id = R.id.twnews_favorite_title_tv;
      TextView twnewsFavoriteTitleTv = rootView.findViewById(id);
      if (twnewsFavoriteTitleTv == null) {
        break missingId;
      }

      id = R.id.twnews_remove_channel_btn;
      ImageView twnewsRemoveChannelBtn = rootView.findViewById(id);
      if (twnewsRemoveChannelBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast needs a
      // ConstraintLayout.
      return new TwnewsItemFavoriteChannelBinding((ConstraintLayout) rootView, shapeForm,
          twnewsChannelLogoIv, twnewsFaviriteSubtitleTv, twnewsFavoriteTitleTv,
          twnewsRemoveChannelBtn);
    }
    // id holds the failed lookup, and its resource name becomes the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
