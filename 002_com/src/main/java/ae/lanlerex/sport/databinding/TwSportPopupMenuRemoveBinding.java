/*
 * Wraps the remove popup layout: inflate builds the view tree and passes it to bind, which looks
 * up the icon and the title by id and keeps them with the LinearLayout root in final fields.
 * Callers reach the views through the public fields and getRoot. bind can also wrap a tree that
 * was inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the remove popup: an icon and a title, both taking the click.
 */
public final class TwSportPopupMenuRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  private TwSportPopupMenuRemoveBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportPopupMenuRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwSportPopupMenuRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches the view itself.
    // Attaching happens by hand below when asked, so the one-argument inflate returns a detached
    // view.
    View root = inflater.inflate(R.layout.tw_sport_popup_menu_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportPopupMenuRemoveBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in order. The first missing one breaks out of the block with its id
    // still in id, and that id's resource name goes into the thrown exception.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new TwSportPopupMenuRemoveBinding((LinearLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
