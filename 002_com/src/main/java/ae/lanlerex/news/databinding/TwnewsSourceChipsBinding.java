/*
 * Binds a horizontally scrolling row of source chips: a HorizontalScrollView root containing a
 * ChipGroup with media and topics chips. inflate produces the root and passes it to bind. bind
 * finds the group and then both chips by ID, in that order. It creates the holder only when all
 * three are present, otherwise reporting the first missing ID by resource name.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class TwnewsSourceChipsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip media;

  @NonNull
  public final Chip topics;

  private TwnewsSourceChipsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ChipGroup chipGroup, @NonNull Chip media, @NonNull Chip topics) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.media = media;
    this.topics = topics;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsSourceChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsSourceChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the scroll view is returned as the root and attached
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.twnews_source_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsSourceChipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.media;
      // Looked up from the root rather than from chipGroup, and findViewById searches the whole
      // tree, so this lookup does not require the chip to be a direct child of the group.
      Chip media = rootView.findViewById(id);
      if (media == null) {
        break missingId;
      }

      id = R.id.topics;
      Chip topics = rootView.findViewById(id);
      if (topics == null) {
        break missingId;
      }

      // A root that is not a HorizontalScrollView throws ClassCastException here, after all three
      // lookups have succeeded.
      return new TwnewsSourceChipsBinding((HorizontalScrollView) rootView, chipGroup, media,
          topics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
