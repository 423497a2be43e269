/*
 * Wraps a layout consisting of a single Material Chip as its root; inflate builds it detached or
 * attached, and bind only casts it.
 */
package ae.lanlerex.shared.databinding;

import ae.lanlerex.shared.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class TwSharedToggleChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private TwSharedToggleChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSharedToggleChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwSharedToggleChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tw_shared_toggle_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSharedToggleChipBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView instead of later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a Chip raises ClassCastException, since bind performs no lookup that
    // could report a missing ID.
    return new TwSharedToggleChipBinding((Chip) rootView);
  }
}
