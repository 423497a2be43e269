/*
 * Binds an inflated category option row, a ConstraintLayout holding a checkbox and a title text
 * view. Both inflate methods route the new view through bind, which finds both children by id and
 * fixes them in final fields. The binding therefore always holds both views. If either child is
 * absent, bind throws an exception naming the first one not found, and no binding is created.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class TwnewsItemFilterNewChannelCategoryOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView title;

  private TwnewsItemFilterNewChannelCategoryOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsItemFilterNewChannelCategoryOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsItemFilterNewChannelCategoryOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from that parent
    // without adding it yet. The optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.twnews_item_filter_new_channel_category_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsItemFilterNewChannelCategoryOptionBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    // The checkbox is checked before the title. If the layout has a title but no checkbox, id
    // still holds R.id.checkbox at the break, so the error names the checkbox.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The cast still throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new TwnewsItemFilterNewChannelCategoryOptionBinding((ConstraintLayout) rootView,
          checkbox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
