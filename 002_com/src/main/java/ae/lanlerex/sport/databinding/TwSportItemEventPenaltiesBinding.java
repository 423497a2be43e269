/*
 * Wraps the tw_sport_item_event_penalties layout so callers reach its text and image views through
 * typed fields instead of repeated lookups. Callers either call inflate, which builds the view
 * tree and hands it to bind, or call bind directly on a tree they already hold. bind checks each
 * required id in a fixed order and only then calls the private constructor, so every instance it
 * returns holds non-null views. A missing view stops binding with a NullPointerException that
 * names the missing resource.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;
import ae.lanlerex.sport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TwSportItemEventPenaltiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView liveEnded;

  @NonNull
  public final AppCompatImageView logo1;

  @NonNull
  public final AppCompatImageView logo2;

  /**
   * The same object as rootView: bind casts the top of the tree itself rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout root;

  private TwSportItemEventPenaltiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView eventName, @NonNull MaterialTextView liveEnded,
      @NonNull AppCompatImageView logo1, @NonNull AppCompatImageView logo2,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.liveEnded = liveEnded;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemEventPenaltiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view; the add happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.tw_sport_item_event_penalties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemEventPenaltiesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw after it. Lookups run in order, so
    // only the first absent view is reported. For example, if live_ended is absent, event_name
    // passes, id is left equal to R.id.live_ended, the break skips logo1 and logo2, and the
    // message names live_ended.
    missingId: {
      id = R.id.event_name;
      MaterialTextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.live_ended;
      MaterialTextView liveEnded = rootView.findViewById(id);
      if (liveEnded == null) {
        break missingId;
      }

      id = R.id.logo1;
      AppCompatImageView logo1 = rootView.findViewById(id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.logo2;
      AppCompatImageView logo2 = rootView.findViewById(id);
      if (logo2 == null) {
        break missingId;
      }

      // A cast, not a lookup, so it sets no id; a top view that is not a ConstraintLayout throws
      // ClassCastException here rather than reaching the NullPointerException path.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new TwSportItemEventPenaltiesBinding((ConstraintLayout) rootView, eventName,
          liveEnded, logo1, logo2, root);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
