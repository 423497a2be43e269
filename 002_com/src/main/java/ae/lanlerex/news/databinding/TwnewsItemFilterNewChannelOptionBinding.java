/*
 * Binds an inflated channel option row: a ConstraintLayout root holding a checkbox, a CardView, an
 * image view and two text views. Both inflate methods finish in bind, which finds the five
 * children by id in a fixed order and keeps them in final fields. The binding only exists with all
 * five present. Otherwise bind throws an exception carrying the resource name of the first missing
 * id. Callers reach the views through the public fields and the row itself through getRoot.
 */
package ae.lanlerex.news.databinding;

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

import com.google.android.material.checkbox.MaterialCheckBox;

public final class TwnewsItemFilterNewChannelOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final CardView shapeForm;

  @NonNull
  public final ImageView twnewsChannelLogoIv;

  @NonNull
  public final TextView twnewsFaviriteSubtitleTv;

  @NonNull
  public final TextView twnewsFavoriteTitleTv;

  /**
   * Private, so bind is the only way to build a binding, and bind reaches this constructor only
   * after all five lookups return a view.
   */
  private TwnewsItemFilterNewChannelOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull CardView shapeForm,
      @NonNull ImageView twnewsChannelLogoIv, @NonNull TextView twnewsFaviriteSubtitleTv,
      @NonNull TextView twnewsFavoriteTitleTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.shapeForm = shapeForm;
    this.twnewsChannelLogoIv = twnewsChannelLogoIv;
    this.twnewsFaviriteSubtitleTv = twnewsFaviriteSubtitleTv;
    this.twnewsFavoriteTitleTv = twnewsFavoriteTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsItemFilterNewChannelOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsItemFilterNewChannelOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes get matching layout params. Attach
    // is forced false here and done by hand below, which fails if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.twnews_item_filter_new_channel_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsItemFilterNewChannelOptionBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    // Lookups go checkbox, shape_form, twnews_channel_logo_iv, twnews_favirite_subtitle_tv,
    // twnews_favorite_title_tv. If the first three resolve but the subtitle does not, id holds
    // R.id.twnews_favirite_subtitle_tv at the break, and the title is never looked up.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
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

      // The root is cast to ConstraintLayout, so a view of another type passed to bind throws
      // ClassCastException.
      return new TwnewsItemFilterNewChannelOptionBinding((ConstraintLayout) rootView, checkbox,
          shapeForm, twnewsChannelLogoIv, twnewsFaviriteSubtitleTv, twnewsFavoriteTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
