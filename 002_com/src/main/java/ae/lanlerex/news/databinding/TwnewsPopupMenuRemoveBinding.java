/*
 * Binds the remove popup menu entry: a ConstraintLayout root, also exposed as the button field,
 * with a MaterialButton icon and a title text inside. Both inflate overloads end in bind. bind
 * checks for the icon and then the title by ID. It constructs the holder only when both exist, and
 * otherwise throws with the missing ID's resource name.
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

import com.google.android.material.button.MaterialButton;

public final class TwnewsPopupMenuRemoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final MaterialButton icon;

  @NonNull
  public final TextView title;

  private TwnewsPopupMenuRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout button, @NonNull MaterialButton icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsPopupMenuRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsPopupMenuRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the entry view itself with layout params
    // derived from the parent; addView then attaches it only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.twnews_popup_menu_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsPopupMenuRemoveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // The button is the root view itself, cast before any lookup, so a root that is not a
      // ConstraintLayout fails here with ClassCastException before any missing-view check runs.
      ConstraintLayout button = (ConstraintLayout) rootView;

      id = R.id.icon;
      MaterialButton icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new TwnewsPopupMenuRemoveBinding((ConstraintLayout) rootView, button, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
