/*
 * Binds a search bar whose layout is inflated straight into a caller-supplied parent, so the
 * parent itself becomes the binding's root. bind locates a clear button and an edit text under
 * that parent.
 */
package ae.lanlerex.shared.databinding;

import ae.lanlerex.shared.R;
import ae.lanlerex.shared.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public final class TwSharedSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final EditText editText;

  private TwSharedSearchBinding(@NonNull View rootView, @NonNull MaterialButton clearButton,
      @NonNull EditText editText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSharedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this inflate overload attaches the layout's views to parent, which is
    // why bind then searches parent rather than a returned child.
    inflater.inflate(R.layout.tw_shared_search, parent);
    return bind(parent);
  }

  @NonNull
  public static TwSharedSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearButton;
      MaterialButton clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // rootView is kept uncast, since any View type can serve as the root here.
      return new TwSharedSearchBinding(rootView, clearButton, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
