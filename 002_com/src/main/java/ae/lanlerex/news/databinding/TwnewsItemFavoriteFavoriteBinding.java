/*
 * Binds the twnews_item_favorite_favorite layout, exposing as fields an anchor view, a card, a
 * logo image, two text views and a MaterialButton. inflate creates the tree and passes its root to
 * bind, which looks up the six children in order and builds the binding only when all are present.
 * Its IDs are those of TwnewsItemFavoriteChannelBinding plus anchor, with
 * twnews_remove_channel_btn typed as a MaterialButton rather than an ImageView.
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

import com.google.android.material.button.MaterialButton;

public final class TwnewsItemFavoriteFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View: bind only checks that it is present, and callers get it without any widget type.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final CardView shapeForm;

  @NonNull
  public final ImageView twnewsChannelLogoIv;

  @NonNull
  public final TextView twnewsFaviriteSubtitleTv;

  @NonNull
  public final TextView twnewsFavoriteTitleTv;

  @NonNull
  public final MaterialButton twnewsRemoveChannelBtn;

  private TwnewsItemFavoriteFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchor, @NonNull CardView shapeForm, @NonNull ImageView twnewsChannelLogoIv,
      @NonNull TextView twnewsFaviriteSubtitleTv, @NonNull TextView twnewsFavoriteTitleTv,
      @NonNull MaterialButton twnewsRemoveChannelBtn) {
    this.rootView = rootView;
    this.anchor = anchor;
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
  public static TwnewsItemFavoriteFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsItemFavoriteFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params, and a true attachToParent
    // with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.twnews_item_favorite_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsItemFavoriteFavoriteBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // anchor is checked first, so a root missing both it and the button is reported as anchor.
    missingId: {
      id = R.id.anchor;
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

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
      // If the view with this ID is not a MaterialButton, the assignment throws ClassCastException
      // before the null check is reached.
      MaterialButton twnewsRemoveChannelBtn = rootView.findViewById(id);
      if (twnewsRemoveChannelBtn == null) {
        break missingId;
      }

      // All six views are non-null here; the root itself must be a ConstraintLayout for the cast
      // to succeed.
      return new TwnewsItemFavoriteFavoriteBinding((ConstraintLayout) rootView, anchor, shapeForm,
          twnewsChannelLogoIv, twnewsFaviriteSubtitleTv, twnewsFavoriteTitleTv,
          twnewsRemoveChannelBtn);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
